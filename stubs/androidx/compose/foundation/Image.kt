// Stand-in: records the resource shown.
package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Element
import androidx.compose.ui.Modifier

/**
 * Takes a resource name, not a Painter.
 */
@Composable
fun Image(painter: String, contentDescription: String?, modifier: Modifier) =
    Element("Image", "painter" to painter, "contentDescription" to contentDescription)
