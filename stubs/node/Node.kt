// Stand-in: androidx.compose.ui.node's DelegatableNode (Interceptable) and its requireLayoutCoordinates /
// ModifierLocal read (NodeChainUtils), under the friendly names ComposeSupport.runIntercepted uses.
// Nothing is laid out: the node stands for its own coordinates, and no modifier local is provided.
package node

interface Interceptable

object NodeChainUtils {
    fun requireScope(node: Interceptable): Any = node

    /**
     * Always null; Compose returns the local's default.
     */
    fun currentValue(node: Interceptable, key: Any): Any? = null
}
