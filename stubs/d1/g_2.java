// Stand-in: an androidx.core helper R8 merged under a shrunk name (a kind and a view it holds; the
// Java files only set f).
package d1;

public class g_2 {
    public final int kind;
    public Object f;

    public g_2(int kind, Object target) {
        this.kind = kind;
        this.f = target;
    }
}
