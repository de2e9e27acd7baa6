// Stand-in: androidx.compose.ui.focus.FocusInvalidationManager under its shrunk name: its scatter sets of
// property nodes (e), event nodes (d), target nodes (c), targets with invalidated events (f) and b.
package a0;

public class e_2 {
    public final k.G_2 b = new k.G_2();
    public final k.G_2 c = new k.G_2();
    public final k.G_2 d = new k.G_2();
    public final k.G_2 e = new k.G_2();
    public final k.G_2 f = new k.G_2();
}
