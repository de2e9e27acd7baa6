// Stand-in: androidx.compose.ui.focus.FocusOwnerImpl under its shrunk name; a() is clearFocus
// (nothing holds focus here), f the root focus target, c onClearFocusForOwner (clears focus).
package androidx.compose.ui.focus;

import kotlin.jvm.functions.Function0;

public class b_2 implements a0.g_2 {
    public final a0.s_2 f = new a0.s_2();
    public final Function0 c = () -> a(8, true, false);

    /**
     * Clears nothing and reports success for any arguments.
     */
    public boolean a(int focusDirection, boolean force, boolean refreshFocusEvents) {
        return true;
    }
}
