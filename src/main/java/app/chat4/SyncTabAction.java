/*
 * Navigates by passing one route name to navigator: kind 0 gives sync, kind 1 gives updates, and
 * any other kind gives unsupported.
 */
package app.chat4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SyncTabAction implements Function0 {
    public final int kind;
    public final Function1 navigator;

    public SyncTabAction(int i, Function1 clickHandler) {
        this.kind = i;
        this.navigator = clickHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.navigator.invoke("sync");
                return Unit.INSTANCE;
            case 1:
                this.navigator.invoke("updates");
                return Unit.INSTANCE;
            default:
                this.navigator.invoke("unsupported");
                return Unit.INSTANCE;
        }
    }
}
