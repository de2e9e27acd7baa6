// Stand-in: androidx.compose.ui.node.GlobalPositionAwareModifierNode under its shrunk name; o0 is
// onGloballyPositioned(coordinates).
package t0;

public interface q_2 {
    void o0(Object coordinates);
}
