// Stand-in: the removed-entry marker of androidx.collection's maps under its shrunk name.
package k;

public final class q_2 {
    public static final Object a = new Object();

    private q_2() {
    }
}
