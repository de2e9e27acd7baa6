/*
 * Callback that writes the captured string into the state holder when invoked; case 0 and default
 * are identical, so mode does not alter the result, and a captured null is written as is.
 */
package app.chat4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StringSetter implements Function0 {

    public final int mode;
    public final String value;
    public final J.c0_2 state;

    public StringSetter(String str, J.c0_2 state, int i) {
        this.mode = i;
        this.value = str;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.state.setValue(this.value);
                return Unit.INSTANCE;
            default:
                this.state.setValue(this.value);
                return Unit.INSTANCE;
        }
    }
}
