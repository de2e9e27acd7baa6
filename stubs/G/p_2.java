// Stand-in: material3 MenuKt under its shrunk name: a DropdownMenu (its content runs only while
// expanded), b DropdownMenuItem (a recorded control; bit 5 of the mask = enabled default).
package G;

import kotlin.jvm.functions.Function0;

public final class p_2 {
    private static final int MENU = 0x4d454e55;
    private static final int ITEM = 0x4954454d;

    private p_2() {
    }

    public static void a(boolean expanded, Function0 onDismissRequest, V.q_2 modifier, long offset, Object scrollState,
            Object properties, Object shape, long containerColor, float tonalElevation, float shadowElevation, Object border,
            Object content, J.p_2 composer, int changed, int changed1, int mask) {
        // Content stops at once when collapsed, while material3 keeps its popup through the exit
        // animation and shows it in a separate window.
        if (!expanded) {
            return;
        }
        host.Record.open(composer, MENU, "menu", Slots.given(mask, 2) ? modifier : null);
        Slots.run(content, s.t_2.INSTANCE, composer);
        host.Record.end(composer);
    }

    public static void b(Object text, Function0 onClick, V.q_2 modifier, Object leadingIcon, Object trailingIcon,
            boolean enabled, Object colors, Object contentPadding, Object interactionSource, J.p_2 composer, int changed,
            int mask) {
        host.Record.control(composer, ITEM, onClick, !Slots.given(mask, 5) || enabled, null,
                Slots.given(mask, 2) ? modifier : null);
        Slots.run(Slots.given(mask, 3) ? leadingIcon : null, composer);
        Slots.run(text, composer);
        Slots.run(Slots.given(mask, 4) ? trailingIcon : null, composer);
        host.Record.end(composer);
    }
}
