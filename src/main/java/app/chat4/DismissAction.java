/*
 * Callback that passes the captured message to a handler and sets a boolean state to false; mode 0
 * calls the handler first, any other mode clears the state first.
 */
package app.chat4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissAction implements Function0 {

    public final int mode;
    public final Function1 handler;
    public final String message;
    public final J.c0_2 state;

    public DismissAction(Function1 handler, String str, J.c0_2 state, int i) {
        this.mode = i;
        this.handler = handler;
        this.message = str;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.handler.invoke(this.message);
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // In this order the state is already false when the handler runs.
                this.state.setValue(Boolean.FALSE);
                this.handler.invoke(this.message);
                return Unit.INSTANCE;
        }
    }
}
