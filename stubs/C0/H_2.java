// Stand-in: androidx.compose.ui.text.TextRange under its shrunk name: a_3 the packed range (start << 32 |
// end), d start, e end, f collapsed, g its text form.
package C0;

public final class H_2 {
    public final long a_3;

    public H_2(long packed) {
        this.a_3 = packed;
    }

    public static int d(long packed) {
        return (int) (packed >> 32);
    }

    public static int e(long packed) {
        return (int) (packed & 0xffffffffL);
    }

    public static boolean f(long packed) {
        return d(packed) == e(packed);
    }

    public static String g(long packed) {
        return "TextRange(" + d(packed) + ", " + e(packed) + ')';
    }

    @Override
    public String toString() {
        return g(a_3);
    }
}
