// Stand-in: androidx.compose.foundation.layout.Arrangement under its shrunk name: a Start, c Top.
package s;

public final class j_2 {
    public static final b_2 a = new b_2();
    public static final g_2 c = new g_2(0f);

    private j_2() {
    }
}
