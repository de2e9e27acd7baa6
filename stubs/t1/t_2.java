// Stand-in: kotlin.collections.EmptyList under its shrunk name; d is the real empty list.
package t1;

import java.util.List;

public final class t_2 {
    public static final List d = kotlin.collections.CollectionsKt.emptyList();

    private t_2() {
    }
}
