// Stand-in: androidx.compose.ui.focus.FocusPropertiesModifierNode under its shrunk name (a marker).
package a0;

public interface m_2 {
}
