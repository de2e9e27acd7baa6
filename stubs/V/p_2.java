// Stand-in: androidx.compose.ui.Modifier.Node under its shrunk name: d the node itself, f its kind set,
// g the kind set of it and its children, i its child, p whether it is attached.
package V;

public class p_2 {
    public p_2 d = this;
    public int f;
    public int g;
    public p_2 i;
    public boolean p;
}
