// Stand-in: androidx.compose.ui.graphics.ColorKt under its shrunk name: c Color(argb int),
// d Color(argb long), a RectangleShape. A colour is packed as argb << 32 (sRGB). v: Matrix.setFrom(an
// android.graphics.Matrix), which R8 merged into it, filling a float[16] as c0.B_2 keeps it.
package c0;

public final class H_2 {
    public static final H0.F_2 a = new H0.F_2() {
    };

    private H_2() {
    }

    public static long c(int argb) {
        return (argb & 0xffffffffL) << 32;
    }

    public static long d(long argb) {
        return (argb & 0xffffffffL) << 32;
    }

    public static void v(android.graphics.Matrix source, float[] matrix) {
        float[] v = new float[9];
        source.getValues(v);
        matrix[0] = v[android.graphics.Matrix.MSCALE_X];
        matrix[1] = v[android.graphics.Matrix.MSKEW_Y];
        matrix[2] = 0f;
        matrix[3] = v[android.graphics.Matrix.MPERSP_0];
        matrix[4] = v[android.graphics.Matrix.MSKEW_X];
        matrix[5] = v[android.graphics.Matrix.MSCALE_Y];
        matrix[6] = 0f;
        matrix[7] = v[android.graphics.Matrix.MPERSP_1];
        matrix[8] = 0f;
        matrix[9] = 0f;
        matrix[10] = 1f;
        matrix[11] = 0f;
        matrix[12] = v[android.graphics.Matrix.MTRANS_X];
        matrix[13] = v[android.graphics.Matrix.MTRANS_Y];
        matrix[14] = 0f;
        matrix[15] = v[android.graphics.Matrix.MPERSP_2];
    }
}
