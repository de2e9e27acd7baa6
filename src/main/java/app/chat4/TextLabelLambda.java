/*
 * Captures the arguments of one ChatSupport.avatar call so it can be replayed as a Function2.
 * invoke casts its first argument to the composer and ignores the second.
 */
package app.chat4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLabelLambda implements Function2 {
    public final String text;
    public final float size;
    public final V.q_2 modifier;
    public final int changed;
    public final int defaults;

    public TextLabelLambda(String str, float f, V.q_2 modifier, int i, int i2) {
        this.text = str;
        this.size = f;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.p_2 composer = (J.p_2) obj;
        // The stored changed mask is passed with bit 0 set, through J.d_2.W.
        app.chat.ChatSupport.avatar(this.text, this.size, this.modifier, composer, J.d_2.W(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
