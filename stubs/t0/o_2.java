// Stand-in: androidx.compose.ui.node.DelegatingNode under its shrunk name; r is the head of its delegates
// (linked through V.p_2.i).
package t0;

public class o_2 extends V.p_2 {
    public V.p_2 r;
}
