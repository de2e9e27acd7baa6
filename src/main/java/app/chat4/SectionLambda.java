package app.chat4;

import app.chat.ChatSupport;
import java.util.ArrayList;
import kotlin.Unit;

/**
 * Forwards the captured title, items, enabled flag and handler to ChatSupport.section. The items
 * list is passed as the same reference.
 */
public final class SectionLambda implements E1.e_2 {
    public final boolean enabled;
    public final ArrayList items;
    public final E1.c_2 onSelect;
    public final int changedFlags;
    public final String title;

    public SectionLambda(String title, ArrayList items, boolean enabled, E1.c_2 onSelect, int changedFlags) {
        this.title = title;
        this.items = items;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        J.p_2 composer = (J.p_2) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on, so a captured 0 reaches J.d_2.W as 1.
        int flags = J.d_2.W(this.changedFlags | 1);
        ArrayList arrayList = this.items;
        boolean isEnabled = this.enabled;
        E1.c_2 selectHandler = this.onSelect;
        ChatSupport.section(this.title, arrayList, isEnabled, selectHandler, composer, flags);
        return Unit.INSTANCE;
    }
}
