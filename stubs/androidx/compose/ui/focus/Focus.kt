// Stand-in: requestFocus() gives its field the focus.
package androidx.compose.ui.focus

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

class FocusRequester {
    val focused = mutableStateOf(false)

    fun requestFocus() {
        focused.value = true
    }
}

fun Modifier.focusRequester(focusRequester: FocusRequester) = Modifier(focusRequester)
