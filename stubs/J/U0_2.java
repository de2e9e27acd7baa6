// Stand-in: androidx.compose.ui.graphics.vector.PathBuilder under its shrunk name. The commands are
// accepted and d (the node list) stays empty: nothing is drawn here.
package J;

import java.util.ArrayList;

public class U0_2 {
    public final ArrayList d = new ArrayList();

    public U0_2(int capacity) {
    }

    /**
     * Each command hands back the builder without adding a node, so d stays empty, while Compose's
     * PathBuilder appends a PathNode per call.
     */
    public U0_2 j(float x, float y) { return this; }

    public U0_2 h(float x, float y) { return this; }

    public U0_2 i(float dx, float dy) { return this; }

    public U0_2 f(float x) { return this; }

    public U0_2 g(float dx) { return this; }

    public U0_2 n(float y) { return this; }

    public U0_2 o(float dy) { return this; }

    public U0_2 d(float x1, float y1, float x2, float y2, float x3, float y3) { return this; }

    public U0_2 e(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) { return this; }

    public U0_2 l(float dx1, float dy1, float dx2, float dy2) { return this; }

    public U0_2 c() { return this; }
}
