// Stand-in: androidx.compose.ui.platform.AndroidComposeView under its shrunk name: the View focus calls and
// x(), which the merged Function0 (DispatchAction kinds 7 and 8) calls, and F, its screenToLocal for a
// packed position (it is the pointer input's PositionCalculator).
package u0;

import kotlin.jvm.functions.Function0;

public interface v_2 {
    boolean isFocused();

    boolean hasFocus();

    void clearFocus();

    Object x();

    long F(long positionOnScreen);
}
