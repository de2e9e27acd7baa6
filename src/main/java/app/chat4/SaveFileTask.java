package app.chat4;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that copies file into the document at uri. It returns a message string for the
 * user, never the byte count.
 */
public final class SaveFileTask extends y1.i_2 implements Function2 {
    public Object scope;
    public final Context context;
    public final Uri uri;
    public final File file;

    public SaveFileTask(Context context, Uri uri, File file, w1.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
        this.file = file;
    }

    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        // Builds a fresh task bound to the scope via i, then runs its body with Unit.INSTANCE.
        return ((SaveFileTask) i((O1.w_2) coroutineScope, (w1.d_2) continuation)).k(Unit.INSTANCE);
    }

    @Override
    public final w1.d_2 i(Object obj, w1.d_2 continuation) {
        Uri uri = this.uri;
        File file = this.file;
        // Each run gets its own instance carrying the same context, uri and file, plus the given
        // continuation and scope.
        SaveFileTask saveFileTask = new SaveFileTask(this.context, uri, file, continuation);
        saveFileTask.scope = obj;
        return saveFileTask;
    }

    @Override
    public final Object k(Object obj) {
        ResultKt.throwOnFailure(obj);
        O1.w_2 coroutineScope = (O1.w_2) this.scope;
        Context context = this.context;
        Uri uri = this.uri;
        File file = this.file;
        Object result;
        // Copies the file into the document the user picked; any failure becomes a failed result.
        try {
            OutputStream output = context.getContentResolver().openOutputStream(uri);
            // A null stream from openOutputStream becomes an IllegalStateException, so it ends in
            // the failure message like any other error.
            if (output == null) {
                throw new IllegalStateException("no output");
            }
            long copied;
            try {
                FileInputStream input = new FileInputStream(file);
                try {
                    // Copies in 8192-byte chunks.
                    copied = f2.k_2.k(input, output, 8192);
                } catch (Throwable failure) {
                    // On failure, the input is passed to CloseableKt.closeFinally with the throwable before
                    // rethrowing, and then the output is handled the same way. On success, both
                    // get null, input first.
                    CloseableKt.closeFinally(input, failure);
                    throw failure;
                }
                CloseableKt.closeFinally(input, null);
            } catch (Throwable failure) {
                CloseableKt.closeFinally(output, failure);
                throw failure;
            }
            CloseableKt.closeFinally(output, null);
            result = Long.valueOf(copied);
        } catch (Throwable failure) {
            result = ResultKt.createFailure(failure);
        }
        String tmp;
        // Success means s1.j_2.a finds no failure in result. The copied count is read but not used
        // in the message.
        if (s1.j_2.a(result) == null) {
            ((Number) result).longValue();
            tmp = "Saved to your chosen folder.";
        } else {
            tmp = "Could not save this file. Please try again.";
        }
        return tmp;
    }
}
