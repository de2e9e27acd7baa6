// Stand-in: androidx.compose.ui.node.LayoutNode under its shrunk name: A its layout delegate, z its
// modifier node chain (f the head), J_3 virtual, I needs-on-positioned-dispatch, depth; D() attached,
// E() placed, v() its children. Nothing is measured or placed here.
package t0;

public class E {
    public final M_2 A = new M_2();
    public final Chain z = new Chain();
    public boolean J_3;
    public boolean I;
    public int depth;
    /**
     * Starts true with no owner; Compose's LayoutNode reports attached only while an owner holds
     * it.
     */
    public boolean attached = true;
    public boolean placed = true;
    private final L.d_2 children = new L.d_2(new E[16]);

    public boolean D() {
        return attached;
    }

    public boolean E() {
        return placed;
    }

    public L.d_2 v() {
        return children;
    }

    /** The modifier node chain; f is its head. */
    public static final class Chain {
        public Object f = new V.p_2();
    }
}
