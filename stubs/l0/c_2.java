// Stand-in: kotlin.io.CloseableKt and kotlin.ranges.RangesKt under their shared shrunk name.
package l0;

import java.io.Closeable;
import kotlin.ranges.RangesKt;

public final class c_2 {
    private c_2() {
    }

    public static K1.b_2 b0(int from, int until) {
        return new K1.b_2(from, until - 1);
    }

    public static void i(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static long k(long value, long minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    public static float n(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
