// Stand-in: androidx.compose.ui.focus.FocusManager under its shrunk name.
package a0;

public interface g_2 {
}
