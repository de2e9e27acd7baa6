/*
 * Adapts three composables that take only flags and a composer to the Function2 shape, so a caller
 * can invoke them with the composer as the first argument. The variant fixed at construction picks
 * the same composable on every call: 0 draws ChatSupport.divider, 1
 * SettingsScreensKt.DesktopOnlyNotice.
 */
package app.chat4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Which composable runs is picked by variant. All three get the stored flags with bit 0 set, and
 * obj2 is ignored.
 */
public final class StaticContent implements Function2 {
    public final int variant;
    public final int changed;

    /**
     * The first argument is the flags and the second is the variant, the reverse of the field
     * order.
     */
    public StaticContent(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // obj must be a J.p_2; anything else fails this cast with a ClassCastException
                // before anything is drawn.
                J.p_2 composer = (J.p_2) obj;
                app.chat.ChatSupport.divider(J.d_2.W(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 1:
                J.p_2 composer2 = (J.p_2) obj;
                app.ui2.SettingsScreensKt.DesktopOnlyNotice(J.d_2.W(this.changed | 1), composer2);
                return Unit.INSTANCE;
            // Any variant other than 0 or 1, negative ones included, lands here and draws
            // LoadingIndicator.
            default:
                J.p_2 composer3 = (J.p_2) obj;
                app.ui2.SettingsScreensKt.LoadingIndicator(J.d_2.W(this.changed | 1), composer3);
                return Unit.INSTANCE;
        }
    }
}
