// Stand-in: a semantics node under its shrunk name: e() is its bounds in the root, whose b() is
// their centre.
package A0;

public class o_2 {
    public final Bounds bounds;

    public o_2(float left, float top, float right, float bottom) {
        this.bounds = new Bounds(left, top, right, bottom);
    }

    public final Bounds e() {
        return bounds;
    }

    public static final class Bounds {
        public final float left, top, right, bottom;

        public Bounds(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public final androidx.compose.ui.geometry.Offset b() {
            return new androidx.compose.ui.geometry.Offset((left + right) / 2f, (top + bottom) / 2f);
        }
    }
}
