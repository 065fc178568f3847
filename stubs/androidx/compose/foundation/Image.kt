// Stand-in for androidx.compose.foundation's Image: records the resource it shows.
package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Element
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.Painter

@Composable
fun Image(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier) =
    Element("Image", "painter" to painter, "contentDescription" to contentDescription)
