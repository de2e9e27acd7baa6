// Stand-in: androidx.compose.foundation.layout.SizeKt under its shrunk name: e fillMaxWidth,
// c fillMaxHeight, field c fillMaxSize, g height, i heightIn$default, l size, p width, q widthIn.
// No layout here, so each returns the modifier.
package androidx.compose.foundation.layout;

public final class c_2 {
    public static final FillElement c = new FillElement();

    private c_2() {
    }

    /**
     * Each returns the modifier unchanged, unlike Compose, which adds a size or fill element;
     * fractions, sizes and masks are ignored.
     */
    public static V.q_2 e(V.q_2 modifier, float fraction) {
        return modifier;
    }

    public static V.q_2 c(V.q_2 modifier, float fraction) {
        return modifier;
    }

    public static V.q_2 g(V.q_2 modifier, float height) {
        return modifier;
    }

    public static V.q_2 i(V.q_2 modifier, float min, float max, int mask) {
        return modifier;
    }

    public static V.q_2 l(V.q_2 modifier, float size) {
        return modifier;
    }

    public static V.q_2 p(V.q_2 modifier, float width) {
        return modifier;
    }

    public static V.q_2 q(V.q_2 modifier, float width) {
        return modifier;
    }
}
