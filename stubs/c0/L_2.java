// Stand-in: androidx.compose.ui.graphics.Shape under its shrunk name: i is createOutline(size,
// layoutDirection, density).
package c0;

public interface L_2 {
    F_2 i(long size, O0.k_2 layoutDirection, O0.b_2 density);
}
