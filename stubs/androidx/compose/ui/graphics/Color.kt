// Stand-in for androidx.compose.ui.graphics: the colours the app names.
package androidx.compose.ui.graphics

enum class Color { LightGray, Transparent }
