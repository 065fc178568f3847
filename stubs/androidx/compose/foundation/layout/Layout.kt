// Stand-in: containers add a node; nothing is laid out.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Element
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

enum class Arrangement { Center }

interface BoxScope {
    fun Modifier.align(alignment: Alignment) = this

    companion object : BoxScope
}

/**
 * Alignment, arrangement and modifiers are ignored here, while Compose uses them to place
 * children.
 */
@Composable
fun Box(modifier: Modifier, contentAlignment: Alignment, content: @Composable BoxScope.() -> Unit) =
    Element("Box") { BoxScope.content() }

@Composable
fun Column(modifier: Modifier, verticalArrangement: Arrangement, horizontalAlignment: Alignment, content: @Composable () -> Unit) =
    Element("Column", content = content)

@Composable
fun Row(content: @Composable () -> Unit) = Element("Row", content = content)

fun Modifier.fillMaxSize() = this

fun Modifier.padding(all: Dp) = this

fun Modifier.size(size: Dp) = this
