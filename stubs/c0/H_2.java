// Stand-in: androidx.compose.ui.graphics.ColorKt under its shrunk name: c Color(argb int),
// d Color(argb long), a RectangleShape. A colour is packed as argb << 32 (sRGB).
package c0;

public final class H_2 {
    public static final H0.F_2 a = new H0.F_2() {
    };

    private H_2() {
    }

    public static long c(int argb) {
        return (argb & 0xffffffffL) << 32;
    }

    public static long d(long argb) {
        return (argb & 0xffffffffL) << 32;
    }
}
