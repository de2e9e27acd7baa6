// Stand-in: material3 ColorSchemeKt under its shrunk name; e() is lightColorScheme$default: the
// sixteen colours the call gives (the defaults it leaves out are not read here).
package G;

public final class Z_2 {
    private Z_2() {
    }

    public static X_2 e(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7, long c8, long c9,
            long c10, long c11, long c12, long c13, long c14, long c15, int mask, int mask1) {
        return new X_2(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15);
    }
}
