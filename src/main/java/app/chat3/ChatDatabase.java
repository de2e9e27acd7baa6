/*
 * Stores chat threads and their messages in a SQLite database at schema version 3, and keeps
 * attachment files in an attachments directory under the app's files directory. The update methods
 * and touchThread increment a ver column, and inserting a message also calls touchThread, so the
 * parent thread's updated_at and ver move forward. Messages are read in (created_at, id) order.
 * deleteMessagesFrom uses that same order to cut a thread from one message onward, removing
 * attachment files and recording deleted uids in sync_deletes inside one transaction. Attachments
 * are stored as JSON array text, written from Attachment.toJson and read back by parseAttachments.
 */
package app.chat3;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import app.sollanix.remote.RemoteSessions;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.io.CloseableKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** On-device SQLite persistence: threads, messages, and attachment files on disk. */
public final class ChatDatabase extends SQLiteOpenHelper {
    /**
     * Directory for attachment files. deleteAttachmentFiles removes only files whose parent equals
     * this File, and newAttachmentFile names files inside it.
     */
    public final File attachmentsDir;

    public ChatDatabase(Context context) {
        // The application context is passed so the helper keeps no reference to a shorter-lived
        // context. Version 3 here is what onUpgrade compares oldVersion against.
        super(context.getApplicationContext(), "talknova.db", null, 3);
        Intrinsics.checkNotNullParameter(context, "context");
        File file = new File(context.getApplicationContext().getFilesDir(), "attachments");
        // mkdirs returns false both when the directory already exists and when creation fails, and
        // construction continues in either case.
        file.mkdirs();
        this.attachmentsDir = file;
    }

    /** Inserts a message; bits 8, 16 and 32 of mask select the defaults for attachments, status and model. */
    public static long insertMessage$default(ChatDatabase chatDatabase, String threadId, String role, String content, List attachments, String status, String model, int mask) {
        // Example: mask 24 (8 + 16) stores an empty attachment list and status "ok" but keeps the
        // given model; mask 0 uses every argument as passed.
        if ((mask & 8) != 0) {
            attachments = CollectionsKt.emptyList();
        }
        if ((mask & 16) != 0) {
            status = "ok";
        }
        if ((mask & 32) != 0) {
            model = null;
        }
        Intrinsics.checkNotNullParameter(threadId, "threadId");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(attachments, "attachments");
        Intrinsics.checkNotNullParameter(status, "status");
        SQLiteDatabase writableDatabase = chatDatabase.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("thread_id", threadId);
        contentValues.put("role", role);
        contentValues.put("content", content);
        // New rows start with empty reasoning; updateContent can replace it later.
        contentValues.put("reasoning", "");
        ArrayList serialized = new ArrayList(CollectionsKt.collectionSizeOrDefault(attachments, 10));
        Iterator it = attachments.iterator();
        while (it.hasNext()) {
            serialized.add(((Attachment) it.next()).toJson());
        }
        // An empty attachment list is stored as "[]", which parseAttachments reads back as an
        // empty list.
        contentValues.put("attachments", new JSONArray(serialized).toString());
        contentValues.put("status", status);
        contentValues.put("model", model);
        contentValues.put("created_at", Long.valueOf(System.currentTimeMillis()));
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        // The uid is "and_" followed by the 32 hex characters of a random UUID with its four
        // dashes removed.
        contentValues.put("uid", "and_".concat(StringsKt.replace(uuid, "-", "", false)));
        // insertOrThrow throws on failure instead of returning -1, so touchThread runs only after
        // a successful insert. The value returned is the new row id.
        long rowId = writableDatabase.insertOrThrow("messages", null, contentValues);
        chatDatabase.touchThread(threadId);
        return rowId;
    }

