// Stand-in: the material3 functions R8 merged under one shrunk name: a AlertDialog, b Button,
// c Card, d IconToggleButton, f TextButton, g CardDefaults.cardColors, h MaterialTheme.typography.
// Controls are recorded with their action; containers run their content. The last int is the
// $default mask (bit i set: parameter i takes its default).
package G;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class E0_2 {
    private static final int BUTTON = 0x42544e;
    private static final int CARD = 0x43415244;
    private static final int DIALOG = 0x44494c47;
    private static final int TOGGLE = 0x54474c;

    private E0_2() {
    }

    public static void a(Function0 onDismissRequest, Object confirmButton, V.q_2 modifier, Object dismissButton, Object icon,
            Object title, Object text, Object shape, long containerColor, long iconColor, long titleColor, long textColor,
            float tonalElevation, Object properties, J.p_2 composer, int changed, int changed1, int mask) {
        // The dialog is recorded inline and onDismissRequest is never called, unlike material3,
        // which shows it in its own window and calls it on a tap outside or back.
        host.Record.open(composer, DIALOG, "dialog", Slots.given(mask, 2) ? modifier : null);
        Slots.run(Slots.given(mask, 4) ? icon : null, composer);
        Slots.run(Slots.given(mask, 5) ? title : null, composer);
        Slots.run(Slots.given(mask, 6) ? text : null, composer);
        Slots.run(confirmButton, composer);
        Slots.run(Slots.given(mask, 3) ? dismissButton : null, composer);
        host.Record.end(composer);
    }

    public static void b(Function0 onClick, V.q_2 modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object interactionSource, Object content, J.p_2 composer, int changed, int mask) {
        button(onClick, modifier, enabled, content, composer, mask);
    }

    public static void f(Function0 onClick, V.q_2 modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object interactionSource, Object content, J.p_2 composer, int changed, int mask) {
        button(onClick, modifier, enabled, content, composer, mask);
    }

    private static void button(Function0 onClick, V.q_2 modifier, boolean enabled, Object content, J.p_2 composer, int mask) {
        // Shape, colours, elevation, border, padding and interactionSource are dropped here, while
        // material3 uses them to style the button.
        host.Record.control(composer, BUTTON, onClick, !Slots.given(mask, 2) || enabled, null,
                Slots.given(mask, 1) ? modifier : null);
        Slots.run(content, s.c0_2.INSTANCE, composer);
        host.Record.end(composer);
    }

    public static void c(V.q_2 modifier, Object shape, D colors, Object elevation, Object border, Object content,
            J.p_2 composer, int changed, int mask) {
        host.Record.open(composer, CARD, "card", Slots.given(mask, 0) ? modifier : null);
        Slots.run(content, s.t_2.INSTANCE, composer);
        host.Record.end(composer);
    }

    public static void d(boolean checked, Function1 onCheckedChange, V.q_2 modifier, boolean enabled, Object colors,
            Object interactionSource, Object content, J.p_2 composer, int changed) {
        host.Node node = host.Record.control(composer, TOGGLE, () -> onCheckedChange.invoke(!checked), enabled, null, modifier);
        node.checked = checked;
        Slots.run(content, composer);
        host.Record.end(composer);
    }

    public static D g(long containerColor, J.p_2 composer) {
        return new D(containerColor);
    }

    public static O2 h(J.p_2 composer) {
        return (O2) composer.k(P2.a);
    }
}
