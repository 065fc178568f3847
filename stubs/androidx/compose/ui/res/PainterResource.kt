// Stand-in for androidx.compose.ui.res: loads the drawable through the context, so a missing one
// fails as on a device.
package androidx.compose.ui.res

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

class Painter(val name: String, val drawable: Drawable) {
    override fun toString() = name
}

@Composable
fun painterResource(id: Int): Painter =
    LocalContext.current.resources.let { Painter(it.getResourceEntryName(id), it.getDrawable(id, null)) }
