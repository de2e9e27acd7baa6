/*
 * Reads and writes the chat database for sync through the ChatDatabase helper in db. It covers
 * thread rows keyed by id, message rows keyed by (thread id, uid), tombstones in sync_deletes, the
 * per-account cursor and last sync time in sync_state, and attachment files on disk. Loads return
 * null when no row matches; upserts look a row up first, then update it in place or insert it with
 * its key columns. Every query closes its cursor on both the normal and the throwing path, and
 * runInTransaction lets a caller group several calls into one commit.
 */
package app.chat3;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.builders.ListBuilder;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import kotlin.collections.CollectionsKt;

/** Database access for the sync loop: threads, messages, tombstones, sync state and attachment files. */
public final class SyncStore {
	public final ChatDatabase db;

	/**
	 * Both branches do the same thing: null-check the helper and keep it in db.
	 */
	public SyncStore(ChatDatabase chatDatabase, int i) {
		switch (i) {
			case 1:
				Intrinsics.checkNotNullParameter(chatDatabase, "db");
				this.db = chatDatabase;
				break;
			default:
				Intrinsics.checkNotNullParameter(chatDatabase, "db");
				this.db = chatDatabase;
				break;
		}
	}

	/**
	 * Column positions follow the SELECT list in loadThread. id, account_id and title must be
	 * non-null; model, sync_meta and sync_title may be null. messageCount is always 0 here because
	 * no count is selected.
	 */
	public static SyncThread readThread(Cursor cursor) {
		String id = cursor.getString(0);
		Intrinsics.checkNotNullExpressionValue(id, "getString(...)");
		String accountId = cursor.getString(1);
		Intrinsics.checkNotNullExpressionValue(accountId, "getString(...)");
		String title = cursor.getString(2);
		Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
		String model = cursor.getString(3);
		long createdAt = cursor.getLong(4);
		long updatedAt = cursor.getLong(5);
		long ver = cursor.getLong(6);
		long syncedVer = cursor.getLong(7);
		String syncMeta = cursor.getString(8);
		String syncTitle = cursor.getString(9);
		long titleAt = cursor.getLong(10);
		return new SyncThread(id, accountId, title, model, createdAt, updatedAt, ver, syncedVer, syncMeta, syncTitle, titleAt, 0);
	}

	/**
	 * For each thread id, every tombstone of that thread is removed, whatever its kind, including
	 * message tombstones under it. For each MessageRef, only that one message tombstone is
	 * removed. Each delete is its own statement, so a caller wanting all-or-nothing must wrap this
	 * in runInTransaction.
	 */
	public void clearDeletes(String account, Collection threads, Collection messages) {
		Intrinsics.checkNotNullParameter(account, "account");
		Intrinsics.checkNotNullParameter(threads, "threads");
		Intrinsics.checkNotNullParameter(messages, "messages");
		Iterator it = threads.iterator();
		while (it.hasNext()) {
			this.db.getWritableDatabase().delete("sync_deletes", "account_id=? AND thread_id=?", new String[]{account, (String) it.next()});
		}
		Iterator messageIt = messages.iterator();
		while (messageIt.hasNext()) {
			MessageRef messageRef = (MessageRef) messageIt.next();
			this.db.getWritableDatabase().delete("sync_deletes", "account_id=? AND kind='message' AND thread_id=? AND message_uid=?", new String[]{account, messageRef.threadId, messageRef.uid});
		}
	}

	/**
	 * Returns 0 when the account has no sync_state row yet, the same value as the column default.
	 */
	public long getSyncCursor(String account) {
		long cursor;
		Intrinsics.checkNotNullParameter(account, "account");
		Cursor rawQuery = this.db.getWritableDatabase().rawQuery("SELECT cursor FROM sync_state WHERE account_id=?", new String[]{account});
		try {
			if (rawQuery.moveToFirst()) {
				cursor = rawQuery.getLong(0);
			} else {
				cursor = 0;
			}
		} catch (Throwable th) {
			try {
				throw th;
			} finally {
				CloseableKt.closeFinally(rawQuery, th);
			}
		}
		CloseableKt.closeFinally(rawQuery, null);
		return cursor;
	}

	/**
	 * A missing path or a directory gives 0 rather than an error.
	 */
	public long fileSize(String path) {
		Intrinsics.checkNotNullParameter(path, "path");
		File file = new File(path);
		if (!file.isFile()) {
			file = null;
		}
		return file != null ? file.length() : 0L;
	}

