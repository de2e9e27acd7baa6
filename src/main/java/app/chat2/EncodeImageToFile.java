/*
 * Checks that generated image bytes decode to a bitmap of acceptable size, then writes the
 * original bytes unchanged into a new attachment file and returns that File. k first reads only
 * the header to get the dimensions and MIME type. It then does a real, downsampled decode purely
 * as a readability test and recycles the bitmap at once. The file extension follows the detected
 * MIME type, and failures surface as Server ChatExceptions thrown unchecked.
 */
package app.chat2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import app.chat3.ChatDatabase;
import app.chat3.ChatException;
import app.chat3.ErrorKind;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class EncodeImageToFile extends y1.i_2 implements Function2 {


    public final byte[] bytes;

    public final ChatViewModel repository;

    public EncodeImageToFile(byte[] bytes, ChatViewModel repository,
                             w1.d_2 continuation) {

        super(2, continuation);

        this.bytes = bytes;

        this.repository = repository;

    }

    public final Object g(Object o1, Object o2) {
        return ((EncodeImageToFile)
                this.i(o1, (w1.d_2) o2)).k(Unit.INSTANCE);
    }


    public final w1.d_2 i(Object value, w1.d_2 continuation) {
        return new EncodeImageToFile(bytes,
                repository, continuation);
    }


    public final Object k(Object result) {

        ResultKt.throwOnFailure(result);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        byte[] bytes = this.bytes;
        BitmapFactory.decodeByteArray
                (bytes, 0, bytes.length, options);
        // Non-positive dimensions mean the header could not be read. The product is taken as long
        // so that, for example, 50000 × 50000 = 2.5e9 does not overflow int. Anything above
        // 32,000,000 pixels is rejected.
        if (options.outWidth <= 0 || options.outHeight <= 0 || (long) options.outWidth
                * (long) options.outHeight > 32_000_000L) {
            throw sneakyThrow(new ChatException(ErrorKind.Server,
                    "The generated image could not be opened.", 0));

        } else {
            // Halve the size until the longer side is at most 1600 pixels.
            int scale;
            // Example: for 5000 × 3000, 5000/1 and 5000/2 = 2500 exceed 1600 but 5000/4 = 1250
            // does not, so scale ends at 4; images already within 1600 keep scale 1.
            for (scale = 1; Math.max(options.outWidth, options.outHeight) / scale > 1600; scale *= 2) {


            }
            byte[] it = bytes;
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = scale;
            byte[] data = it;
            Bitmap bitmap = BitmapFactory.decodeByteArray(it, 0, it.length, options2);
            if (bitmap == null) {
                throw sneakyThrow(new ChatException(ErrorKind.Server,
                        "The generated image was unreadable. Please try again.", 0));

            } else {

                bitmap.recycle();
                ChatDatabase store;


                // Only image/jpeg and image/webp get their own extension; any other type,
                // including a null outMimeType, is saved as png.
                String extension = Intrinsics.areEqual(options.outMimeType, "image/jpeg") ? "jpg" : (Intrinsics.areEqual(options.outMimeType, "image/webp") ? "webp" : "png");

                store = this.repository.chatStore;
                File output = store.newAttachmentFile(extension);
                FilesKt.writeBytes(output, data);

                return output;
            }
        }

    }



    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
