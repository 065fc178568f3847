// Stand-in: density-independent pixels.
package androidx.compose.ui.unit

class Dp(val value: Int)

val Int.dp get() = Dp(this)
