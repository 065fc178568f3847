// Stand-in: the keyboard action the app names.
package androidx.compose.ui.text.input

enum class ImeAction { Done }
