/*
 * Copies the conversation's id into the given state holder each time the callback is invoked. Both
 * branches of the switch do the same thing, so the variant does not change the result.
 */
package app.chat4;

import app.chat3.ConversationInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSyncAction implements Function0 {
    public final int variant;
    public final ConversationInfo conversation;
    public final J.c0_2 state;

    public StateSyncAction(ConversationInfo conversationInfo, J.c0_2 state, int variant) {
        this.variant = variant;
        this.conversation = conversationInfo;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                String id = this.conversation.id;
                this.state.setValue(id);
                return Unit.INSTANCE;
            default:
                String id2 = this.conversation.id;
                this.state.setValue(id2);
                return Unit.INSTANCE;
        }
    }
}
