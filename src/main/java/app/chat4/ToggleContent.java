/*
 * Picks one of two ApiHelpers calls for the same message: renderLabel when enabled is true,
 * MarkdownContent otherwise.
 */
package app.chat4;

import app.ui.ApiHelpers;
import kotlin.jvm.functions.Function2;
import J.p_2;
import kotlin.Unit;

public final class ToggleContent implements Function2 {
    public final boolean enabled;
    public final String message;

    public ToggleContent(String message, boolean enabled) {
        this.enabled = enabled;
        this.message = message;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        p_2 composer = (p_2)obj;
        if ((((Number)obj2).intValue() & 0x3) == 2 && composer.B()) {
            composer.P();
        } else {
            if (this.enabled) {
                // Each branch calls composer.U with its own integer, and both branches end with
                // composer.p(false), so exactly one U call precedes that p call.
                composer.U(-461335496);
                ApiHelpers.renderLabel(this.message, composer, 0);
            } else {
                composer.U(-461334697);
                ApiHelpers.MarkdownContent(this.message, null, composer, 0);
            }
            composer.p(false);
        }
        return Unit.INSTANCE;
    }
}
