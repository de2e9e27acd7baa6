// Stand-in: androidx.compose.ui.node.DelegatableNodeKt under its shrunk name: t requireCoordinator (the node
// is its own coordinates here; nothing is measured), f pops the last node of a vector (null when there is
// none), b adds a node's child to a vector.
package t0;

public final class g_2 {
    private g_2() {
    }

    public static Object t(Object node, int kind) {
        return node;
    }

    public static V.p_2 f(L.d_2 vector) {
        if (vector == null || !vector.l()) {
            return null;
        }
        return (V.p_2) vector.n(vector.f - 1);
    }

    public static void b(L.d_2 vector, V.p_2 node) {
        if (node.i != null) {
            vector.b(node.i);
        }
    }
}
