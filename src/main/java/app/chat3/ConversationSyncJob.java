/*
 * Applies one PullPage from the server to the local SyncStore for one account, then moves that
 * account's sync cursor forward. invoke first walks page.threads and sorts each thread: deleted
 * remotely, owned by another account, new, or to be merged with its local row. It records those
 * ids in local sets. It then walks page.messages, skips any whose thread was deleted, is foreign
 * or is pending local deletion, and inserts, replaces, confirms or deletes the rest. Touched
 * thread ids go into changedIds and remotely deleted local threads into conflictIds. Both sets
 * come from the constructor and are changed in place.
 */
package app.chat3;

import app.chat2.ActionTask;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.sollanix.remote.RemoteSessions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONObject;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ConversationSyncJob implements Function0 {
    public final String accountId;
    /**
     * Holds thread ids whose title, model, update time or messages changed; a thread that arrives
     * deleted is removed from it again.
     */
    public final LinkedHashSet changedIds;
    /**
     * Receives the ids of threads that existed locally but arrived marked deleted.
     */
    public final LinkedHashSet conflictIds;
    public final SyncStore localStore;
    public final PullPage page;
    /**
     * Passed to MessageParser on the second parse, and its database's attachments folder limits
     * which old files are deleted.
     */
    public final SyncStore remoteStore;

    public ConversationSyncJob(SyncStore localStore, String accountId, PullPage page, LinkedHashSet conflictIds, LinkedHashSet changedIds, SyncStore remoteStore) {
        this.localStore = localStore;
        this.accountId = accountId;
        this.page = page;
        this.conflictIds = conflictIds;
        this.changedIds = changedIds;
        this.remoteStore = remoteStore;
    }

    @Override
    public final Object invoke() {
        SyncStore syncStore = this.localStore;
        // These are snapshots of this account's pending local deletions, so a thread or message
        // deleted here is not brought back by this page.
        Set threadDeletes = kotlin.collections.CollectionsKt.toSet(syncStore.getThreadDeletes(accountId));
        Set messageDeletes = kotlin.collections.CollectionsKt.toSet(syncStore.getMessageDeletes(accountId));
        // Threads deleted remotely, threads owned by another account, threads created here.
        Collection deletedThreadIds = new HashSet();
        Collection foreignThreadIds = new HashSet();
        Collection createdThreadIds = new HashSet();
        Iterator it = this.page.threads.iterator();
        while (it.hasNext()) {
            RemoteThread remoteThread = (RemoteThread) it.next();
            SyncThread localThread = syncStore.loadThread(remoteThread.id);
            String threadId = remoteThread.id;
            // A missing local row counts as owned; a row of another account is never touched, and
            // its messages are skipped too.
            if (localThread == null || Intrinsics.areEqual(localThread.accountId, accountId)) {
                if (remoteThread.deleted) {
                    deletedThreadIds.add(threadId);
                    if (localThread != null) {
                        // Only an existing local thread gets the transaction, is reported as a
                        // conflict and is dropped from changedIds.
                        syncStore.runInTransaction(new ActionTask(syncStore, 1, threadId));
                        this.conflictIds.add(threadId);
                        this.changedIds.remove(threadId);
                    }
                    // Runs even when no local row existed, so no pending delete for this thread
                    // outlasts the page.
                    syncStore.clearDeletes(accountId, kotlin.collections.CollectionsKt.listOf(threadId), CollectionsKt.emptyList());
                } else if (!threadDeletes.contains(threadId)) {
                    String title = remoteThread.title;
                    // A blank remote title becomes "New chat", both for new rows and as the
                    // candidate title in a merge.
                    if (StringsKt.isBlank(title)) {
                        title = "New chat";
                    }
                    String remoteModel = remoteThread.modelId;
                    if (localThread == null) {
                        String storedModel = StringsKt.isBlank(remoteModel) ? null : remoteModel;
                        SyncThread syncThread = new SyncThread(threadId, accountId, title, storedModel, remoteThread.createdAt, remoteThread.updatedAt, 1L, 1L, RemoteSessions.titleFingerprint(title, StringsKt.isBlank(remoteModel) ? null : remoteModel, remoteThread.updatedAt), title, remoteThread.titleAt, 0);
                        syncStore.upsertThread(syncThread);
                        createdThreadIds.add(threadId);
                        this.changedIds.add(threadId);
                    } else {
                        // The title was edited locally after the last sync.
                        boolean editedLocally = localThread.syncMeta != null && !Intrinsics.areEqual(localThread.title, localThread.syncTitle);
                        // The remote title wins only when the local one was not edited and the
                        // remote titleAt is not older. Local 100 with remote 120 takes the remote
                        // title, remote 90 keeps the local one, and equal times take the remote
                        // one.
                        boolean useRemoteTitle = !editedLocally && remoteThread.titleAt >= localThread.titleAt;
                        // Only a strictly newer remote updatedAt brings in the remote model and
                        // time; a blank remote model still falls back to the local one.
                        boolean remoteNewer = remoteThread.updatedAt > localThread.updatedAt;
                        String mergedTitle = useRemoteTitle ? title : localThread.title;
                        String mergedModel;
                        if (remoteNewer) {
                            mergedModel = StringsKt.isBlank(remoteModel) ? null : remoteModel;
                            if (mergedModel == null) {
                                mergedModel = localThread.model;
                            }
                        } else {
                            mergedModel = localThread.model;
                        }
                        SyncThread copy = SyncThread.copy(localThread, mergedTitle, mergedModel, remoteNewer ? remoteThread.updatedAt : localThread.updatedAt, null, null, 0L, 0, 4051);
                        // Local changes not yet pushed keep their old fingerprint.
                        boolean dirty = localThread.ver > localThread.syncedVer;
                        SyncThread merged;
                        // Without a local edit, the merged title is stored a second time, with
                        // titleAt set to the larger of both times, e.g. 120 from 100 and 120.
                        if (!editedLocally) {
                            merged = SyncThread.copy(copy, null, null, 0L, null, copy.title, Math.max(remoteThread.titleAt, localThread.titleAt), 0, 2559);
                        } else {
                            merged = copy;
                        }
                        // Rebuilt from the same three inputs used when a row is created: copy's
                        // title, model and updatedAt.
                        if (!dirty) {
                            merged = SyncThread.copy(merged, null, null, 0L, RemoteSessions.titleFingerprint(copy.title, copy.model, copy.updatedAt), null, 0L, 0, 3839);
                        }
                        // Nothing is written when the merge reproduces the local row, and a change
                        // only in bookkeeping fields is saved without marking the thread changed.
                        if (!merged.equals(localThread)) {
                            syncStore.upsertThread(merged);
                            if (!Intrinsics.areEqual(copy.title, localThread.title) || !Intrinsics.areEqual(copy.model, localThread.model) || copy.updatedAt != localThread.updatedAt) {
                                this.changedIds.add(threadId);
                            }
                        }
                    }
                }
            } else {
                foreignThreadIds.add(threadId);
            }
        }
        for (MessageDelta messageDelta : (ArrayList<MessageDelta>) this.page.messages) {
            String threadId = messageDelta.threadId;
            // Messages of threads removed in this page, foreign, or awaiting local deletion are
            // ignored, whatever the delta says.
            if (deletedThreadIds.contains(threadId) || foreignThreadIds.contains(threadId) || threadDeletes.contains(threadId)) {
                continue;
            } else {
                String uid = messageDelta.uid;
                if (messageDelta.deleted) {
                    SyncThread ownerThread = syncStore.loadThread(threadId);
                    String ownerId = null;
                    if (ownerThread != null) {
                        ownerId = ownerThread.accountId;
                    }
                    // Deletes only when the thread is this account's and the message exists; a
                    // missing thread gives a null owner and fails the check.
                    if (Intrinsics.areEqual(ownerId, accountId) && syncStore.loadMessage(threadId, uid) != null) {
                        syncStore.runInTransaction(new ChatAction(syncStore, threadId, uid, 0));
                        this.changedIds.add(threadId);
                    }
                    syncStore.clearDeletes(accountId, CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.listOf(new MessageRef(threadId, uid)));
                } else {
                    SyncThread thread = syncStore.loadThread(threadId);
                    if (thread == null || Intrinsics.areEqual(thread.accountId, accountId)) {
                        SyncMessage localMessage;
                        if (thread == null) {
                            localMessage = null;
                        } else {
                            localMessage = syncStore.loadMessage(threadId, uid);
                        }
                        // Goes on when a local copy exists or when no local delete is pending for
                        // this uid, so a message deleted here and gone locally stays gone.
                        if (localMessage != null || !messageDeletes.contains(new MessageRef(threadId, uid))) {
                            JSONObject payload = messageDelta.payload;
                            // This first parse passes null as the store and only feeds the
                            // fingerprint comparison; an unparsable payload is skipped entirely.
                            SyncMessage parseMessage = MessageParser.parseMessage(payload, threadId, null);
                            if (parseMessage != null) {
                                String fingerprintMessage = RemoteSessions.messageFingerprint(parseMessage);
                                SyncStore remoteStore = this.remoteStore;
                                if (localMessage != null) {
                                    String localDigest = RemoteSessions.messageFingerprint(localMessage);
                                    // Equal fingerprints mean the content already matches, so only
                                    // the sync bookkeeping is refreshed, and only when its digest
                                    // differs or local versions are ahead.
                                    if (localDigest.equals(fingerprintMessage)) {
                                        if (!Intrinsics.areEqual(localMessage.syncDigest, localDigest) || localMessage.ver > localMessage.syncedVer) {
                                            syncStore.markMessageSynced(localMessage.ver, threadId, uid, localDigest);
                                        }
                                    } else if (Intrinsics.areEqual(localMessage.syncDigest, localDigest)) {
                                        // Unchanged locally since the last sync: take the remote version.
                                        SyncMessage parseMessage2 = MessageParser.parseMessage(payload, threadId, remoteStore);
                                        if (parseMessage2 != null) {
                                            long rowId = localMessage.rowId;
                                            long ver = localMessage.ver;
                                            // The replacement passes the local rowId, the local
                                            // ver twice and the remote fingerprint.
                                            syncStore.upsertMessage(SyncMessage.copy$default(parseMessage2, 0, rowId, ver, ver, fingerprintMessage, 50175));
                                            // After the new row is written, the old message's
                                            // attachment files are deleted from disk.
                                            Iterator it2 = localMessage.attachments.iterator();
                                            while (it2.hasNext()) {
                                                String path = ((Attachment) it2.next()).path;
                                                ChatDatabase database = remoteStore.db;
                                                if (path != null) {
                                                    File file = new File(path);
                                                    // Only files inside the attachments folder are removed.
                                                    if (!Intrinsics.areEqual(file.getParentFile(), database.attachmentsDir)) {
                                                        file = null;
                                                    }
                                                    if (file != null) {
                                                        file.delete();
                                                    }
                                                }
                                            }
                                            this.changedIds.add(threadId);
                                        }
                                    }
                                    // Every message with a local copy stops here, whatever the
                                    // outcome; the code below handles only new messages.
                                    continue;
                                }
                                // A message for an unknown thread creates a placeholder thread
                                // titled "Conversation", using the message's model and createdAt
                                // for both times.
                                if (thread == null) {
                                    String model = parseMessage.model;
                                    long timestamp = parseMessage.createdAt;
                                    syncStore.upsertThread(new SyncThread(threadId, accountId, "Conversation", model, timestamp, timestamp, 1L, 1L, RemoteSessions.titleFingerprint("Conversation", model, timestamp), "Conversation", 0L, 0));
                                    createdThreadIds.add(threadId);
                                }
                                // If this second parse fails, the placeholder thread stays without
                                // the message and changedIds is not updated.
                                SyncMessage parseMessage3 = MessageParser.parseMessage(payload, threadId, remoteStore);
                                if (parseMessage3 != null) {
                                    syncStore.upsertMessage(SyncMessage.copy$default(parseMessage3, 0, 0L, 1L, 1L, fingerprintMessage, 51199));
                                    this.changedIds.add(threadId);
                                }
                            }
                        }
                    } else {
                        foreignThreadIds.add(threadId);
                    }
                }
            }
        }
        // The cursor never moves back: a stored 500 and a page cursor of 420 leave 500.
        long cursor = Math.max(syncStore.getSyncCursor(accountId), this.page.cursor);
        // Makes sure the account's row exists, since the UPDATE below changes nothing when the row
        // is missing.
        syncStore.db.getWritableDatabase().execSQL("INSERT OR IGNORE INTO sync_state(account_id) VALUES(?)", new Object[]{accountId});
        syncStore.db.getWritableDatabase().execSQL("UPDATE sync_state SET cursor=? WHERE account_id=?", new Object[]{Long.valueOf(cursor), accountId});
        return Unit.INSTANCE;
    }
}
