/*
 * Passes a ChatMessage's content to I2.b, using the textPrimary colour from AppTheme and a style
 * that kind selects from the O2 read through composer.k(P2.a).
 */
package app.chat4;

import app.chat3.ChatMessage;
import kotlin.jvm.functions.Function2;
import G.I2;
import G.O2;
import G.P2;
import C0.I_2;
import J.p_2;
import kotlin.Unit;

public final class TitleContent implements Function2 {
    public final int kind;
    public final ChatMessage title;

    public TitleContent(ChatMessage title, int n) {
        this.kind = n;
        this.title = title;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        // Kind 0 uses style field k. Any other kind falls through to the lower block and uses
        // field j; that is the only difference between the two.
        switch (this.kind) {
            case 0: {
                p_2 composer = (p_2)obj;
                // When the low two bits of the Number equal 2 and composer.B() is true, P is
                // called and no text is passed on. For example, 6 (binary 110) qualifies and 3
                // does not.
                if ((((Number)obj2).intValue() & 0x3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    String string = this.title.content;
                    I_2 textStyle = ((O2)composer.k(P2.a)).k;
                    I2.b(string, null, AppTheme.currentColors(composer).textPrimary, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
                }
                return Unit.INSTANCE;
            }
        }
        p_2 composer = (p_2)obj;
        if ((((Number)obj2).intValue() & 0x3) == 2 && composer.B()) {
            composer.P();
        } else {
            String string = this.title.content;
            I_2 textStyle = ((O2)composer.k(P2.a)).j;
            I2.b(string, null, AppTheme.currentColors(composer).textPrimary, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
        }
        return Unit.INSTANCE;
    }
}
