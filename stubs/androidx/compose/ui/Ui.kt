// Stand-in for the renderer: each composable adds a Node with what it shows and its callbacks;
// the tree prints as the screen.
package androidx.compose.ui

import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.ui.focus.FocusRequester

/**
 * Holds only an optional focus requester, whereas Compose's Modifier is an interface of chained
 * elements.
 */
open class Modifier(val focusRequester: FocusRequester? = null) {
    companion object : Modifier()
}

enum class Alignment { TopStart, Center, CenterHorizontally }

class Node(val name: String, var attrs: Map<String, Any?> = emptyMap()) {
    val children = mutableListOf<Node>()

    fun find(predicate: (Node) -> Boolean): Node? =
        if (predicate(this)) this else children.firstNotNullOfOrNull { it.find(predicate) }

    override fun toString(): String =
        (listOf(name + attrs.filterValues { it != null && it !is Function<*> }.map { " ${it.key}=${it.value}" }.joinToString(""))
            + children.map { it.toString().prependIndent("  ") }).joinToString("\n")
}

class NodeApplier(root: Node) : AbstractApplier<Node>(root) {
    override fun insertTopDown(index: Int, instance: Node) = current.children.add(index, instance)
    override fun insertBottomUp(index: Int, instance: Node) {}
    override fun remove(index: Int, count: Int) = current.children.remove(index, count)
    override fun move(from: Int, to: Int, count: Int) = current.children.move(from, to, count)
    override fun onClear() = root.children.clear()
}

@Composable
fun Element(name: String, vararg attrs: Pair<String, Any?>, content: @Composable () -> Unit = {}) =
    ComposeNode<Node, NodeApplier>({ Node(name) }, { set(attrs.toMap()) { this.attrs = it } }, content)
