/*
 * Reads each attachment file of a chat message and writes it into the shared JSONObject as a
 * base64 data URL. The first attachment goes under "image" and later ones under "end_image". Later
 * ones are written only when the VideoModel is non-null with hasEndImage set, and each overwrites
 * the previous value, so the last one that qualifies is kept. g builds a fresh instance through i
 * with the given continuation and runs k with Unit.
 */
package app.chat2;

import android.util.Base64;

import java.io.File;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.chat3.Attachment;
import app.chat3.ChatException;
import app.chat3.ChatMessage;
import app.chat3.ErrorKind;
import app.chat3.VideoModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class AttachImagesToJson extends y1.i_2 implements Function2 {

    public final ChatMessage attachments;

    public final VideoModel account;

    public final JSONObject json;

    public AttachImagesToJson(ChatMessage message,
                              VideoModel account, JSONObject json, w1.d_2 continuation) {
        super(2, continuation);
        this.attachments = message;
        this.account = account;
        this.json = json;
    }

    public final Object g(Object o1, Object o2) {
        return ((AttachImagesToJson) this.i(o1, (w1.d_2) o2))
                .k(Unit.INSTANCE);
    }

    public final w1.d_2 i(Object value, w1.d_2 continuation) {
        return new AttachImagesToJson(this.attachments, this.account,
                this.json, continuation);
    }

    public final Object k(Object result) {
        ResultKt.throwOnFailure(result);
        Iterable items = (Iterable) this.attachments.attachments;

        Iterator iterator = items.iterator();

        int index = 0;

        while (iterator.hasNext()) {
            Object element = iterator.next();
            // current is the zero-based position taken before the increment; it turns negative
            // only if index wraps past Integer.MAX_VALUE, which throwIndexOverflow reports.
            int current = index++;
            if (current < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Attachment attachment = (Attachment) element;

            String path = attachment.path;
            // A null path aborts with a Client ChatException, thrown unchecked; entries already
            // put into json stay there.
            if (path == null) {
                throw sneakyThrow(new ChatException(ErrorKind.Client,
                        "The attached picture is missing.", 0));
            }
            byte[] bytes =
                    FilesKt.readBytes(new File(path));
            // The limit of 4194304 bytes (4 × 1024 × 1024) is checked for every attachment,
            // including ones skipped just below, so an oversized later picture still fails the
            // whole call.
            if (bytes.length > 4194304) {
                throw sneakyThrow(new ChatException(ErrorKind.Client,
                        "Video pictures must be under 4 MB.", 0));
            }

            // Only the first picture is always sent; later ones need a model with an end image.
            if (current != 0) {

                if (account == null || !account.hasEndImage) {
                    continue;
                }
            }
            String key = current == 0 ? "image" : "end_image";
            // Flag 2 is Base64.NO_WRAP, so the text has no line breaks inside the data URL.
            String base64 = Base64.encodeToString(bytes, 2);


            StringBuilder builder = new StringBuilder();
            // Example: mime image/png with the bytes "ABC" gives data:image/png;base64,QUJD.
            builder.append("data:").append(attachment.mime).append(";base64,")
            ;
            builder.append(base64);

            String encoded = builder.toString();

            try {
                json.put(key, encoded);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        return Unit.INSTANCE;
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
