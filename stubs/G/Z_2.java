// Stand-in: material3 ColorSchemeKt under its shrunk name; e() is lightColorScheme$default: the
// colours the call gives go, in order, to the positions whose mask bit is clear (mask for 0-31,
// mask1 for 32-35); the defaults it leaves out are transparent, as nothing here draws them.
package G;

public final class Z_2 {
    private Z_2() {
    }

    public static X_2 e(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7, long c8, long c9,
            long c10, long c11, long c12, long c13, long c14, long c15, int mask, int mask1) {
        long[] given = {c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15};
        long[] c = new long[36];
        // Positions the call leaves to default stay unset here, while material3 lightColorScheme
        // uses its baseline light colours.
        for (int i = 0, next = 0; i < 36 && next < given.length; i++) {
            if ((i < 32 ? mask >>> i : mask1 >>> (i - 32)) % 2 == 0) {
                c[i] = given[next++];
            }
        }
        return new X_2(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11], c[12], c[13], c[14], c[15],
                c[16], c[17], c[18], c[19], c[20], c[21], c[22], c[23], c[24], c[25], c[26], c[27], c[28], c[29], c[30],
                c[31], c[32], c[33], c[34], c[35]);
    }
}
