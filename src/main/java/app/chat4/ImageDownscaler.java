/*
 * Coroutine body that decodes an image file at reduced size and returns it wrapped in c0.g_2. A
 * first decode reads only the bounds, a power-of-two sample size is chosen from them, and a second
 * decode applies it. The result is null when decoding yields no bitmap or throws. i creates a
 * fresh instance for a continuation and stores its first argument in bitmapSource; g builds one
 * that way and runs k with Unit.
 */
package app.chat4;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.ui2.SettingsScreensKt;
import java.io.File;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class ImageDownscaler extends y1.i_2 implements Function2 {

    public Object bitmapSource;
    public final File file;

    public ImageDownscaler(File file, w1.d_2 continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final w1.d_2 i(Object obj, w1.d_2 continuation) {
        ImageDownscaler imageDownscaler = new ImageDownscaler(this.file, continuation);
        imageDownscaler.bitmapSource = obj;
        return imageDownscaler;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((ImageDownscaler) i((O1.w_2) obj, (w1.d_2) obj2)).k(Unit.INSTANCE);
    }

    @Override
    public final Object k(Object obj) {
        ResultKt.throwOnFailure(obj);
        O1.w_2 scope = (O1.w_2) this.bitmapSource;
        File file = this.file;
        Object result = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this call fills only outWidth and outHeight and keeps
            // no pixels.
            BitmapFactory.decodeFile(file.getPath(), options);
            int width = options.outWidth;
            int height = options.outHeight;
            int sampleSize = 1;
            // Halve until the longer side fits within 1400 px
            while (Math.max(width, height) / sampleSize > 1400) {
                // Example: 4000x3000 gives 4000/1 = 4000, then 4000/2 = 2000, then 4000/4 = 1000,
                // so sampleSize ends at 4.
                sampleSize *= 2;
            }
            String path = file.getPath();
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options2);
            result = bitmap != null ? new c0.g_2(bitmap) : null;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // A null bitmap yields null. A caught throwable goes through createFailure, and if that
        // yields a kotlin.Result.Failure, null is returned instead.
        return !(result instanceof kotlin.Result.Failure) ? result : null;
    }
}
