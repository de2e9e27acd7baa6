/*
 * Captures the arguments of one ChatSupport.textInput call and replays that call each time it is
 * invoked with a composer and an Integer.
 */
package app.chat4;

import app.chat.ChatSupport;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextInvoker implements Function2 {
    public final String text;
    public final Function1 navigator;
    public final String tag;
    public final V.q_2 modifier;
    public final boolean enabled;
    public final int maxLines;
    public final int minLines;
    public final int overflow;
    public final Function0 onClick;
    public final int changed;
    public final int changedTwo;

    /**
     * The int arguments map in order to maxLines, minLines, overflow, changed and changedTwo.
     * Swapping two of them still compiles but changes the call.
     */
    public TextInvoker(String str, Function1 clickHandler, String str2, V.q_2 modifier, boolean z, int i, int i2, int i3, Function0 clickAction, int i4, int i5) {
        this.text = str;
        this.navigator = clickHandler;
        this.tag = str2;
        this.modifier = modifier;
        this.enabled = z;
        this.maxLines = i;
        this.minLines = i2;
        this.overflow = i3;
        this.onClick = clickAction;
        this.changed = i4;
        this.changedTwo = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.p_2 composer = (J.p_2) obj;
        ((Integer) obj2).getClass();
        // Only changed gets bit 1 ORed in and passes through J.d_2.W, so 8 becomes 9. changedTwo
        // goes to textInput unchanged as its last argument, and a null or non-Integer second
        // argument throws at the cast above.
        int updatedChanged = J.d_2.W(this.changed | 1);
        String str = this.tag;
        Function0 clickAction = this.onClick;
        int i = this.changedTwo;
        ChatSupport.textInput(this.text, this.navigator, str, this.modifier, this.enabled, this.maxLines, this.minLines, this.overflow, clickAction, composer, updatedChanged, i);
        return Unit.INSTANCE;
    }
}
