/*
 * Captures the arguments of one ChatSupport.iconButton call and replays that call each time it is
 * invoked with a composer and an Integer.
 */
package app.chat4;

import app.chat.ChatSupport;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaInvoker implements Function2 {
    public final i0.e_2 scope;
    public final String label;
    public final Function0 onClick;
    public final V.q_2 modifier;
    public final long timeMillis;
    public final boolean enabled;
    public final int changed;
    public final int flags;

    public ComposableLambdaInvoker(i0.e_2 imageVector, String str, Function0 clickAction, V.q_2 modifier, long j, boolean z, int i, int i2) {
        this.scope = imageVector;
        this.label = str;
        this.onClick = clickAction;
        this.modifier = modifier;
        this.timeMillis = j;
        this.enabled = z;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.p_2 composer = (J.p_2) obj;
        ((Integer) obj2).getClass();
        // changed is ORed with 1 before J.d_2.W, so 4 becomes 5, while flags reaches iconButton
        // unchanged. The Integer argument is only cast, so a null or non-Integer value throws.
        int updatedChanged = J.d_2.W(this.changed | 1);
        i0.e_2 scope = this.scope;
        boolean z = this.enabled;
        int i = this.flags;
        ChatSupport.iconButton(scope, this.label, this.onClick, this.modifier, this.timeMillis, z, composer, updatedChanged, i);
        return Unit.INSTANCE;
    }
}