	/**
	 * Returns 0 when the account has no sync_state row.
	 */
	public long getLastSyncAt(String account) {
		long lastSyncAt;
		Intrinsics.checkNotNullParameter(account, "account");
		Cursor rawQuery = this.db.getWritableDatabase().rawQuery("SELECT last_sync_at FROM sync_state WHERE account_id=?", new String[]{account});
		try {
			if (rawQuery.moveToFirst()) {
				lastSyncAt = rawQuery.getLong(0);
			} else {
				lastSyncAt = 0;
			}
		} catch (Throwable th) {
			try {
				throw th;
			} finally {
				CloseableKt.closeFinally(rawQuery, th);
			}
		}
		CloseableKt.closeFinally(rawQuery, null);
		return lastSyncAt;
	}

	/**
	 * Arguments are version, thread id, uid and digest. MAX never lowers synced_ver: stored 5 with
	 * ver 3 stays 5. The digest is overwritten regardless. An unmatched thread and uid updates
	 * nothing.
	 */
	public void markMessageSynced(long ver, String threadId, String uid, String digest) {
		// Only digest is null-checked. The bind order is digest, ver, threadId, uid, matching the
		// placeholders in the statement.
		Intrinsics.checkNotNullParameter(digest, "digest");
		this.db.getWritableDatabase().execSQL("UPDATE messages SET sync_digest=?, synced_ver=MAX(synced_ver, ?) WHERE thread_id=? AND uid=?", new Object[]{digest, Long.valueOf(ver), threadId, uid});
	}

