/*
 * Writes a local file to a content Uri. k opens the Uri's output stream through the context's
 * content resolver, opens the File for reading, and returns as a Long the long that f2.k_2.k gives
 * for the two streams with 8192. g builds a fresh copy through i and runs that copy's k with Unit.
 * i ignores its first argument and keeps context, uri and file.
 */
package app.chat4;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

public final class FileCopyTask extends y1.i_2 implements Function2 {
   public final Context context;
   public final Uri uri;
   public final File file;

   public FileCopyTask(Context context, Uri uri, File file, w1.d_2 continuation) {
      super(2, continuation);
      this.context = context;
      this.uri = uri;
      this.file = file;
   }

   @Override
   public final Object g(Object scope, Object continuation) {
      return ((FileCopyTask) this.i((O1.w_2) scope, (w1.d_2) continuation)).k(Unit.INSTANCE);
   }

   @Override
   public final w1.d_2 i(Object value, w1.d_2 continuation) {
      Uri uri = this.uri;
      File file = this.file;
      return new FileCopyTask(this.context, uri, file, continuation);
   }

   @Override
   public final Object k(Object result) {
      try {
         // If a failed result is passed in, it is rethrown here before any stream is opened.
         ResultKt.throwOnFailure(result);
         OutputStream output = this.context.getContentResolver().openOutputStream(this.uri);
         // openOutputStream may return null, and that case becomes an IOException before the input
         // file is touched.
         if (output == null) {
            throw new IOException("Could not open the selected download.");
         }

         // Both streams are closed with the failure that ended the copy, if any.
         Throwable outputFailure = null;
         try {
            FileInputStream input = new FileInputStream(this.file);
            Throwable inputFailure = null;
            try {
               return Long.valueOf(f2.k_2.k(input, output, 8192));
            } catch (Throwable failure) {
               inputFailure = failure;
               throw failure;
            } finally {
               CloseableKt.closeFinally(input, inputFailure);
            }
         } catch (Throwable failure) {
            outputFailure = failure;
            throw failure;
         } finally {
            CloseableKt.closeFinally(output, outputFailure);
         }
      } catch (Throwable thrown) {
         // Every Throwable, checked ones included, leaves k as the same object without being
         // wrapped.
         throw sneakyThrow(thrown);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
