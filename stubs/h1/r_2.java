// Stand-in: kotlin.collections.CollectionsKt's listOf(element) under its shrunk name.
package h1;

import java.util.List;

public final class r_2 {
    private r_2() {
    }

    public static List K(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
