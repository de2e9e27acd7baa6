package data;

/**
 * Result callback of a save job (MemorySaveJob): receives null on success or the error message.
 * Kind 2 (add memory) puts that result into the message state and, on success, clears the label
 * and value fields.
 */
public final class StateUpdate implements E1.c_2 {
    public final int kind;
    public final J.c0_2 messageState;
    public final J.c0_2 labelState;
    public final J.c0_2 valueState;

    public StateUpdate(J.c0_2 messageState, J.c0_2 labelState, J.c0_2 valueState, int i) {
        this.kind = i;
        this.messageState = messageState;
        this.labelState = labelState;
        this.valueState = valueState;
    }

    @Override
    public final Object h(Object obj) {
        String message = (String) obj;
        this.messageState.setValue(message);
        if (message == null) {
            this.labelState.setValue("");
            this.valueState.setValue("");
        }
        return s1.n_2.a;
    }
}
