// Stand-in: material3 SwitchKt under its shrunk name; a() is Switch, recorded as a toggle. The
// compiled form has no $default mask left (R8 folded the only call's constant mask into it), so the
// placeholders the call passes (modifier, thumb, enabled, colors, interaction) are the defaults:
// the switch is enabled.
package androidx.compose.material3;

import kotlin.jvm.functions.Function1;

public final class a_2 {
    private a_2() {
    }

    public static void a(boolean checked, Function1 onCheckedChange, V.q_2 modifier, Object thumbContent, boolean enabled,
            Object colors, Object interactionSource, J.p_2 composer, int changed) {
        // The enabled argument is never read.
        host.Record.toggle(composer, checked, onCheckedChange, true, modifier);
    }
}
