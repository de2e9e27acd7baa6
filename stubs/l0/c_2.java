// Stand-in: the Compose members R8 merged under one shrunk name (with kotlin's closeFinally and range
// functions, which the Java files call by their own names): g Modifier.alpha (no drawing: the modifier
// as it is), L and J two material icons (Outlined.Image, Close).
package l0;

public final class c_2 {
    private c_2() {
    }

    /** The SystemUpdate icon, built once by its first user (ModelPickerContent) and kept here. */
    public static i0.e_2 systemUpdate;

    private static final i0.e_2 IMAGE = new i0.e_2("Outlined.Image");
    private static final i0.e_2 CLOSE = new i0.e_2("Filled.Close");

    public static V.q_2 g(V.q_2 modifier, float alpha) {
        // Unchanged for every alpha; Compose adds a layer unless alpha is 1.
        return modifier;
    }

    public static i0.e_2 L() {
        return IMAGE;
    }

    public static i0.e_2 J() {
        return CLOSE;
    }
}
