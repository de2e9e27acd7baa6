// Stand-in: androidx.compose.ui.focus.FocusTargetNode under its shrunk name: H0() its focus state, K0()
// invalidateFocus (nothing holds focus here: a detached target goes back to Inactive).
package a0;

public class s_2 extends V.p_2 {
    public r_2 state = r_2.Inactive;

    public r_2 H0() {
        return state;
    }

    public void K0() {
        if (!p) {
            state = r_2.Inactive;
        }
    }
}
