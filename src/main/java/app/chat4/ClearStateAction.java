package app.chat4;

import kotlin.Unit;

/**
 * Sets the held state to null on every call.
 */
public final class ClearStateAction implements E1.a_2 {
    public final J.c0_2 state;

    public ClearStateAction(J.c0_2 state) {
        this.state = state;
    }

    @Override
    public final Object b() {
        this.state.setValue(null);
        return Unit.INSTANCE;
    }
}
