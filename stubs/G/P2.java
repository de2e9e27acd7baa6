// Stand-in: material3 TypographyKt under its shrunk name; a is LocalTypography (default: the
// default Typography).
package G;

public final class P2 {
    public static final J.W0_2 a = new J.W0_2(O2::new);

    private P2() {
    }
}
