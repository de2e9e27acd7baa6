/*
 * Runs two Function0 callbacks in a fixed order, first then second, and returns Unit.INSTANCE.
 */
package app.chat4;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SequentialAction implements Function0 {
    public final int kind;
    public final Function0 first;
    public final Function0 second;

    public SequentialAction(Function0 first, Function0 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final java.lang.Object invoke() {
        // Every kind, including values outside 0 to 2, makes the same two calls. If first throws,
        // second is not called.
        switch (this.kind) {
            case 0: {
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            }
        }
        this.first.invoke();
        this.second.invoke();
        return Unit.INSTANCE;
    }
}
