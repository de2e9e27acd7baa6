// Stand-in: androidx.compose.ui.graphics.AndroidImageBitmap under its shrunk name: holds the bitmap. It is
// the ImageBitmap that Kotlin code takes (Bitmap.asImageBitmap makes one).
package c0;

public final class g_2 implements androidx.compose.ui.graphics.ImageBitmap {
    public final android.graphics.Bitmap bitmap;

    public g_2(android.graphics.Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public android.graphics.Bitmap getBitmap() {
        return bitmap;
    }
}
