// Stand-in: androidx.compose.ui.graphics.vector.ImageVector under its shrunk name: a named icon.
package i0;

public class e_2 {
    /**
     * Holds only a name, where ImageVector also carries its size, viewport and paths.
     */
    public final String name;

    public e_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
