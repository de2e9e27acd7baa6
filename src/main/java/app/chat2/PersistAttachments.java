/*
 * Copies a message's image attachments into new files in the chat store and keeps its other
 * attachments as they are. It then calls chatStore.deleteMessagesFrom with the account id and the
 * message's id, and returns the kept list. Image attachments whose path is null, or is not an
 * existing regular file, are left out of the result. g runs k on a fresh instance built through i.
 */
package app.chat2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.chat3.Attachment;
import app.chat3.ChatDatabase;
import app.chat3.ChatMessage;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class PersistAttachments extends y1.i_2 implements Function2 {


    public final ChatMessage attachments;

    public final ChatViewModel repository;

    public final String accountId;


    public PersistAttachments(String accountId, w1.d_2 completion, ChatViewModel repository, ChatMessage message) {
        super(2, completion);

        this.accountId = accountId;
        this.repository = repository;
        this.attachments = message;
    }

    public final Object g(Object value, Object completionValue) {

        PersistAttachments continuation = (PersistAttachments) this.i(value, (w1.d_2) completionValue);

        kotlin.Unit completion = Unit.INSTANCE;
        return continuation.k(completion);
    }


    public final w1.d_2 i(Object value, w1.d_2 completion) {

        PersistAttachments request = new PersistAttachments
                (this.accountId, completion, repository, this.attachments);
        return request;
    }


    public final Object k(Object result) {

        ResultKt.throwOnFailure(result);

        ArrayList kept = new ArrayList();

        Iterator iterator = ((Iterable) this.attachments.attachments).iterator();
        while (iterator.hasNext()) {

            Object copy, element = iterator.next();
            Attachment attachment = (Attachment) element;
            // Image files are copied into the attachment store; missing ones are dropped.
            if (attachment.isImage()) {
                String source = attachment.path;
                if (source != null) {

                    File file;
                    File candidate = new File(source);
                    // isFile is false for directories and missing paths, so either case is treated
                    // like a null path and the attachment is dropped.
                    if (candidate.isFile()) {
                        file = candidate;
                    } else {
                        file = null;
                    }

                    if (file != null) {
                        ChatDatabase db = repository.chatStore;

                        String extension;
                        extension = FilesKt.getExtension(file);

                        File target = db.newAttachmentFile(extension);
                        // With overwrite false, copyTo throws if the target already exists; 8192
                        // is the copy buffer size in bytes.
                        FilesKt.copyTo(file, target, false, 8192);
                        // The kept entry points at the new copy instead of the source path.
                        copy = Attachment.withPath(attachment, target.getPath());
                    } else {
                        copy = null;
                    }

                } else {
                    copy = null;
                }

            } else {
                copy = attachment;

            }

            if (copy != null) {

                kept.add(copy);
            }

        }
        // This runs after the loop, so any exception while copying leaves the stored messages in
        // place.
        repository.chatStore.deleteMessagesFrom
                (this.accountId, this.attachments.id);

        return kept;
    }
}
