// Stand-in: kotlin.collections.CollectionsKt under its shrunk name; each member hands on to the real one.
package t1;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class l_2 {
    private l_2() {
    }

    public static boolean j0(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    public static Object l0(Iterable iterable) {
        return CollectionsKt.first(iterable);
    }

    public static Object m0(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** joinToString$default: mask bits index separator 1, prefix 2, postfix 4, limit 8, truncated 16, transform 32. */
    public static String q0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static Object r0(Iterable iterable) {
        return CollectionsKt.last(iterable);
    }

    public static Object s0(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static List u0(Collection collection, Iterable elements) {
        return CollectionsKt.plus(collection, elements);
    }

    public static List x0(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /**
     * joinTo(buffer, transform) with the separator R8 folded into this call ("\n", one element a line);
     * the mask leaves prefix, postfix, limit and truncated at their defaults.
     */
    public static Appendable p0(Iterable iterable, Appendable buffer, E1.c_2 transform, int mask) {
        return CollectionsKt.joinTo(iterable, buffer, "\n", "", "", -1, "...", transform);
    }
}
