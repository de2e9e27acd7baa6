// Stand-in: kotlin.ResultKt under its shrunk name; B is createFailure, Q is throwOnFailure.
package k2;

import kotlin.ResultKt;

public final class b_2 {
    private b_2() {
    }

    public static Object B(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void Q(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
