// Stand-in for androidx.compose.ui.text.input: the keyboard action the app names.
package androidx.compose.ui.text.input

enum class ImeAction { Done }
