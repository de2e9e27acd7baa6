/*
 * Zero-argument action that reports a choice on one permission request. It calls the stored
 * two-argument callback with the request id and a decision string: kind 0 sends "allow_once", and
 * every other kind sends "decline".
 */
package app.chat4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PermissionChoiceAction implements Function0 {
    public final int kind;
    public final Function2 callback;
    public final String requestId;

    public PermissionChoiceAction(Function2 callback, String requestId, int i) {
        this.kind = i;
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.requestId, "allow_once");
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.requestId, "decline");
                return Unit.INSTANCE;
        }
    }
}
