/*
 * Captures a title, a list, an enabled flag, a Function1 and a flags int. Each invoke forwards
 * them with the composer to ChatSupport.section. The changed argument must be an Integer but is
 * otherwise ignored.
 */
package app.chat4;

import app.chat.ChatSupport;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionLambda implements Function2 {
    public final boolean enabled;
    public final ArrayList items;
    public final Function1 onSelect;
    public final int changedFlags;
    public final String title;

    public SectionLambda(String title, ArrayList items, boolean enabled, Function1 onSelect, int changedFlags) {
        this.title = title;
        this.items = items;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        J.p_2 composer = (J.p_2) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on before J.d_2.W; for example, stored flags of 0 are passed as 1.
        int flags = J.d_2.W(this.changedFlags | 1);
        ArrayList arrayList = this.items;
        boolean isEnabled = this.enabled;
        Function1 selectHandler = this.onSelect;
        ChatSupport.section(this.title, arrayList, isEnabled, selectHandler, composer, flags);
        return Unit.INSTANCE;
    }
}
