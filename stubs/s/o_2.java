// Stand-in: androidx.compose.foundation.layout.BoxKt under its shrunk name: e the box measure policy,
// a Box(modifier) without content (recorded as a node, so a description on it is read).
package s;

public final class o_2 {
    private o_2() {
    }

    public static r0.G_2 e(V.i_2 alignment, boolean propagateMinConstraints) {
        return new r0.G_2();
    }

    public static void a(V.q_2 modifier, J.p_2 composer, int changed) {
        host.Node node = new host.Node("box");
        node.apply(modifier);
        composer.parentNode().add(node);
    }
}
