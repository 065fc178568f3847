// Stand-in for androidx.compose.foundation.layout: containers add a node; sizes and padding are
// not laid out.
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

@Composable
fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart, content: @Composable BoxScope.() -> Unit) =
    Element("Box") { BoxScope.content() }

@Composable
fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement? = null,
    horizontalAlignment: Alignment? = null,
    content: @Composable () -> Unit
) = Element("Column", content = content)

@Composable
fun Row(modifier: Modifier = Modifier, content: @Composable () -> Unit) = Element("Row", content = content)

fun Modifier.fillMaxSize() = this

fun Modifier.padding(all: Dp) = this

fun Modifier.size(size: Dp) = this
