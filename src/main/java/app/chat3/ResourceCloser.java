/*
 * Stateless three-argument callback that closes an okhttp3 Response it receives as its second
 * argument and ignores the other two.
 */
package app.chat3;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceCloser implements Function3 {
    /**
     * One shared instance is enough because the callback keeps no state between calls.
     */
    public static final ResourceCloser INSTANCE = new ResourceCloser();

    // Closes a response that arrived after its consumer was cancelled.
    @Override
    public final Object invoke(Object cause, Object result, Object extra) {
        Throwable it = (Throwable) cause;
        okhttp3.Response value = (okhttp3.Response) result;
        kotlin.coroutines.CoroutineContext unused = (kotlin.coroutines.CoroutineContext) extra;
        // All three arguments are null-checked even though only the response is used, so a null
        // cause or context throws before the response is closed.
        Intrinsics.checkNotNullParameter(it, "<unused var>");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(unused, "<unused var>");
        value.close();
        return Unit.INSTANCE;
    }
}
