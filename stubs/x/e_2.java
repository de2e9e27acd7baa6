// Stand-in: androidx.compose.foundation.shape.RoundedCornerShapeKt under its shrunk name: a(dp) is
// RoundedCornerShape(dp), field a CircleShape.
package x;

public final class e_2 {
    /**
     * The corners here are 50 dp, while Compose's CircleShape uses 50 percent corners.
     */
    public static final d_2 a = a(50f);

    private e_2() {
    }

    public static d_2 a(float dp) {
        b_2 corner = new b_2(dp);
        return new d_2(corner, corner, corner, corner);
    }
}
