// Stand-in: androidx.compose.ui.platform.AndroidComposeView under its shrunk name: the View focus calls and
// x(), which the merged Function0 (DispatchAction kinds 7 and 8) calls.
package u0;

public interface v_2 {
    boolean isFocused();

    boolean hasFocus();

    void clearFocus();

    Object x();
}
