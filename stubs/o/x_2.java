// Stand-in: androidx.compose.foundation.CombinedClickableElement under its shrunk name; the click
// action and enabled flag are read by V.a_2.b (long and double clicks are not recorded).
package o;

import kotlin.jvm.functions.Function0;

public final class x_2 {
    public final boolean enabled;
    public final Function0 onLongClick;
    public final Function0 onClick;

    public x_2(boolean enabled, String onClickLabel, Object role, String onLongClickLabel, Function0 onLongClick,
            Function0 onDoubleClick, Function0 onClick) {
        // Labels, role and onDoubleClick are dropped, unlike the library's element.
        this.enabled = enabled;
        this.onLongClick = onLongClick;
        this.onClick = onClick;
    }
}
