// Stand-in: androidx.compose.ui.graphics.Matrix (a float[16], row-major) under its shrunk name: d reset to
// identity, i translate by (x, y).
package c0;

public final class B_2 {
    private B_2() {
    }

    public static void d(float[] matrix) {
        for (int index = 0; index < 16; index++) {
            matrix[index] = index % 5 == 0 ? 1f : 0f;
        }
    }

    public static void i(float[] matrix, float x, float y) {
        float t0 = matrix[0] * x + matrix[4] * y + matrix[12];
        float t1 = matrix[1] * x + matrix[5] * y + matrix[13];
        float t2 = matrix[2] * x + matrix[6] * y + matrix[14];
        float t3 = matrix[3] * x + matrix[7] * y + matrix[15];
        matrix[12] = t0;
        matrix[13] = t1;
        matrix[14] = t2;
        matrix[15] = t3;
    }
}
