// Stand-in: each component adds a node with what it shows and its callbacks.
package androidx.compose.material3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Element
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun MaterialTheme(content: @Composable () -> Unit) = content()

@Composable
fun Text(text: String) = Element("Text", "text" to text)

@Composable
fun TextButton(onClick: () -> Unit, content: @Composable () -> Unit) = Element("TextButton", "onClick" to onClick, content = content)

@Composable
fun Switch(checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
    Element("Switch", "checked" to checked, "onClick" to { onCheckedChange(!checked) })

@Composable
fun CircularProgressIndicator(modifier: Modifier) = Element("CircularProgressIndicator")

@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    title: @Composable () -> Unit,
    text: @Composable () -> Unit
) = Element("AlertDialog", "onDismissRequest" to onDismissRequest) {
    title()
    text()
    confirmButton()
}

/**
 * Returns the three colours as a list, where Material3 returns a TextFieldColors object.
 */
object TextFieldDefaults {
    fun colors(focusedIndicatorColor: Color, unfocusedIndicatorColor: Color, unfocusedContainerColor: Color) =
        listOf(focusedIndicatorColor, unfocusedIndicatorColor, unfocusedContainerColor)
}

/**
 * Shape, colours, singleLine and keyboard options are ignored here, and focus is only the
 * requester's flag.
 */
@Composable
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    singleLine: Boolean,
    shape: RoundedCornerShape,
    colors: List<Color>,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions
) = Element(
    "OutlinedTextField",
    "value" to value,
    "enabled" to enabled,
    "focused" to modifier.focusRequester?.focused?.value,
    "onValueChange" to onValueChange,
    "onDone" to keyboardActions.onDone
)
