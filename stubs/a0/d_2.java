// Stand-in: androidx.compose.ui.focus.FocusEventModifierNodeKt under its shrunk name: o the state of an
// event node over several targets (no focus tree here: Inactive), A refreshFocusEventNodes (a target that
// is itself an event node is told its state).
package a0;

public final class d_2 {
    private d_2() {
    }

    public static r_2 o(c_2 node) {
        // This is always Inactive; Compose derives it from the node's focus targets.
        return r_2.Inactive;
    }

    public static void A(s_2 target) {
        if (target instanceof c_2) {
            ((c_2) target).E(target.H0());
        }
    }
}
