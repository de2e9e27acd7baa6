/*
 * Clears the given state holder by setting its value to null each time the callback is invoked.
 */
package app.chat4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearStateAction implements Function0 {
    public final J.c0_2 state;

    public ClearStateAction(J.c0_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(null);
        return Unit.INSTANCE;
    }
}
