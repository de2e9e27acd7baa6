/*
 * Produces the text for a ConversationInfo, chosen by kind. Kind 0 gives "Unpin" when pinned is
 * true and "Pin" otherwise. Any other kind gives a deletion warning built around the
 * conversation's title. Both branches pass the text to I2.b with the first argument, unless the
 * skip test described below holds.
 */
package app.chat4;

import G.I2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatActionContent implements Function2 {
    public final int kind;
    public final app.chat3.ConversationInfo state;

    public ChatActionContent(app.chat3.ConversationInfo conversationInfo, int i) {
        this.kind = i;
        this.state = conversationInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    J.p_2 composer = (J.p_2) obj;
                    // Skip test: when the int argument's low two bits equal 2 (for example 6 & 3 =
                    // 2) and B() returns true, only P() runs and no text is produced. A value such
                    // as 3 or 0 fails the bit test, so it always reaches I2.b.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        // pinned is read at each invocation, so the label follows the current
                        // ConversationInfo instance.
                        I2.b(this.state.pinned ? "Unpin" : "Pin", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            // Every kind other than 0 reaches this branch.
            default:
                {
                    J.p_2 composer2 = (J.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer2.B()) {
                        composer2.P();
                    } else {
                        I2.b(B.p_2.h("\u201c", this.state.title,
                                "\u201d will be deleted from your synced chats on all devices. This cannot be undone."),
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0,
                                0, 131070);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
