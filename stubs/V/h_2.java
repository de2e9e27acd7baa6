// Stand-in: androidx.compose.ui.Alignment.Vertical under its shrunk name (a plain named value).
package V;

/**
 * This class holds only a name; Compose's version computes offsets.
 */
public class h_2 {
    public final String name;

    public h_2(String name) {
        this.name = name;
    }
}
