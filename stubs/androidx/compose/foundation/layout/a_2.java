// Stand-in: androidx.compose.foundation.layout.PaddingKt under its shrunk name: padding in its forms
// (f all sides, g horizontal/vertical, h and j $default); no layout here, so the modifier is returned.
package androidx.compose.foundation.layout;

public final class a_2 {
    private a_2() {
    }

    /**
     * Each returns the modifier unchanged, where Compose adds padding; the $default masks are
     * ignored.
     */
    public static V.q_2 f(V.q_2 modifier, float all) {
        return modifier;
    }

    public static V.q_2 g(V.q_2 modifier, float horizontal, float vertical) {
        return modifier;
    }

    public static V.q_2 h(V.q_2 modifier, float horizontal, float vertical, int mask) {
        return modifier;
    }

    public static V.q_2 j(V.q_2 modifier, float start, float top, float end, float bottom, int mask) {
        return modifier;
    }
}
