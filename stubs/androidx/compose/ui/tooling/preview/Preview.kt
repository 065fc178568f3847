// Stand-in for androidx.compose.ui.tooling.preview: marks a design-time entry of the IDE.
package androidx.compose.ui.tooling.preview

annotation class Preview(val showBackground: Boolean = false)
