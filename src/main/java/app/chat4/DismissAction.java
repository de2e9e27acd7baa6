package app.chat4;

import kotlin.Unit;

public final class DismissAction implements E1.a_2 {

    public final int mode;
    public final E1.c_2 handler;
    public final String message;
    public final J.c0_2 state;

    public DismissAction(E1.c_2 handler, String str, J.c0_2 state, int i) {
        this.mode = i;
        this.handler = handler;
        this.message = str;
        this.state = state;
    }

    @Override
    public final Object b() {
        // The order differs by mode: mode 0 calls the handler before setting state to false, while
        // other modes set state first. Both pass the same message.
        switch (this.mode) {
            case 0:
                this.handler.h(this.message);
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                this.handler.h(this.message);
                return Unit.INSTANCE;
        }
    }
}
