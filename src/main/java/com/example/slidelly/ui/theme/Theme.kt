/*
 * Wraps app content in MaterialTheme with no custom colours, typography or shapes.
 */
package com.example.slidelly.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun SlidellyTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
