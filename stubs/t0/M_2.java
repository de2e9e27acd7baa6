// Stand-in: androidx.compose.ui.node.LayoutNodeLayoutDelegate under its shrunk name: c the layout state
// (5 = idle), d and e the pending measure/layout flags.
package t0;

public final class M_2 {
    public int c = 5;
    public boolean d;
    public boolean e;
}
