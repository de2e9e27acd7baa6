// Stand-in: androidx.core.provider.FontRequestWorker.TypefaceResult under its shrunk name: a the typeface,
// b the result code (0 = found).
package b1;

public final class g_2 {
    public final android.graphics.Typeface a;
    public final int b;

    public g_2(android.graphics.Typeface a, int b) {
        this.a = a;
        this.b = b;
    }
}
