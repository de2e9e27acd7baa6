// Stand-in: kotlin.collections.CollectionsKt's listOf(element) under its shrunk name, and A, Compose's
// Modifier.border that R8 merged into it (nothing drawn: the modifier as it is).
package h1;

import java.util.List;

public final class r_2 {
    private r_2() {
    }

    public static List K(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static V.q_2 A(V.q_2 modifier, float width, long color, H0.F_2 shape) {
        return modifier;
    }
}
