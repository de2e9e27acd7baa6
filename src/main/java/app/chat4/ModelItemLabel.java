/*
 * Two-argument composable lambda that builds one label string from the captured ModelInfo's
 * availability and name and emits it.
 */
package app.chat4;

import G.I2;

import app.chat3.ModelInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The label of a model entry in a dropdown or a remote model list: a status mark and the model's
 * name ("●" available, "● Unavailable · " unavailable, "○" otherwise; as AccountScreens.modelDot).
 * Kind 1 is the only kind called.
 */
public final class ModelItemLabel implements Function2 {
    public final int kind;
    public final ModelInfo info;

    public ModelItemLabel(int kind, ModelInfo info) {
        this.kind = kind;
        this.info = info;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            default:
                J.p_2 composer = (J.p_2) obj;
                // The text is emitted unless the low two bits equal 2 and composer.B() is true; in
                // that case composer.P() is called instead.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    String availability = this.info.availability;
                    // "available".equals is used, so a null availability does not throw and gets
                    // ○, as does any value other than the two names. Example: availability
                    // "available" with name Alpha shows "● Alpha".
                    String dot = "available".equals(availability) ? "\u25cf" : "unavailable".equals(availability) ? "\u25cf Unavailable \u00b7 " : "\u25cb";
                    I2.b(dot + " " + this.info.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                }
                composer.P();
                break;
        }
        return Unit.INSTANCE;
    }
}
