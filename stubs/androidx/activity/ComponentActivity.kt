// Stand-in: holds the screen's node tree, Back handlers and result callbacks.
package androidx.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.compose.ui.Node

open class ComponentActivity : Activity() {
    val screen = Node("Screen")
    val backHandlers = mutableListOf<() -> Unit>()
    val resultCallbacks = mutableListOf<(ActivityResult) -> Unit>()

    override fun onBackPressed() = backHandlers.lastOrNull()?.invoke() ?: super.onBackPressed()

    /**
     * An unregistered request code throws here, whereas the library passes it on to Activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        resultCallbacks[requestCode](ActivityResult(resultCode, data))
}
