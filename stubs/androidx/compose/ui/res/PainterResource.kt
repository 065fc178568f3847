// Stand-in: loads the drawable, so a missing one fails as on a device, and names it.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun painterResource(id: Int) = LocalContext.current.resources.run { getDrawable(id, null) to getResourceEntryName(id) }.second
