/*
 * Stores a label, an enabled flag, a click callback and two flag words. On invoke with a p_2 and a
 * Number, it passes them to ChatSupport.actionButton.
 */
package app.chat4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import J.d_2;
import J.p_2;
import app.chat.ChatSupport;
import kotlin.Unit;

public final class TextFieldContent implements Function2 {
    public final String text;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public TextFieldContent(String text, boolean enabled, Function0 onClick, int changedFlags, int defaultFlags) {
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        p_2 composer = (p_2)obj;
        ((Number)obj2).intValue();
        // changedFlags gets bit 0 set before d_2.W, so 2 becomes 3. defaultFlags is passed
        // unchanged.
        ChatSupport.actionButton(this.text, this.enabled, this.onClick, composer, d_2.W(this.changedFlags | 0x1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
