// Stand-in: a field's keyboard options and actions.
package androidx.compose.foundation.text

import androidx.compose.ui.text.input.ImeAction

data class KeyboardOptions(val imeAction: ImeAction? = null) {
    companion object {
        val Default = KeyboardOptions()
    }
}

class KeyboardActions(val onDone: () -> Unit)
