// Stand-in: Compose's matrix helpers under their shrunk name; t(matrix, other) is preTransform: matrix
// becomes other x matrix (4x4, row-major as androidx.compose.ui.graphics.Matrix keeps it).
package u0;

public final class O_2 {
    private O_2() {
    }

    public static void t(float[] matrix, float[] other) {
        float[] result = new float[16];
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 4; column++) {
                float sum = 0f;
                for (int k = 0; k < 4; k++) {
                    sum += other[row * 4 + k] * matrix[k * 4 + column];
                }
                result[row * 4 + column] = sum;
            }
        }
        System.arraycopy(result, 0, matrix, 0, 16);
    }
}
