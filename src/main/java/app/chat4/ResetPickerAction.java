/*
 * Writes the captured ConversationInfo into the first state and then sets the second state to
 * null. Both kinds run the same two steps, so kind has no effect on the outcome; callers differ
 * only in which states they pass.
 */
package app.chat4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetPickerAction implements Function0 {
    public final int kind;
    public final app.chat3.ConversationInfo model;
    public final J.c0_2 first;
    public final J.c0_2 second;

    public ResetPickerAction(app.chat3.ConversationInfo conversationInfo, J.c0_2 mutableState, J.c0_2 mutableState2, int i) {
        this.kind = i;
        this.model = conversationInfo;
        this.first = mutableState;
        this.second = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The same ConversationInfo instance is stored each time, taken from the
                // constructor.
                this.first.setValue(this.model);
                this.second.setValue(null);
                return Unit.INSTANCE;
            default:
                this.first.setValue(this.model);
                this.second.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
