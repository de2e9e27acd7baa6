// Stand-in: an R8-merged Compose class under its shrunk name, built from a kind and a value (kind 1 wraps a
// gesture state, H.x_2); it keeps both.
package G;

public final class x2_2 {
    public final int kind;
    public final Object value;

    public x2_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