    /**
     * On any exception the result is CollectionsKt.emptyList(). Entries parsed before the failure are dropped
     * rather than returned in part.
     */
    public static List parseAttachments(String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            IntRange indices = RangesKt.until(0, jsonArray.length());
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
            Iterator it = indices.iterator();
            while (((IntIterator) it).hasNext()) {
                JSONObject jsonObject = jsonArray.getJSONObject(((IntIterator) it).nextInt());
                Intrinsics.checkNotNullExpressionValue(jsonObject, "getJSONObject(...)");
                // Each array element must be a JSON object; an element of any other type throws
                // here and lands in the catch.
                arrayList.add(RemoteSessions.parseAttachment(jsonObject));
            }
            return arrayList;
        } catch (Exception e) {
            return CollectionsKt.emptyList();
        }
    }

    public final ConversationInfo createThread(String accountId, String title, String model, String id) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(id, "id");
        // One timestamp serves for created_at, updated_at and the returned info, so the new thread
        // sorts by that instant in listThreads.
        long now = System.currentTimeMillis();
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        contentValues.put("account_id", accountId);
        contentValues.put("title", title);
        contentValues.put("model", model);
        contentValues.put("pinned", (Integer) 0);
        contentValues.put("created_at", Long.valueOf(now));
        contentValues.put("updated_at", Long.valueOf(now));
        // The id comes from the caller. insertOrThrow throws if the row cannot be inserted, for
        // example on a constraint violation, and nothing is returned then.
        writableDatabase.insertOrThrow("threads", null, contentValues);
        return new ConversationInfo(id, title, model, now, false);
    }

    /**
     * Runs query with args and reads column 0 of each row as an attachments JSON array, deleting
     * the file behind each attachment path. Only files whose parent equals attachmentsDir,
     * compared as File paths, are deleted; a path elsewhere or written in another form is left
     * alone. The cursor is closed on both the normal and the exception path.
     */
    public final void deleteAttachmentFiles(String query, String[] args) {
        Cursor cursor = getReadableDatabase().rawQuery(query, args);
        try {
            while (cursor.moveToNext()) {
                String json = cursor.getString(0);
                // A null attachments column makes this check throw, which closes the cursor and
                // ends the loop.
                Intrinsics.checkNotNullExpressionValue(json, "getString(...)");
                Iterator it = parseAttachments(json).iterator();
                while (it.hasNext()) {
                    String path = ((Attachment) it.next()).path;
                    if (path != null) {
                        File file = new File(path);
                        if (!Intrinsics.areEqual(file.getParentFile(), this.attachmentsDir)) {
                            file = null;
                        }
                        if (file != null) {
                            file.delete();
                        }
                    }
                }
            }
            CloseableKt.closeFinally(cursor, null);
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable rethrown) {
                CloseableKt.closeFinally(cursor, th);
                throw rethrown;
            }
        }
    }

    /**
     * Deletes message fromMessageId and every later message in threadId, in the same (created_at,
     * id) order as getMessages, all in one transaction. Example: if the target has created_at 1000
     * and id 7, rows with created_at above 1000 go, and rows at exactly 1000 go when their id is 7
     * or more. If no message has that id in that thread, nothing is deleted and the transaction
     * still commits.
     */
    public final void deleteMessagesFrom(String threadId, long fromMessageId) {
        Intrinsics.checkNotNullParameter(threadId, "threadId");
        SQLiteDatabase writableDatabase = getWritableDatabase();
        writableDatabase.beginTransaction();
        try {
            Cursor cursor = writableDatabase.rawQuery("SELECT created_at FROM messages WHERE id=? AND thread_id=?", new String[]{String.valueOf(fromMessageId), threadId});
            Long createdAt;
            try {
                createdAt = !cursor.moveToFirst() ? null : Long.valueOf(cursor.getLong(0));
            } catch (Throwable th) {
                CloseableKt.closeFinally(cursor, th);
                throw th;
            }
            CloseableKt.closeFinally(cursor, null);
            if (createdAt != null) {
                // The four values match the placeholders in order: thread_id, created_at twice for
                // the two comparisons, then id. The same array serves the file query, the
                // sync_deletes insert and the delete.
                String[] args = {threadId, createdAt.toString(), createdAt.toString(), String.valueOf(fromMessageId)};
                // Attachment paths are read before the rows are deleted, since afterwards the JSON
                // naming the files is gone.
                deleteAttachmentFiles("SELECT attachments FROM messages WHERE thread_id=? AND (created_at>? OR (created_at=? AND id>=?))", args);
                Cursor accountCursor = writableDatabase.rawQuery("SELECT account_id FROM threads WHERE id=?", new String[]{threadId});
                String accountId;
                try {
                    accountId = !accountCursor.moveToFirst() ? null : accountCursor.getString(0);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(accountCursor, th);
                    throw th;
                }
                CloseableKt.closeFinally(accountCursor, null);
                // Deletions are recorded only for threads with a non-null account_id, and only for
                // messages whose uid is not null.
                if (accountId != null) {
                    // Remember the deleted messages for sync.
                    Object[] insertArgs = Arrays.copyOf(new String[]{accountId}, 5);
                    // insertArgs becomes accountId followed by the four args, matching the five
                    // placeholders of the INSERT ... SELECT.
                    System.arraycopy(args, 0, insertArgs, 1, 4);
                    Intrinsics.checkNotNull(insertArgs);
                    // INSERT OR IGNORE skips any row that would break a table constraint instead
                    // of aborting the statement.
                    writableDatabase.execSQL("INSERT OR IGNORE INTO sync_deletes(account_id, kind, thread_id, message_uid) SELECT ?, 'message', thread_id, uid FROM messages WHERE thread_id=? AND (created_at>? OR (created_at=? AND id>=?)) AND uid IS NOT NULL", insertArgs);
                }
                writableDatabase.delete("messages", "thread_id=? AND (created_at>? OR (created_at=? AND id>=?))", args);
            }
            // endTransaction commits only when this mark was set, so reaching here without an
            // exception is what makes the deletes permanent.
            writableDatabase.setTransactionSuccessful();
        } catch (Throwable th) {
            // On an exception the transaction ends unmarked, so SQLite rolls it back, and the
            // exception is rethrown.
            writableDatabase.endTransaction();
            throw th;
        }
        writableDatabase.endTransaction();
    }

    /**
     * Returns every message of threadId ordered by created_at, with ties broken by id. An unknown
     * thread gives an empty list.
     */
    public final ArrayList getMessages(String threadId) {
        Intrinsics.checkNotNullParameter(threadId, "threadId");
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id,thread_id,role,content,reasoning,attachments,status,model,created_at,uid,requested_model_id,route_explanation FROM messages WHERE thread_id=? ORDER BY created_at, id", new String[]{threadId});
        try {
            ArrayList arrayList = new ArrayList();
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String rowThreadId = cursor.getString(1);
                Intrinsics.checkNotNullExpressionValue(rowThreadId, "getString(...)");
                String role = cursor.getString(2);
                Intrinsics.checkNotNullExpressionValue(role, "getString(...)");
                String content = cursor.getString(3);
                Intrinsics.checkNotNullExpressionValue(content, "getString(...)");
                String reasoning = cursor.getString(4);
                Intrinsics.checkNotNullExpressionValue(reasoning, "getString(...)");
                String attachmentsJson = cursor.getString(5);
                Intrinsics.checkNotNullExpressionValue(attachmentsJson, "getString(...)");
                // Malformed attachment JSON yields an empty list rather than failing the read.
                List attachments = parseAttachments(attachmentsJson);
                String status = cursor.getString(6);
                Intrinsics.checkNotNullExpressionValue(status, "getString(...)");
                String model = cursor.getString(7);
                long createdAt = cursor.getLong(8);
                String uid = cursor.getString(9);
                // A row without uid comes back with uid "". model, requested_model_id and
                // route_explanation stay null when absent, while null in the other text columns
                // makes the checks above throw.
                if (uid == null) {
                    uid = "";
                }
                arrayList.add(new ChatMessage(id, rowThreadId, role, content, reasoning, attachments, status, model, createdAt, uid, cursor.getString(10), cursor.getString(11)));
            }
            CloseableKt.closeFinally(cursor, null);
            return arrayList;
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable rethrown) {
                CloseableKt.closeFinally(cursor, th);
                throw rethrown;
            }
        }
    }

    /**
     * Builds the File only; nothing is created on disk. Example: extension "png" gives a random
     * UUID name ending in ".png" inside attachmentsDir, so deleteAttachmentFiles will accept its
     * path.
     */
    public final File newAttachmentFile(String extension) {
        return new File(this.attachmentsDir, UUID.randomUUID() + "." + extension);
    }

    /**
     * Returns null when no thread has this id. pinned is true only when the column holds 1.
     */
    public final ConversationInfo getThread(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id,title,model,updated_at,pinned FROM threads WHERE id=?", new String[]{id});
        try {
            ConversationInfo conversationInfo = null;
            if (cursor.moveToFirst()) {
                String threadId = cursor.getString(0);
                Intrinsics.checkNotNullExpressionValue(threadId, "getString(...)");
                String title = cursor.getString(1);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                conversationInfo = new ConversationInfo(threadId, title, cursor.getString(2), cursor.getLong(3), cursor.getInt(4) == 1);
            }
            CloseableKt.closeFinally(cursor, null);
            return conversationInfo;
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable rethrown) {
                CloseableKt.closeFinally(cursor, th);
                throw rethrown;
            }
        }
    }

    /**
     * Lists threads of accountId, pinned first and then most recently updated. A null or blank
     * query returns all of them; otherwise it matches titles or any message content in the thread
     * and returns at most 100.
     */
    public final ArrayList listThreads(String accountId, String query) {
        Cursor cursor;
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        String trimmed = query != null ? StringsKt.trim(query).toString() : null;
        if (trimmed == null) {
            trimmed = "";
        }
        if (trimmed.length() == 0) {
            cursor = getReadableDatabase().rawQuery("SELECT id,title,model,updated_at,pinned FROM threads WHERE account_id=? ORDER BY pinned DESC, updated_at DESC", new String[]{accountId});
        } else {
            // % and _ are removed so user text adds no LIKE wildcards. Example: "  50%_off " trims
            // to "50%_off" and becomes "50off". The same pattern is bound for both title and
            // content.
            String pattern = B.p_2.h("%", StringsKt.replace(StringsKt.replace(trimmed, "%", "", false), "_", "", false), "%");
            cursor = getReadableDatabase().rawQuery("SELECT id,title,model,updated_at,pinned FROM threads WHERE account_id=? AND\n                (title LIKE ? OR id IN (SELECT thread_id FROM messages WHERE content LIKE ?)) ORDER BY pinned DESC, updated_at DESC LIMIT 100", new String[]{accountId, pattern, pattern});
        }
        Intrinsics.checkNotNull(cursor);
        try {
            ArrayList arrayList = new ArrayList();
            while (cursor.moveToNext()) {
                String threadId = cursor.getString(0);
                Intrinsics.checkNotNullExpressionValue(threadId, "getString(...)");
                String title = cursor.getString(1);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                arrayList.add(new ConversationInfo(threadId, title, cursor.getString(2), cursor.getLong(3), cursor.getInt(4) == 1));
            }
            CloseableKt.closeFinally(cursor, null);
            return arrayList;
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable rethrown) {
                CloseableKt.closeFinally(cursor, th);
                throw rethrown;
            }
        }
    }

    /**
     * Sets updated_at to now and increments ver. Because listThreads sorts by updated_at, the
     * thread moves to the top of its pinned group. An unknown id updates no row and raises
     * nothing.
     */
    public final void touchThread(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        getWritableDatabase().execSQL("UPDATE threads SET updated_at=?, ver=ver+1 WHERE id=?", new Object[]{Long.valueOf(System.currentTimeMillis()), id});
    }

    @Override
    public final void onConfigure(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        // SQLite enforces foreign keys only when enabled per connection, and onConfigure runs
        // before onCreate or onUpgrade. Write-ahead logging lets reads proceed while a write is in
        // progress.
        db.setForeignKeyConstraintsEnabled(true);
        db.enableWriteAheadLogging();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        // A fresh database runs the three statement groups in order: base schema, then sync, then
        // model.
        for (String statement : (ArrayList<String>) CollectionsKt.plus(CollectionsKt.plus(DbSchema.schemaStatements, DbSchema.syncStatements), DbSchema.modelStatements)) {
            db.execSQL(statement);
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");
        // An older database runs only the groups it lacks: version 1 runs sync then model, version
        // 2 runs model only. The base schema is never re-run here.
        if (oldVersion < 2) {
            Iterator it = DbSchema.syncStatements.iterator();
            while (it.hasNext()) {
                db.execSQL((String) it.next());
            }
        }
        if (oldVersion < 3) {
            Iterator it2 = DbSchema.modelStatements.iterator();
            while (it2.hasNext()) {
                db.execSQL((String) it2.next());
            }
        }
    }

    /**
     * Replaces the whole attachments array and the status of one message and increments ver; an
     * empty list stores "[]". Unlike insertMessage, this leaves the thread's updated_at untouched.
     */
    public final void updateAttachments(long messageId, List attachments, String status) {
        Intrinsics.checkNotNullParameter(status, "status");
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(attachments, 10));
        Iterator it = attachments.iterator();
        while (it.hasNext()) {
            arrayList.add(((Attachment) it.next()).toJson());
        }
        writableDatabase.execSQL("UPDATE messages SET attachments=?, status=?, ver=ver+1 WHERE id=?", new Object[]{new JSONArray((List) arrayList).toString(), status, Long.valueOf(messageId)});
    }

    public final void updateContent(long messageId, String content, String reasoning, String status) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(reasoning, "reasoning");
        Intrinsics.checkNotNullParameter(status, "status");
        // Overwrites content, reasoning and status together and increments ver. An unknown
        // messageId changes no row, and the thread is not touched.
        getWritableDatabase().execSQL("UPDATE messages SET content=?, reasoning=?, status=?, ver=ver+1 WHERE id=?", new Object[]{content, reasoning, status, Long.valueOf(messageId)});
    }

    public static final int ZERO = 0;
}
