// Stand-in: androidx.compose.ui.focus.FocusOwnerImpl under its shrunk name; a() is clearFocus
// (nothing holds focus here).
package androidx.compose.ui.focus;

public class b_2 implements a0.g_2 {
    public boolean a(int focusDirection, boolean force, boolean refreshFocusEvents) {
        return true;
    }
}
