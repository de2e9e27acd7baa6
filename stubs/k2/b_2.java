// Stand-in: kotlin.ResultKt under its shrunk name; B is createFailure, Q is throwOnFailure. R8 merged
// Compose's Key(keyCode) into it as c: the key code packed into the high 32 bits.
package k2;

import kotlin.ResultKt;

public final class b_2 {
    private b_2() {
    }

    public static Object B(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static long c(int keyCode) {
        return ((long) keyCode) << 32;
    }

    public static void Q(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
