// Stand-in: kotlin.ranges' until under its shrunk name (b0; closeFinally and the coerce functions that
// share the name are called by their own), with the Compose members R8 merged into it: g Modifier.alpha
// (no drawing: the modifier as it is), L and J two material icons (Outlined.Image, Close).
package l0;

public final class c_2 {
    private c_2() {
    }

    public static K1.b_2 b0(int from, int until) {
        return new K1.b_2(from, until - 1);
    }

    /** The SystemUpdate icon, built once by its first user (ModelPickerContent) and kept here. */
    public static i0.e_2 systemUpdate;

    private static final i0.e_2 IMAGE = new i0.e_2("Outlined.Image");
    private static final i0.e_2 CLOSE = new i0.e_2("Filled.Close");

    public static V.q_2 g(V.q_2 modifier, float alpha) {
        return modifier;
    }

    public static i0.e_2 L() {
        return IMAGE;
    }

    public static i0.e_2 J() {
        return CLOSE;
    }
}
