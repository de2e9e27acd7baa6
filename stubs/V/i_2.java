// Stand-in: androidx.compose.ui.Alignment under its shrunk name (a plain named value).
package V;

/**
 * This class holds only a name; Compose's version computes offsets.
 */
public class i_2 {
    public final String name;

    public i_2(String name) {
        this.name = name;
    }
}
