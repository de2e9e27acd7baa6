// Stand-in: androidx.compose.ui.unit.LayoutDirection under its shrunk name.
package O0;

public enum k_2 {
    a,
    b,
}
