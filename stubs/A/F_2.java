// Stand-in: the spline-based float decay spec under its shrunk name, made for a screen density (no
// animation runs here; it keeps the density).
package A;

public final class F_2 {
    public final androidx.compose.ui.unit.Density a;

    public F_2(androidx.compose.ui.unit.Density density) {
        this.a = density;
    }
}
