// Stand-in: WindowInsetsPaddingKt under its shrunk name; a() is windowInsetsPadding (no layout here).
package s;

public final class l0_2 {
    private l0_2() {
    }

    public static V.q_2 a(V.q_2 modifier, Object insets) {
        // Insets are ignored; windowInsetsPadding pads by them.
        return modifier;
    }
}
