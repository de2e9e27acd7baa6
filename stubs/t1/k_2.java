// Stand-in: kotlin.collections.ArraysKt under its shrunk name; each member hands on to the real one.
package t1;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class k_2 {
    private k_2() {
    }

    public static List V(Object[] array) {
        return ArraysKt.asList(array);
    }

    public static List j0(Object[] array) {
        return ArraysKt.toList(array);
    }

    /** ByteArray.joinToString("", transform). */
    public static String i0(byte[] array, Function1 transform) {
        return ArraysKt.joinToString(array, "", "", "", -1, "...", transform);
    }
}
