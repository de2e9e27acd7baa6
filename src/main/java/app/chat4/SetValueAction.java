/*
 * Zero-argument action that stores the given media item into a state holder. Both branches of the
 * kind switch write the same value, so the kind passed to the constructor does not change the
 * result.
 */
package app.chat4;

import app.chat3.ImagineMedia;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetValueAction implements Function0 {
    public final int kind;
    public final ImagineMedia value;
    public final J.c0_2 state;

    public SetValueAction(ImagineMedia imagineMedia, J.c0_2 state, int i) {
        this.kind = i;
        this.value = imagineMedia;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(this.value);
                return Unit.INSTANCE;
            default:
                this.state.setValue(this.value);
                return Unit.INSTANCE;
        }
    }
}
