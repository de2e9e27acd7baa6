// Stand-in under one shrunk name for Spacer (a) and window-insets helpers: g a WindowInsetsSides
// constant, h an insets padding modifier (returned unchanged).
package s;

public final class c_2 {
    public static final int g = 32;

    private c_2() {
    }

    public static void a(J.p_2 composer, V.q_2 modifier) {
    }

    public static V.q_2 h(V.q_2 modifier) {
        return modifier;
    }
}
