// Stand-in: the colours the app names.
package androidx.compose.ui.graphics

enum class Color { LightGray, Transparent }
