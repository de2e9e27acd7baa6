/*
 * Draws one row of a lazy list of JSON events. invoke unpacks the item scope, index, composer and
 * change flags, then either skips the row or draws the event's two texts from the shared items
 * list.
 */
package app.ui.actions;

import app.chat4.AppTheme;
import org.json.JSONObject;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function4;

/**
 * Lazy-list item over a list of run events: the event's type, then its text. Kind selects the
 * list; only kind 3 (a run's status events) is used.
 */
public final class StatusItemLambda extends Lambda implements Function4 {
    public final int kind;
    public final List items;

    public StatusItemLambda(int kind, List items) {
        super(4);
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        t.d_2 lazyItemScope = (t.d_2) obj;
        int index = ((Number) obj2).intValue();
        J.p_2 composer = (J.p_2) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        // When changed has neither bit of mask 6 set, dirty takes 4 or 2 from composer.f on the
        // scope.
        if ((changed & 6) == 0) {
            dirty = (composer.f(lazyItemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Example: changed 0x90 with composer.f false gives dirty 0x92, and composer.d is not
        // asked because bit 0x10 is already set. 0x92 & 0x93 is 146, so the texts are skipped only
        // if composer.B() is also true. Only changed can supply bit 0x80, so with changed 0 the
        // texts are always drawn.
        if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.B()) {
            composer.P();
        } else {
            // optString gives an empty string for a missing type or text key, so such an event
            // still draws two empty lines.
            JSONObject event = (JSONObject) this.items.get(index);
            composer.U(-425106349);
            G.I2.b(event.optString("type"), null, AppTheme.currentColors(composer).textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            G.I2.b(event.optString("text"), null, AppTheme.currentColors(composer).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            composer.p(false);
        }
        return Unit.INSTANCE;
    }
}
