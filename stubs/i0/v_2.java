// Stand-in for the composables R8 merged under one shrunk name: h an icon button (icon, description,
// action), i LazyColumn$default (its content builds a host.LazyItems whose items are all composed),
// q a plain text, s a logo stroke (nothing drawn), t a text field (value, change action, label).
package i0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class v_2 {
    private static final int ICON_BUTTON = 0x49434f4e;
    private static final int LAZY_COLUMN = 0x4c415a59;

    private v_2() {
    }

    public static void h(e_2 icon, String contentDescription, Function0 onClick, V.q_2 modifier, long tint, boolean enabled,
            J.p_2 composer, int changed, int mask) {
        host.Record.control(composer, ICON_BUTTON, onClick, (mask & 32) != 0 || enabled, contentDescription,
                (mask & 8) != 0 ? null : modifier);
        host.Record.end(composer);
    }

    public static void i(V.q_2 modifier, Object state, Object contentPadding, boolean reverseLayout, Object arrangement,
            Object alignment, Object flingBehavior, boolean userScrollEnabled, Function1 content, J.p_2 composer, int changed,
            int mask) {
        host.LazyItems items = new host.LazyItems();
        // Every item is composed, in the order given, whatever the viewport, where LazyColumn
        // composes only the items in view; state, contentPadding, reverseLayout, flingBehavior and
        // userScrollEnabled are ignored here.
        content.invoke(items);
        host.Record.open(composer, LAZY_COLUMN, "list", (mask & 1) != 0 ? null : modifier);
        items.compose(composer);
        host.Record.end(composer);
    }

    public static void q(String text, V.q_2 modifier, J.p_2 composer, int changed) {
        host.Record.text(composer, text, modifier);
    }

    public static void s(e0.d_2 scope, long color, float unit, float x, float y, float length, float scale) {
    }

    public static void t(String value, Function1 onValueChange, String label, V.q_2 modifier, boolean singleLine, int minLines,
            int maxLines, int keyboard, Object trailing, J.p_2 composer, int changed, int mask) {
        host.Record.field(composer, label, value, onValueChange, true, (mask & 8) != 0 ? null : modifier);
    }
}
