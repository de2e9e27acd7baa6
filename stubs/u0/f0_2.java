// Stand-in: Compose's CalculateMatrixToWindow under its shrunk name; g fills matrix with the view's
// transform to the window.
package u0;

public interface f0_2 {
    void g(android.view.View view, float[] matrix);
}
