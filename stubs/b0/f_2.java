// Stand-in: androidx.compose.ui.geometry.Size under its shrunk name; d() is getMinDimension of a
// packed size (two floats).
package b0;

public final class f_2 {
    private f_2() {
    }

    public static float d(long packedSize) {
        float width = Float.intBitsToFloat((int) (packedSize >>> 32));
        float height = Float.intBitsToFloat((int) packedSize);
        return Math.min(Math.abs(width), Math.abs(height));
    }
}
