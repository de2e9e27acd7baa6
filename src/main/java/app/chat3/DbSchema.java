/*
 * Holds the SQLite statements for the chat store as three ordered lists: the base tables, the sync
 * additions and the model routing columns. Later statements depend on earlier ones, so each list
 * must run in order. The sync and model lists alter tables that the schema list creates, so they
 * assume it has already run. SyncStore's column lists and positional reads must stay in step with
 * the columns defined here.
 */
package app.chat3;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Schema statements: the base chat tables, the sync columns and tables, and the model routing
 * columns on messages.
 */
public abstract class DbSchema {
	/**
	 * Messages reference their thread with ON DELETE CASCADE. The threads_account index orders an
	 * account's threads pinned first, then by newest update. messages_thread covers reading one
	 * thread's messages in id order.
	 */
	public static final List<String> schemaStatements = CollectionsKt.listOf("CREATE TABLE threads(id TEXT PRIMARY KEY, account_id TEXT NOT NULL, title TEXT NOT NULL, model TEXT, pinned INTEGER NOT NULL DEFAULT 0, created_at INTEGER NOT NULL, updated_at INTEGER NOT NULL)", "CREATE INDEX threads_account ON threads(account_id, pinned DESC, updated_at DESC)", "CREATE TABLE messages(id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id TEXT NOT NULL REFERENCES threads(id) ON DELETE CASCADE,\n            role TEXT NOT NULL, content TEXT NOT NULL, reasoning TEXT NOT NULL DEFAULT '', attachments TEXT NOT NULL DEFAULT '[]',\n            status TEXT NOT NULL DEFAULT 'ok', model TEXT, created_at INTEGER NOT NULL)", "CREATE INDEX messages_thread ON messages(thread_id, id)");
	/**
	 * Each uid is added as a nullable column, then backfilled as a fixed prefix plus 32 lowercase
	 * hex characters from 16 random bytes. The backfill must come after the uid column is added
	 * and before the (thread_id, uid) unique index. Existing rows start with ver 1 and synced_ver
	 * 0. message_uid defaults to '' so thread tombstones still fit the four-part primary key, and
	 * a repeated tombstone collides with it.
	 */
	public static final List<String> syncStatements = CollectionsKt.listOf("ALTER TABLE messages ADD COLUMN uid TEXT", "ALTER TABLE messages ADD COLUMN sync_digest TEXT", "ALTER TABLE messages ADD COLUMN ver INTEGER NOT NULL DEFAULT 1", "ALTER TABLE messages ADD COLUMN synced_ver INTEGER NOT NULL DEFAULT 0", "UPDATE messages SET uid = 'and_' || lower(hex(randomblob(16))) WHERE uid IS NULL", "CREATE UNIQUE INDEX messages_uid ON messages(thread_id, uid)", "CREATE INDEX messages_order ON messages(thread_id, created_at, id)", "ALTER TABLE threads ADD COLUMN ver INTEGER NOT NULL DEFAULT 1", "ALTER TABLE threads ADD COLUMN synced_ver INTEGER NOT NULL DEFAULT 0", "ALTER TABLE threads ADD COLUMN sync_meta TEXT", "ALTER TABLE threads ADD COLUMN sync_title TEXT", "ALTER TABLE threads ADD COLUMN title_at INTEGER NOT NULL DEFAULT 0", "CREATE TABLE sync_state(account_id TEXT PRIMARY KEY, cursor INTEGER NOT NULL DEFAULT 0, last_sync_at INTEGER NOT NULL DEFAULT 0)", "CREATE TABLE sync_deletes(account_id TEXT NOT NULL, kind TEXT NOT NULL, thread_id TEXT NOT NULL, message_uid TEXT NOT NULL DEFAULT '', PRIMARY KEY(account_id, kind, thread_id, message_uid))");
	/**
	 * Both columns are nullable with no default, so rows from before this step read back as null.
	 */
	public static final List<String> modelStatements = CollectionsKt.listOf("ALTER TABLE messages ADD COLUMN requested_model_id TEXT", "ALTER TABLE messages ADD COLUMN route_explanation TEXT");
}
