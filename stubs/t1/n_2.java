// Stand-in: kotlin.collections.CollectionsKt's collectionSizeOrDefault under its shrunk name.
package t1;

import java.util.Collection;

public final class n_2 {
    private n_2() {
    }

    public static int f0(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
