/*
 * Deletes a chat thread and its messages' attachment files inside one SQLite transaction, records
 * the deletion for sync, then triggers a refresh. k first reads the thread's account_id, then
 * removes the attachment files selected by thread and deletes the threads row. When an account is
 * known, it replaces any queued per-message sync deletions with one thread-level entry.
 * setTransactionSuccessful is reached only if every step returns normally; otherwise
 * endTransaction rolls the database changes back. The search refresh and SyncManager.pollSoon run
 * only after endTransaction.
 */
package app.chat2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.chat3.ChatDatabase;
import remote.SyncManager;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

public final class DeleteThread extends y1.i_2 implements Function2 {

    public final ChatViewModel repository;

    public final String threadId;

    public DeleteThread(ChatViewModel viewModel, String threadId, w1.d_2 continuation) {
        super(2, continuation);

        this.threadId = threadId;
        this.repository = viewModel;
    }

    public final Object g(Object o1, Object o2) {
        return ((DeleteThread) this.i(o1, (w1.d_2) o2))
                .k(Unit.INSTANCE);
    }

    public final w1.d_2 i(Object value, w1.d_2 continuation) {
        return new DeleteThread(this.repository,
                this.threadId, continuation);
    }

    public final Object k(Object result) {
        ResultKt.throwOnFailure(result);

        ChatDatabase store = this.repository.chatStore;
        SQLiteDatabase db = store.getWritableDatabase();

        db.beginTransaction();
        try {
            String accountId;
            Cursor cursor = db.rawQuery("SELECT account_id FROM threads WHERE id=?",
                    new String[]{this.threadId});
            try {
                // A missing thread row leaves accountId null, which skips the sync bookkeeping
                // below but still runs both deletes.
                if (cursor.moveToFirst()) {
                    accountId = cursor.getString(0);
                } else {
                    accountId = null;
                }
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);

            store.deleteAttachmentFiles("SELECT attachments FROM messages WHERE thread_id=?",
                    new String[]{this.threadId});
            db.delete("threads", "id=?", new String[]
                    {this.threadId});
            // Record the thread deletion for sync, replacing any per-message deletions of it.
            if (accountId != null) {
                db.delete("sync_deletes", "account_id=? AND thread_id=? AND kind='message'",
                        new String[]{accountId, this.threadId});
                // OR IGNORE makes SQLite skip the row instead of failing when it would break a
                // constraint; thread-level entries use an empty message_uid.
                db.execSQL("INSERT OR IGNORE INTO sync_deletes(account_id, kind, thread_id, message_uid) VALUES(?, 'thread', ?, '')",
                        new String[]{accountId, this.threadId});
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        ChatViewModel.refreshSearchResults(this.repository);
        SyncManager.pollSoon(this.repository.syncManager);
        return Unit.INSTANCE;
    }
}
