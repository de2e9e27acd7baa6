// Stand-in: androidx.compose.ui.Alignment.Companion under its shrunk name: d TopStart, g CenterStart,
// h Center, m Top, n CenterVertically, p Start, q CenterHorizontally.
package V;

public final class b_2 {
    /**
     * These are plain named values; Compose's alignments are bias-based and compute offsets.
     */
    public static final i_2 d = new i_2("TopStart");
    public static final i_2 g = new i_2("CenterStart");
    public static final i_2 h = new i_2("Center");
    public static final h_2 m = new h_2("Top");
    public static final h_2 n = new h_2("CenterVertically");
    public static final g_2 p = new g_2("Start");
    public static final g_2 q = new g_2("CenterHorizontally");

    private b_2() {
    }
}
