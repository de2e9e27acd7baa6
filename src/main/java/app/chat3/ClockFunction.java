/*
 * Kotlin function-reference object for System.currentTimeMillis, usable wherever a no-argument
 * Function0 clock is expected.
 */
package app.chat3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ClockFunction extends FunctionReferenceImpl implements Function0 {
    /**
     * Shared instance with arity 0, owner System and the JVM descriptor "()J", meaning it returns
     * a long.
     */
    public static final ClockFunction CURRENT_TIME_MILLIS = new ClockFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public ClockFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        // Boxes the current wall-clock milliseconds into a Long, because Function0.invoke returns
        // Object.
        return Long.valueOf(System.currentTimeMillis());
    }
}
