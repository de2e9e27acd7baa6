/*
 * Runs one two-way sync for a single account and reports what changed. It first pulls server pages
 * one after another and applies each page inside a store transaction, collecting the ids of
 * changed and deleted threads. It then pushes local work in rounds: it reads dirty threads and
 * messages plus pending deletes, records the planned batch in a transaction, splits the batch into
 * size-bounded chunks, sends each chunk and stores the per-chunk outcome in another transaction.
 * The `changed`, `deleted`, `usage` and `error` values are shared by both phases. The cancel
 * callback is polled between steps, and the last sync time is written only when the method runs to
 * its end.
 */
package app.chat3

import app.chat2.ActionTask
import app.sollanix.remote.messageFingerprint as fingerprintMessage
import app.sollanix.remote.titleFingerprint as fingerprintThread
import app.sync.SyncBridge
import java.time.Instant
import java.util.Base64
import org.json.JSONArray
import org.json.JSONObject

/**
 * Works for one account id. `store` holds the sync tables. `media` is a second store used only for
 * file sizes and attachment bytes. `cancelled` is polled repeatedly, so a cancel takes effect at
 * the next check and not in the middle of a request.
 */
class SyncEngine(
    @JvmField val account: String,
    private val transport: SyncBridge,
    @JvmField val store: SyncStore,
    private val media: SyncStore,
    private val cancelled: () -> Boolean,
) {
    /**
     * Sent as the conversation modelId when a thread's own model is null or blank.
     */
    private val defaultModel = "together/tg-deepseek-v4.1-flash"
    /**
     * Supplies the millisecond timestamps used for a changed title's titleAt and for last_sync_at.
     */
    @Suppress("UNCHECKED_CAST")
    private val clock: () -> Long = ClockFunction.CURRENT_TIME_MILLIS as () -> Long

    /**
     * A first SyncResult field of true means the run was cancelled. A cancel before any work
     * returns empty sets and zero counts.
     */
    suspend fun runSync(): SyncResult {
        if (cancelled()) return SyncResult(true, emptySet<String>(), emptySet<String>(), 0, 0, null, 0, null)
        val changed = linkedSetOf<String>()
        val deleted = linkedSetOf<String>()
        var usage: SyncUsage? = null
        var page = 0
        // The cursor is read back from the store before every page, so paging only moves forward
        // if applying a page advances it. The 200-page cap bounds the loop in any case.
        while (page < 200) {
            val cursor = store.getSyncCursor(account)
            // Keeps the most recent non-null usage report. A later push response can replace it.
            val payload  = transport.pullPage(cursor).also { batch -> batch.usage?.let { usage = it } }
            // A cancel after the fetch drops this page unapplied but returns the ids gathered from
            // earlier pages.
            if (cancelled()) return SyncResult(true, changed, deleted, 0, 0, null, 0, null)
            val applied = linkedSetOf<String>()
            val removed = linkedSetOf<String>()
            store.runInTransaction(ConversationSyncJob(store, account, payload, removed, applied, media))
            // Deletion wins across pages. For example, if page 1 deletes b and page 2 applies a
            // and b, then changed ends as {a} and deleted as {b}.
            changed += applied - removed
            deleted += removed
            changed -= deleted
            if (!payload.hasMore) break
            page++
        }

        var error: String? = null
        var pending = 0
        var threadsPushed = 0
        var messagesPushed = 0
        var round = 0
        // Each round handles at most 200 dirty messages and 200 dirty threads. There are at most
        // 60 rounds.
        rounds@ while (round < 60 && !cancelled()) {
            val db = store.db
            val rows = ArrayList<SyncMessage>()
            // Only messages that have a uid, a version newer than their synced version and a
            // status other than streaming are read. They are ordered by thread so the position
            // lookup below runs once per thread.
            db.writableDatabase.rawQuery(
                "SELECT m.id,m.thread_id,m.role,m.content,m.reasoning,m.attachments,m.status,m.model,m.created_at,m.uid,m.ver,m.synced_ver,m.sync_digest,m.requested_model_id,m.route_explanation\n               FROM messages m JOIN threads t ON t.id=m.thread_id\n               WHERE t.account_id=? AND m.ver>m.synced_ver AND m.status<>'streaming' AND m.uid IS NOT NULL\n               ORDER BY m.thread_id, m.created_at, m.id LIMIT ?",
                arrayOf(account, 200.toString()),
            ).use { cursor ->
                while (cursor.moveToNext()) rows += store.readMessage(cursor)
            }

            // Position of each message within its thread, by creation order
            val positionsByThread = HashMap<String, Map<Long, Int>>()
            val messages = ArrayList<SyncMessage>(rows.size)
            for (row in rows) {
                // Positions count every message in the thread, not only dirty ones, so they are
                // absolute. For example, if ids 5, 9 and 12 were created in that order, message 12
                // gets position 2.
                val positions = positionsByThread.getOrPut(row.threadId) {
                    val byId = HashMap<Long, Int>()
                    db.writableDatabase.rawQuery(
                        "SELECT id FROM messages WHERE thread_id=? ORDER BY created_at, id",
                        arrayOf(row.threadId),
                    ).use { cursor ->
                        var index = 0
                        while (cursor.moveToNext()) {
                            byId[cursor.getLong(0)] = index
                            index++
                        }
                    }
                    byId
                }
                // A message missing from the lookup gets position 0.
                messages += SyncMessage.`copy$default`(row, positions[row.rowId] ?: 0, 0L, 0L, 0L, null, 15360)
            }

            // The map is insertion-ordered, so threads keep the updated_at order of the query.
            val threadsById = LinkedHashMap<String, SyncThread>()
            db.writableDatabase.rawQuery(
                "SELECT id,account_id,title,model,created_at,updated_at,ver,synced_ver,sync_meta,sync_title,title_at FROM threads WHERE account_id=? AND ver>synced_ver ORDER BY updated_at LIMIT ?",
                arrayOf(account, 200.toString()),
            ).use { cursor ->
                while (cursor.moveToNext()) threadsById[cursor.getString(0)] = SyncStore.readThread(cursor)
            }
            // Threads of dirty messages that were never synced go along with them
            for (threadId in messages.map { it.threadId }.distinct()) {
                // A thread that isn't dirty itself is still added when one of its messages is
                // dirty and the thread has never been synced (sync_meta is null).
                if (!threadsById.containsKey(threadId)) {
                    db.writableDatabase.rawQuery(
                        "SELECT id,account_id,title,model,created_at,updated_at,ver,synced_ver,sync_meta,sync_title,title_at FROM threads WHERE id=? AND sync_meta IS NULL",
                        arrayOf(threadId),
                    ).use { cursor ->
                        if (cursor.moveToFirst()) threadsById[threadId] = SyncStore.readThread(cursor)
                    }
                }
            }
            // The full message count is looked up for every thread so that the planning loop can
            // leave out never-synced threads that have no messages.
            val threads = threadsById.values.map { thread ->
                val count = db.writableDatabase.rawQuery(
                    "SELECT COUNT(*) FROM messages WHERE thread_id=?",
                    arrayOf(thread.id),
                ).use { cursor ->
                    if (cursor.moveToFirst()) cursor.getInt(0) else 0
                }
                SyncThread.copy(thread, null, null, 0L, null, null, 0L, count, 0x72C)
            }
            // The round's dirty threads and messages, as queried (each capped at 200).
            val dirty = DirtySet(ArrayList(threads), messages)

            val pendingThreads = store.getThreadDeletes(account)
            val pendingMessages = store.getMessageDeletes(account)
            val now = clock()
            val removedThreads = pendingThreads.toSet()

            val plannedThreads = ArrayList<PlannedThread>()
            val metaSynced = ArrayList<ThreadMark>()
            for (thread in threads) {
                // Threads with a pending delete are neither pushed nor marked.
                if (thread.id in removedThreads) continue
                val syncMeta = thread.syncMeta
                if (syncMeta == null && thread.messageCount == 0) continue
                val digest = fingerprintThread(thread.title, thread.model, thread.updatedAt)
                // A stored fingerprint equal to the current one only needs a local mark with the
                // thread's version, not an upload.
                if (syncMeta == digest) {
                    metaSynced += ThreadMark(thread.id, thread.ver, digest, thread.syncTitle ?: thread.title, thread.titleAt)
                } else {
                    // The title counts as changed when the thread was never synced or its title
                    // differs from the last synced title. A never-synced thread gets titleAt 1, a
                    // retitled synced thread gets the current time, and an unchanged title keeps
                    // its stored titleAt.
                    val titleChanged = !(syncMeta != null && thread.syncTitle == thread.title)
                    val titleAt = if (titleChanged) {
                        if (syncMeta != null) now else 1L
                    } else {
                        thread.titleAt
                    }
                    plannedThreads += PlannedThread(thread, digest, titleAt)
                }
            }

            val plannedMessages = ArrayList<PlannedMessage>()
            val alreadySynced = ArrayList<MessageMark>()
            val tooLarge = ArrayList<MessageMark>()
            var skipped = 0
            for (message in messages) {
                if (message.threadId in removedThreads) continue
                val digest = fingerprintMessage(message)
                // The "!" prefix marks a message already recorded as unsyncable. Matching it means
                // the message is not uploaded again until its content changes the fingerprint.
                if (message.syncDigest == digest || message.syncDigest == "!$digest") {
                    alreadySynced += MessageMark(message.ver, message.threadId, message.uid, message.syncDigest)
                } else if (message.status == "streaming") {
                    skipped++
                } else if (message.content.length <= 2000000) {
                    // Rough upload size: text plus base64-encoded inline media
                    var estimate = message.content.length.toLong() + message.reasoning.length + 400
                    for (attachment in message.attachments) {
                        val textLength = attachment.text?.length ?: 0
                        val path = attachment.path
                        // Inline media is estimated at base64 size and capped at the size of the
                        // largest file that could be inlined. For example, a 6,000,000-byte image
                        // gives min(8,000,000, 4,194,304) = 4,194,304, and the audio cap works out
                        // to 11,184,810.
                        val inline = if ((attachment.mime.startsWith("image/") || attachment.isAudio()) && path != null) {
                            minOf(
                                media.fileSize(path) * 4 / 3,
                                (if (attachment.isAudio()) 8388608L else 3145728L) * 4 / 3,
                            )
                        } else {
                            0L
                        }
                        // Each attachment adds its text length plus 200 on top of any inline
                        // media.
                        estimate += textLength + 200 + inline
                    }
                    plannedMessages += PlannedMessage(message, digest, estimate)
                } else {
                    tooLarge += MessageMark(message.ver, message.threadId, message.uid, "!$digest")
                }
            }
            // The dirty-message query above leaves streaming replies out, so they are counted here:
            // they wait until they finish.
            skipped += db.writableDatabase.rawQuery(
                "SELECT COUNT(*) FROM messages m JOIN threads t ON t.id=m.thread_id WHERE t.account_id=? AND m.ver>m.synced_ver AND m.status='streaming' AND m.uid IS NOT NULL",
                arrayOf(account),
            ).use { cursor -> if (cursor.moveToFirst()) cursor.getInt(0) else 0 }
            // Overwritten every round, so the result reports the count from the last round.
            pending = skipped

            // Message deletes inside threads being deleted are dropped, because the thread delete
            // covers them.
            val deletedMessages = pendingMessages.filter { it.threadId !in removedThreads }
            val batch = SyncBatch(plannedThreads, plannedMessages, pendingThreads, deletedMessages, metaSynced, alreadySynced, tooLarge, skipped)
            // The loop stops when there is nothing to upload, delete or mark.
            if (plannedThreads.isEmpty() && plannedMessages.isEmpty() && pendingThreads.isEmpty() &&
                deletedMessages.isEmpty() && metaSynced.isEmpty() && alreadySynced.isEmpty() && tooLarge.isEmpty()
            ) break
            store.runInTransaction(ActionTask(batch, 2, this@SyncEngine))
            // Marks that need no upload count as progress, so a round made only of marks still
            // allows another round.
            var progress = metaSynced.size + alreadySynced.size + tooLarge.size
            if (tooLarge.isNotEmpty()) {
                error = "One message is too large to sync and stays on this device only."
            }

            val chunks = ArrayList<SyncDelta>()
            // Thread chunks of 50 are added before any message chunk, so threads are sent ahead of
            // their messages.
            for (part in plannedThreads.chunked(50)) {
                chunks += SyncDelta(part, emptyList<Nothing>(), emptyList<Nothing>(), emptyList<Nothing>())
            }
            var group = ArrayList<PlannedMessage>()
            var groupBytes = 0L
            for (planned in plannedMessages) {
                // A new group starts at 120 messages or when adding the next message would exceed
                // 4 MiB. A single message larger than 4 MiB still goes out alone, because the
                // group is empty when it arrives.
                if (group.isNotEmpty() && (group.size >= 120 || planned.size + groupBytes > 4194304L)) {
                    chunks += SyncDelta(emptyList<Nothing>(), group, emptyList<Nothing>(), emptyList<Nothing>())
                    group = ArrayList()
                    groupBytes = 0L
                }
                group.add(planned)
                groupBytes += planned.size
            }
            if (group.isNotEmpty()) {
                chunks += SyncDelta(emptyList<Nothing>(), group, emptyList<Nothing>(), emptyList<Nothing>())
            }
            // Thread deletes and message deletes go out 150 per chunk, after all uploads.
            for (part in pendingThreads.chunked(150)) {
                chunks += SyncDelta(emptyList<Nothing>(), emptyList<Nothing>(), part, emptyList<Nothing>())
            }
            for (part in deletedMessages.chunked(150)) {
                chunks += SyncDelta(emptyList<Nothing>(), emptyList<Nothing>(), emptyList<Nothing>(), part)
            }

            for (chunk in chunks) {
                // A cancel here leaves the remaining chunks unsent and exits both loops. Chunks
                // already sent keep their stored outcomes.
                if (cancelled()) break@rounds
                val response = transport.pushChanges(buildPushPayload(chunk, media, defaultModel))
                response.usage?.let { usage = it }
                // Rejections are keyed as "kind:id", matching the lookups below.
                val rejected = response.rejected.associate { "${it.kind}:${it.id}" to it.reason }
                val notices = LinkedHashSet<String>()
                val syncedThreads = ArrayList<ThreadMark>()
                val syncedMessages = ArrayList<MessageMark>()
                for (planned in chunk.threads) {
                    val reason = rejected["conversation:" + planned.thread.id]
                    if (reason != null) {
                        // A "deleted" rejection is silent. Either way the thread gets no synced
                        // mark.
                        if (reason != "deleted") {
                            notices += "A conversation could not be synced ($reason)."
                        }
                        continue
                    }
                    val thread = planned.thread
                    syncedThreads += ThreadMark(thread.id, thread.ver, planned.meta, thread.title, planned.titleAt)
                }
                for (planned in chunk.messages) {
                    val message = planned.message
                    val reason = rejected["message:" + message.uid]
                    if (reason == null) {
                        syncedMessages += MessageMark(message.ver, message.threadId, message.uid, planned.digest)
                        continue
                    }
                    // These rejections are retried on a later run
                    if (reason != "unfinished" && reason != "deleted" && reason != "unknown_conversation") {
                        syncedMessages += MessageMark(message.ver, message.threadId, message.uid, "!" + planned.digest)
                        notices += when (reason) {
                            "quota" -> "Your synced storage is full, so some new content stays on this device only."
                            "too_large" -> "One message is too large to sync and stays on this device only."
                            else -> "A message could not be synced ($reason)."
                        }
                    }
                }
                val chunkDeleted = chunk.deletedThreads.toSet()
                // Conversations the server reports as deleted, except those this chunk asked it to
                // delete.
                val removedByServer = response.deletedConversations.filter { it !in chunkDeleted }
                val outcome = PushOutcome(syncedThreads, syncedMessages, chunk.deletedThreads, chunk.deletedMessages, removedByServer, notices.toList())
                // The outcome is stored per chunk, so finished chunks persist even if a later
                // chunk is cancelled.
                store.runInTransaction(ActionTask(outcome, 3, this@SyncEngine))
                progress += removedByServer.size + chunk.deletedMessages.size + chunk.deletedThreads.size +
                    syncedMessages.size + syncedThreads.size
                threadsPushed += syncedThreads.size
                // Marks carrying "!" were refused by the server and are not counted as pushed.
                messagesPushed += syncedMessages.count { !it.digest.startsWith("!") }
                deleted += removedByServer
                changed -= removedByServer.toSet()
                // A later chunk's first notice replaces an earlier error.
                notices.firstOrNull()?.let { error = it }
            }

            // Another round only when this one made progress and hit the query limit
            if (progress == 0 || (dirty.threads.size < 200 && dirty.messages.size < 200)) break
            round++
        }

        val now = clock()
        // Ensures the account's row exists so that the UPDATE has a row to change.
        store.db.writableDatabase.execSQL("INSERT OR IGNORE INTO sync_state(account_id) VALUES(?)", arrayOf(account))
        store.db.writableDatabase.execSQL("UPDATE sync_state SET last_sync_at=? WHERE account_id=?", arrayOf(now, account))
        // `pending` comes from the last round that ran, and `error` holds the most recent notice.
        return SyncResult(false, changed, deleted, threadsPushed, messagesPushed, error, pending, usage)
    }

    /**
     * Builds one request body holding conversations, messages, deleted conversation ids and
     * deleted message references. The `media` and `defaultModel` parameters shadow the fields of
     * the same name.
     */
    private fun buildPushPayload(chunk: SyncDelta, media: SyncStore, defaultModel: String): JSONObject {
        val conversations = JSONArray()
        for (planned in chunk.threads) {
            val thread = planned.thread
            // The title is cut to 300 characters. Timestamps become ISO-8601 UTC strings through
            // Instant.toString.
            conversations.put(
                JSONObject().put("id", thread.id).put("title", thread.title.take(300))
                    .put("titleAt", planned.titleAt)
                    .put("modelId", thread.model?.takeUnless { it.isBlank() } ?: defaultModel)
                    .put("createdAt", Instant.ofEpochMilli(thread.createdAt).toString())
                    .put("updatedAt", Instant.ofEpochMilli(thread.updatedAt).toString()),
            )
        }
        val payload = JSONObject().put("conversations", conversations)

        val messages = JSONArray()
        for (planned in chunk.messages) {
            val message = planned.message
            // Any status other than error or streaming is sent as complete.
            val json = JSONObject().put("conversationId", message.threadId).put("id", message.uid)
                .put("role", message.role).put("content", message.content)
                .put("createdAt", Instant.ofEpochMilli(message.createdAt).toString())
                .put("position", message.position)
                .put(
                    "status",
                    when (message.status) {
                        "error" -> "error"
                        "streaming" -> "streaming"
                        else -> "complete"
                    },
                )
            message.model?.takeUnless { it.isBlank() }?.let { json.put("modelId", it) }
            // Only this requested model id sends requestedModelId and a non-blank route
            // explanation cut to 4000 characters.
            if (message.requestedModelId == "nova-auto") {
                json.put("requestedModelId", "nova-auto")
                message.routeExplanation?.takeUnless { it.isBlank() }?.let { json.put("routeExplanation", it.take(4000)) }
            }
            // Whitespace-only reasoning is omitted.
            if (!message.reasoning.isBlank()) json.put("reasoning", message.reasoning)

            val attachments = JSONArray()
            val images = JSONArray()
            // Bytes already inlined as data URLs for this message
            var inlinedBytes = 0L
            for (attachment in message.attachments) {
                val text = attachment.text
                val path = attachment.path
                // A video adds no attachment entry. A job id that passes the pattern sets fields
                // on the message itself, and without a stored file a non-error message has its
                // status replaced by "thinking".
                if (attachment.isVideo()) {
                    val jobId = text?.takeIf { PromptValidator.VIDEO_ID_PATTERN.matches(it) }
                    if (jobId != null) {
                        json.put("kind", "video").put("videoJobId", jobId)
                        if (path != null) {
                            json.put("videoUrl", "/api/video/$jobId/content")
                        } else if (message.status != "error") {
                            json.put("status", "thinking")
                        }
                    }
                    continue
                }
                var type = attachment.mime
                val name = attachment.name
                if (attachment.isAudio()) {
                    val size = if (path != null) runCatching { media.fileSize(path) }.getOrDefault(0L) else 0L
                    // The size range skips reading files that cannot fit the remaining budget. The
                    // check after reading uses the actual byte count.
                    val bytes: ByteArray? = if (path != null && size in 1L..(8388608L - inlinedBytes)) {
                        runCatching { media.readAttachment(path) }.getOrNull()
                    } else {
                        null
                    }
                    // Audio is inlined only when its mime type is one of the known audio format
                    // values. The message then becomes kind "tts" with a data URL.
                    if (bytes != null && bytes.isNotEmpty() && inlinedBytes + bytes.size <= 8388608L &&
                        AudioFormats.audioFormats.values.contains(type)
                    ) {
                        inlinedBytes += bytes.size
                        json.put("kind", "tts")
                            .put("audioUrl", "data:" + type + ";base64," + Base64.getEncoder().encodeToString(bytes))
                        continue
                    }
                    // Audio that was not inlined is sent as name, type and size only.
                    attachments.put(JSONObject().put("name", name).put("type", type).put("size", size))
                } else if (!type.startsWith("image/") && !attachment.isImage()) {
                    // Text attachments report their size in UTF-8 bytes. The text itself is
                    // included only up to 131072 bytes.
                    val length = text?.toByteArray(Charsets.UTF_8)?.size ?: 0
                    if (type.isBlank()) type = "text/plain"
                    val entry = JSONObject().put("name", name).put("type", type).put("size", length)
                    if (text != null && length <= 131072) {
                        entry.put("content", text)
                    }
                    attachments.put(entry)
                } else {
                    // Blank image types default to image/jpeg.
                    if (type.isBlank()) type = "image/jpeg"
                    val size = if (path != null) runCatching { media.fileSize(path) }.getOrDefault(0L) else 0L
                    val bytes: ByteArray? = if (path != null && size in 1L..(3145728L - inlinedBytes)) {
                        runCatching { media.readAttachment(path) }.getOrNull()
                    } else {
                        null
                    }
                    if (bytes != null && bytes.isNotEmpty() && inlinedBytes + bytes.size <= 3145728L) {
                        inlinedBytes += bytes.size
                        val dataUrl = "data:" + type + ";base64," + Base64.getEncoder().encodeToString(bytes)
                        // The first inlined image of an assistant message becomes its imageUrl.
                        // Any further inlined images go into the images array.
                        if (message.role == "assistant" && !json.has("imageUrl")) {
                            json.put("kind", "image").put("imageUrl", dataUrl)
                        } else {
                            images.put(JSONObject().put("name", name).put("dataUrl", dataUrl))
                        }
                        continue
                    }
                    // An image that was not inlined is sent as metadata only, with the file size
                    // found earlier (0 if unknown).
                    attachments.put(JSONObject().put("name", name).put("type", type).put("size", size))
                }
            }
            if (attachments.length() > 0) json.put("attachments", attachments)
            if (images.length() > 0) json.put("images", images)
            messages.put(json)
        }

        // Deleted conversations are plain ids. Deleted messages are sent as conversationId and id
        // pairs.
        payload.put("messages", messages).put("deletedConversations", JSONArray(chunk.deletedThreads))
        val deletedMessages = JSONArray()
        for (ref in chunk.deletedMessages) {
            deletedMessages.put(JSONObject().put("conversationId", ref.threadId).put("id", ref.uid))
        }
        return payload.put("deletedMessages", deletedMessages)
    }
}
