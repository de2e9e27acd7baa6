// Stand-in: more of kotlin.collections.CollectionsKt under a second shrunk name.
package t1;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class m_2 {
    private m_2() {
    }

    public static List b0(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List c0(Object... elements) {
        return CollectionsKt.listOfNotNull(elements);
    }

    public static void e0() {
        CollectionsKt.throwIndexOverflow();
    }
}
