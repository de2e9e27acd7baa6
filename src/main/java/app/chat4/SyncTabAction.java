package app.chat4;

import kotlin.Unit;

/**
 * Kind 0 opens sync and 1 opens updates. Any other value opens the unsupported route.
 */
public final class SyncTabAction implements E1.a_2 {
    public final int kind;
    public final E1.c_2 navigator;

    public SyncTabAction(int i, E1.c_2 clickHandler) {
        this.kind = i;
        this.navigator = clickHandler;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                this.navigator.h("sync");
                return Unit.INSTANCE;
            case 1:
                this.navigator.h("updates");
                return Unit.INSTANCE;
            default:
                this.navigator.h("unsupported");
                return Unit.INSTANCE;
        }
    }
}
