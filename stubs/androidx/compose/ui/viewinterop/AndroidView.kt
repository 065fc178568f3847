// Stand-in: the view becomes the activity's content.
package androidx.compose.ui.viewinterop

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Element
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

@Composable
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier) {
    val activity = LocalContext.current as Activity
    // Unlike Compose, which embeds the view in its layout, this replaces the activity's content.
    val view = remember { factory(activity).also(activity::setContentView) }
    Element("AndroidView", "view" to view.javaClass.simpleName)
}
