// Stand-in: androidx.compose.ui.graphics.AndroidImageBitmap under its shrunk name: holds the bitmap.
package c0;

public final class g_2 {
    public final android.graphics.Bitmap bitmap;

    public g_2(android.graphics.Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
