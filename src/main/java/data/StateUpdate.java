/*
 * Applies a save result to three state holders. The switch has only a default branch, so every
 * kind behaves the same.
 */
package data;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The result callback of a memory save (MemorySaveJob reports null on success, else the message).
 * Kind 2 (the only kind called, by ChatItemActions): the message goes into status; on success the
 * label and value fields are cleared.
 */
public final class StateUpdate implements Function1 {
    public final int kind;
    public final J.c0_2 status;
    public final J.c0_2 label;
    public final J.c0_2 value;

    public StateUpdate(J.c0_2 status, J.c0_2 label, J.c0_2 value, int kind) {
        this.kind = kind;
        this.status = status;
        this.label = label;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            default:
                String error = (String) obj;
                // Written first, so a null result also removes an earlier message; on failure,
                // label and value keep their text.
                this.status.setValue(error);
                if (error == null) {
                    this.label.setValue("");
                    this.value.setValue("");
                }
                return Unit.INSTANCE;
        }
    }
}
