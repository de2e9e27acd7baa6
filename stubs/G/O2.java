// Stand-in: material3 Typography under its shrunk name. Fields a..o are the fifteen styles in
// declaration order (a displayLarge ... e headlineMedium ... o labelSmall). The compiled constructor
// takes the styles that are given and a $default mask over all fifteen: each set bit is a style
// that takes its default, the given ones fill the other places in order.
// It is the Kotlin-side Typography, so the Kotlin files hand it to MaterialTheme.
package G;

public class O2 extends androidx.compose.material3.Typography {
    public C0.I_2 a, b, c, d, e, f, g, h, i, j, k, l, m, n, o;

    /** The default Typography: every style the default one. */
    public O2() {
        // Every slot shares one style here, while material3 gives each style its own typescale
        // default.
        C0.I_2 d = C0.I_2.DEFAULT;
        assign(new C0.I_2[]{d, d, d, d, d, d, d, d, d, d, d, d, d, d, d});
    }

    public O2(C0.I_2 s0, C0.I_2 s1, C0.I_2 s2, C0.I_2 s3, C0.I_2 s4, C0.I_2 s5, C0.I_2 s6, C0.I_2 s7, C0.I_2 s8,
            C0.I_2 s9, C0.I_2 s10, C0.I_2 s11, int mask) {
        C0.I_2[] given = {s0, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11};
        C0.I_2[] all = new C0.I_2[15];
        int next = 0;
        for (int idx = 0; idx < 15; idx++) {
            boolean isDefault = (mask & (1 << idx)) != 0 || next >= given.length;
            all[idx] = isDefault ? C0.I_2.DEFAULT : given[next++];
        }
        assign(all);
    }

    private void assign(C0.I_2[] s) {
        a = s[0]; b = s[1]; c = s[2]; d = s[3]; e = s[4]; f = s[5]; g = s[6]; h = s[7];
        i = s[8]; j = s[9]; k = s[10]; l = s[11]; m = s[12]; n = s[13]; o = s[14];
    }
}
