// Stand-in: androidx.compose.ui.graphics.drawscope.DrawScope under its shrunk name; b() is the size
// (nothing is drawn here, so the size is zero).
package e0;

public interface d_2 {
    default long b() {
        return 0L;
    }
}
