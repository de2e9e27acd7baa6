/*
 * Holds the arguments for one ChatSupport.messageCard call and replays that call each time it is
 * invoked with a composer and an Integer.
 */
package app.chat4;

import app.chat.ChatSupport;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListItemInvoker implements Function2 {
    public final String title;
    public final V.q_2 modifier;
    public final Function0 onClick;
    public final String subtitle;
    public final Function0 trailing;
    public final int changed;
    public final int flags;

    public ListItemInvoker(String str, V.q_2 modifier, Function0 clickAction, String str2, Function0 clickAction2, int i, int i2) {
        this.title = str;
        this.modifier = modifier;
        this.onClick = clickAction;
        this.subtitle = str2;
        this.trailing = clickAction2;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.p_2 composer = (J.p_2) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only cast, so a null or non-Integer value throws. Bit 1 is ORed
        // into the stored changed value before J.d_2.W, so 6 becomes 7, while flags is passed
        // through as given.
        int updatedChanged = J.d_2.W(this.changed | 1);
        String str = this.title;
        Function0 clickAction = this.trailing;
        int i = this.flags;
        ChatSupport.messageCard(str, this.modifier, this.onClick, this.subtitle, clickAction, composer, updatedChanged, i);
        return Unit.INSTANCE;
    }
}
