// Stand-in: androidx.compose.ui.graphics.Color's companion and copy under its shrunk name: b Black,
// f Transparent; b(alpha, color) is color.copy(alpha).
package c0;

public final class t_2 {
    public static final long b = H_2.c(0xff000000);
    public static final long f = 0L;

    private t_2() {
    }

    public static long b(float alpha, long color) {
        long a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return (color & 0x00ffffff00000000L) | (a << 56);
    }
}
