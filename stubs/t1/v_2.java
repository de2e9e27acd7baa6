// Stand-in: kotlin.collections.EmptySet under its shrunk name; d is the real empty set.
package t1;

import java.util.Set;

public final class v_2 {
    public static final Set d = kotlin.collections.SetsKt.emptySet();

    private v_2() {
    }
}
