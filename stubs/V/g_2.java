// Stand-in: androidx.compose.ui.Alignment.Horizontal under its shrunk name (a plain named value).
package V;

/**
 * This class holds only a name; Compose's version computes offsets.
 */
public class g_2 {
    public final String name;

    public g_2(String name) {
        this.name = name;
    }
}
