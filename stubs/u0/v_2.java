// Stand-in: androidx.compose.ui.input.pointer.PositionCalculator under its shrunk name: F is
// screenToLocal for a packed position.
package u0;

public interface v_2 {
    long F(long positionOnScreen);
}
