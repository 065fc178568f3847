// Stand-in for androidx.compose.foundation.text: the keyboard's options and actions of a field.
package androidx.compose.foundation.text

import androidx.compose.ui.text.input.ImeAction

data class KeyboardOptions(val imeAction: ImeAction? = null) {
    companion object {
        val Default = KeyboardOptions()
    }
}

class KeyboardActions(val onDone: (() -> Unit)? = null)