	/**
	 * Applies the same never-lower rule as messages: with synced_ver 2, ver 4 stores 4, and ver 1
	 * keeps 2. sync_meta, sync_title and title_at are overwritten unconditionally, and an unknown
	 * id updates nothing.
	 */
	public void markThreadSynced(String id, long ver, String meta, String title, long titleAt) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(title, "title");
		this.db.getWritableDatabase().execSQL("UPDATE threads SET sync_meta=?, sync_title=?, title_at=?, synced_ver=MAX(synced_ver, ?) WHERE id=?", new Object[]{meta, title, Long.valueOf(titleAt), Long.valueOf(ver), id});
	}

	/**
	 * The SELECT column order must match the indices readMessage uses. Returns null when no row
	 * has this thread id and uid.
	 */
	public SyncMessage loadMessage(String threadId, String uid) {
		SyncMessage message;
		Cursor rawQuery = this.db.getWritableDatabase().rawQuery("SELECT id,thread_id,role,content,reasoning,attachments,status,model,created_at,uid,ver,synced_ver,sync_digest,requested_model_id,route_explanation FROM messages WHERE thread_id=? AND uid=?", new String[]{threadId, uid});
		try {
			if (rawQuery.moveToFirst()) {
				message = readMessage(rawQuery);
			} else {
				message = null;
			}
		} catch (Throwable th) {
			try {
				throw th;
			} finally {
				CloseableKt.closeFinally(rawQuery, th);
			}
		}
		CloseableKt.closeFinally(rawQuery, null);
		return message;
	}

	/** Reads a row selected with the column list used by [loadMessage]. */
	public SyncMessage readMessage(Cursor cursor) {
		// The uid column was added as nullable, so a null uid reads as an empty string instead of
		// failing the check used for the other text columns.
		String uid = cursor.getString(9);
		if (uid == null) {
			uid = "";
		}
		String threadId = cursor.getString(1);
		Intrinsics.checkNotNullExpressionValue(threadId, "getString(...)");
		String role = cursor.getString(2);
		Intrinsics.checkNotNullExpressionValue(role, "getString(...)");
		String content = cursor.getString(3);
		Intrinsics.checkNotNullExpressionValue(content, "getString(...)");
		String reasoning = cursor.getString(4);
		Intrinsics.checkNotNullExpressionValue(reasoning, "getString(...)");
		String attachmentsJson = cursor.getString(5);
		Intrinsics.checkNotNullExpressionValue(attachmentsJson, "getString(...)");
		this.db.getClass();
		// The attachments column holds the JSON array text written by upsertMessage, or the '[]'
		// default.
		List attachments = ChatDatabase.parseAttachments(attachmentsJson);
		String status = cursor.getString(6);
		Intrinsics.checkNotNullExpressionValue(status, "getString(...)");
		String model = cursor.getString(7);
		long createdAt = cursor.getLong(8);
		long id = cursor.getLong(0);
		long ver = cursor.getLong(10);
		long syncedVer = cursor.getLong(11);
		String syncDigest = cursor.getString(12);
		String requestedModelId = cursor.getString(13);
		String routeExplanation = cursor.getString(14);
		return new SyncMessage(uid, threadId, role, content, reasoning, attachments, status, model, createdAt, 0, id, ver, syncedVer, syncDigest, requestedModelId, routeExplanation);
	}

	public List<MessageRef> getMessageDeletes(String account) {
		List<MessageRef> freezeList;
		Intrinsics.checkNotNullParameter(account, "account");
		// Rows come back in rowid order, so repeated calls list the same tombstones in the same
		// order. An account with none yields an empty list.
		Cursor rawQuery = this.db.getWritableDatabase().rawQuery("SELECT thread_id,message_uid FROM sync_deletes WHERE account_id=? AND kind='message' ORDER BY rowid", new String[]{account});
		try {
			ListBuilder builder = new ListBuilder(10);
			while (rawQuery.moveToNext()) {
				String threadId = rawQuery.getString(0);
				Intrinsics.checkNotNullExpressionValue(threadId, "getString(...)");
				String uid = rawQuery.getString(1);
				Intrinsics.checkNotNullExpressionValue(uid, "getString(...)");
				builder.add(new MessageRef(threadId, uid));
			}
			freezeList = builder.build();
		} catch (Throwable th) {
			try {
				throw th;
			} finally {
				CloseableKt.closeFinally(rawQuery, th);
			}
		}
		CloseableKt.closeFinally(rawQuery, null);
		return freezeList;
	}

	public List<String> getThreadDeletes(String account) {
		List<String> freezeList;
		Intrinsics.checkNotNullParameter(account, "account");
		// Only thread tombstones are read here; message tombstones for the same thread are left to
		// getMessageDeletes.
		Cursor rawQuery = this.db.getWritableDatabase().rawQuery("SELECT thread_id FROM sync_deletes WHERE account_id=? AND kind='thread' ORDER BY rowid", new String[]{account});
		try {
			ListBuilder builder = new ListBuilder(10);
			while (rawQuery.moveToNext()) {
				String string = rawQuery.getString(0);
				Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
				builder.add(string);
			}
			freezeList = builder.build();
		} catch (Throwable th) {
			try {
				throw th;
			} finally {
				CloseableKt.closeFinally(rawQuery, th);
			}
		}
		CloseableKt.closeFinally(rawQuery, null);
		return freezeList;
	}

	/**
	 * The values cover every column except the key pair, so an update never moves a message to
	 * another thread or uid. An empty attachment list serializes to [], the same as the column
	 * default.
	 */
	public void upsertMessage(SyncMessage syncMessage) {
		ContentValues cv = new ContentValues();
		cv.put("role", syncMessage.role);
		cv.put("content", syncMessage.content);
		cv.put("reasoning", syncMessage.reasoning);
		Iterable iterable = syncMessage.attachments;
		ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
		for (Attachment attachment : (Iterable<Attachment>) iterable) {
			arrayList.add(attachment.toJson());
		}
		cv.put("attachments", new JSONArray(arrayList).toString());
		cv.put("status", syncMessage.status);
		cv.put("model", syncMessage.model);
		cv.put("created_at", Long.valueOf(syncMessage.createdAt));
		cv.put("ver", Long.valueOf(syncMessage.ver));
		cv.put("synced_ver", Long.valueOf(syncMessage.syncedVer));
		cv.put("sync_digest", syncMessage.syncDigest);
		cv.put("requested_model_id", syncMessage.requestedModelId);
		cv.put("route_explanation", syncMessage.routeExplanation);
		SQLiteOpenHelper helper = this.db;
		String threadId = syncMessage.threadId;
		String uid = syncMessage.uid;
		// The lookup uses the same (thread_id, uid) pair as the unique index. A match is then
		// updated by its local id, so that id is kept.
		Cursor rawQuery = helper.getWritableDatabase().rawQuery("SELECT id FROM messages WHERE thread_id=? AND uid=?", new String[]{threadId, uid});
		Long existingId;
		try {
			if (rawQuery.moveToFirst()) {
				existingId = rawQuery.getLong(0);
			} else {
				existingId = null;
			}
		} catch (Throwable th) {
			try {
				throw th;
			} finally {
				CloseableKt.closeFinally(rawQuery, th);
			}
		}
		CloseableKt.closeFinally(rawQuery, null);
		if (existingId != null) {
			helper.getWritableDatabase().update("messages", cv, "id=?", new String[]{existingId.toString()});
		}
		else {
		// A new row gets thread_id and uid added only here. insertOrThrow raises an SQLException
		// instead of returning -1 when a constraint fails.
		SQLiteDatabase writableDatabase = helper.getWritableDatabase();
		cv.put("thread_id", threadId);
		cv.put("uid", uid);
		writableDatabase.insertOrThrow("messages", null, cv);
		}
	}

	/**
	 * Existing threads are updated in place; account_id and pinned are not in the update values,
	 * so a thread keeps its account and pinned flag.
	 */
	public void upsertThread(SyncThread syncThread) {
		SQLiteOpenHelper helper = this.db;
		Cursor rawQuery = helper.getWritableDatabase().rawQuery("SELECT 1 FROM threads WHERE id=?", new String[]{syncThread.id});
		boolean exists;
		try {
			exists = rawQuery.moveToFirst();
		} catch (Throwable th) {
			try {
				throw th;
			} finally {
				CloseableKt.closeFinally(rawQuery, th);
			}
		}
		CloseableKt.closeFinally(rawQuery, null);
		ContentValues cv = new ContentValues();
		cv.put("title", syncThread.title);
		cv.put("model", syncThread.model);
		cv.put("created_at", Long.valueOf(syncThread.createdAt));
		cv.put("updated_at", Long.valueOf(syncThread.updatedAt));
		cv.put("ver", Long.valueOf(syncThread.ver));
		cv.put("synced_ver", Long.valueOf(syncThread.syncedVer));
		cv.put("sync_meta", syncThread.syncMeta);
		cv.put("sync_title", syncThread.syncTitle);
		cv.put("title_at", Long.valueOf(syncThread.titleAt));
		if (exists) {
			helper.getWritableDatabase().update("threads", cv, "id=?", new String[]{syncThread.id});
		}
		else {
		// A new thread is inserted unpinned, with its id and account taken from the SyncThread.
		SQLiteDatabase writableDatabase = helper.getWritableDatabase();
		cv.put("id", syncThread.id);
		cv.put("account_id", syncThread.accountId);
		cv.put("pinned", Integer.valueOf(0));
		writableDatabase.insertOrThrow("threads", null, cv);
		}
	}

	/** Reads an attachment file, but only one stored directly in the attachments directory. */
	public byte[] readAttachment(String path) throws IOException {
		Intrinsics.checkNotNullParameter(path, "path");
		File file = new File(path);
		// The parent check compares File paths as given, without resolving them. A path that names
		// the directory another way, such as through "..", does not match and yields null, as does
		// a missing file or a directory.
		if (!file.isFile() || !Intrinsics.areEqual(file.getParentFile(), this.db.attachmentsDir)) {
			file = null;
		}
		return file != null ? FilesKt.readBytes(file) : null;
	}

	/**
	 * Returns the new file's path, or null when creating or writing the file throws.
	 */
	public String writeAttachment(byte[] bytes, String extension) {
		try {
			File newAttachmentFile = this.db.newAttachmentFile(extension);
			FilesKt.writeBytes(newAttachmentFile, bytes);
			return newAttachmentFile.getPath();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The SELECT list order is what readThread reads by position. Returns null for an unknown id.
	 */
	public SyncThread loadThread(String id) {
		SyncThread thread;
		Cursor rawQuery = this.db.getWritableDatabase().rawQuery("SELECT id,account_id,title,model,created_at,updated_at,ver,synced_ver,sync_meta,sync_title,title_at FROM threads WHERE id=?", new String[]{id});
		try {
			if (rawQuery.moveToFirst()) {
				thread = readThread(rawQuery);
			} else {
				thread = null;
			}
		} catch (Throwable th) {
			try {
				throw th;
			} finally {
				CloseableKt.closeFinally(rawQuery, th);
			}
		}
		CloseableKt.closeFinally(rawQuery, null);
		return thread;
	}

	/**
	 * The transaction is marked successful only if the block returns. If the block throws,
	 * endTransaction still runs in finally and rolls the work back, and the exception propagates.
	 * The block's return value is passed through unchanged.
	 */
	public Object runInTransaction(Function0 block) {
		Object result;
		SQLiteOpenHelper helper = this.db;
		helper.getWritableDatabase().beginTransaction();
		try {
			result = block.invoke();
			helper.getWritableDatabase().setTransactionSuccessful();
		} finally {
			helper.getWritableDatabase().endTransaction();
		}
		return result;
	}
}
