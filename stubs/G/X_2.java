// Stand-in: material3 ColorScheme under its shrunk name: its colours in declaration order
// (primary, onPrimary, ...), kept as given.
package G;

public class X_2 {
    public final long[] colors;

    public X_2(long... colors) {
        this.colors = colors;
    }
}
