// Stand-in: androidx.compose.ui.graphics.Path under its shrunk name (no geometry is kept).
package c0;

public class j_2 {
}
