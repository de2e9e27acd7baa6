// Stand-in: androidx.compose.ui.focus.FocusEventModifierNode under its shrunk name; E is onFocusEvent.
package a0;

public interface c_2 {
    void E(r_2 state);
}
