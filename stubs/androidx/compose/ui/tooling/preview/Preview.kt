// Stand-in: marks an IDE preview.
package androidx.compose.ui.tooling.preview

annotation class Preview(val showBackground: Boolean = false)
