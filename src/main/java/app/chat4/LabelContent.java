/*
 * Composable lambda that emits its fixed label with no color or style of its own. It takes the
 * skip path only when the flags and composer.B() allow it.
 */
package app.chat4;

import G.I2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

/**
 * One line of label text for a slot: kind 0 a list section header (a lazy item), any other kind
 * the label inside a button or chip (a row).
 */
public final class LabelContent implements Function3 {
    public final String label;
    public final int kind;

    public LabelContent(String str, int i) {
        // A null label is rejected at construction, naming the parameter label.
        Intrinsics.checkNotNullParameter(str, "label");
        this.label = str;
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        J.p_2 composer = (J.p_2) obj2;
        int changed = ((Number) obj3).intValue();
        // Example: changed 16 with composer.B() true skips, while changed 17 or 0 always emits the
        // label, since the value 1 must be clear and 16 set.
        if ((changed & 17) == 16 && composer.B()) {
            composer.P();
        } else {
            I2.b(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
