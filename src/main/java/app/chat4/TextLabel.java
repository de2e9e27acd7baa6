/*
 * Draws one stored string as composable text, in a style picked by variant. Every branch draws
 * when (flags & 3) is not 2 or composer.B() returns false, and otherwise calls composer.P(). For
 * example, flags 2 draw only when B is false, while flags 0 always draw. Variants 0 and 1 draw
 * identical plain text, and variant 2 uses the theme's textSecondary color with the l typography
 * style.
 */
package app.chat4;

import G.I2;
import G.O2;
import G.P2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLabel implements Function2 {
    public final int variant;
    public final String text;

    public TextLabel(String str, int variant) {
        this.variant = variant;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                J.p_2 composer = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    I2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                }
                composer.P();
                break;
            case 1:
                J.p_2 composer2 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.B()) {
                    I2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    break;
                }
                composer2.P();
                break;
            case 2:
                J.p_2 composer3 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.B()) {
                    C0.I_2 messageSmall = ((O2) composer3.k(P2.a)).l;
                    long textSecondary = AppTheme.currentColors(composer3).textSecondary;
                    I2.b(this.text, null, textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageSmall, composer3, 0, 0, 65530);
                    break;
                }
                composer3.P();
                break;
            case 3:
                J.p_2 composer4 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.B()) {
                    // Unlike variants 0 to 2, this passes 1 as the fourteenth argument, with masks
                    // 3072 and 122878.
                    I2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer4, 0, 3072, 122878);
                    break;
                }
                composer4.P();
                break;
            default:
                J.p_2 composer5 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.B()) {
                    // The default also passes 1 as the fourteenth argument, but with masks 3456
                    // and 118782 instead of variant 3's values.
                    I2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer5, 0, 3456, 118782);
                    break;
                }
                composer5.P();
                break;
        }
        return Unit.INSTANCE;
    }
}
