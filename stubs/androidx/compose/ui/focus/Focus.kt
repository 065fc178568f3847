// Stand-in for androidx.compose.ui.focus: requestFocus() gives its field the focus.
package androidx.compose.ui.focus

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

class FocusRequester {
    var focused by mutableStateOf(false)
        private set

    fun requestFocus() {
        focused = true
    }
}

fun Modifier.focusRequester(focusRequester: FocusRequester) = Modifier(focusRequester)
