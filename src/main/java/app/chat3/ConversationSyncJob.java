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

/**
 * Applies one pulled page to the local store for one account. It adds to and removes from the
 * caller's conflictIds and changedIds sets.
 */
public final class ConversationSyncJob implements Function0 {
    public final String accountId;
    public final LinkedHashSet changedIds;
    public final LinkedHashSet conflictIds;
    public final SyncStore localStore;
    public final PullPage page;
    public final SyncStore remoteStore;

    public ConversationSyncJob(SyncStore syncStore, String str, PullPage pullPage, LinkedHashSet linkedHashSet, LinkedHashSet linkedHashSet2, SyncStore syncStore2) {
        this.localStore = syncStore;
        this.accountId = str;
        this.page = pullPage;
        this.conflictIds = linkedHashSet;
        this.changedIds = linkedHashSet2;
        this.remoteStore = syncStore2;
    }

    @Override
    public final Object invoke() {
        SyncStore syncStore = this.localStore;
        String str = this.accountId;
        // Pending local deletions are read once, before the loop, so remote items that match them
        // are not brought back.
        Set threadDeletes = kotlin.collections.CollectionsKt.toSet(syncStore.getThreadDeletes(str));
        Set messageDeletes = kotlin.collections.CollectionsKt.toSet(syncStore.getMessageDeletes(str));
        // Threads deleted remotely, threads owned by another account, threads created here.
        Collection hashSet = new HashSet();
        Collection hashSet2 = new HashSet();
        Collection hashSet3 = new HashSet();
        Iterator it = this.page.threads.iterator();
        while (it.hasNext()) {
            RemoteThread remoteThread = (RemoteThread) it.next();
            SyncThread loadThread = syncStore.loadThread(remoteThread.id);
            String str2 = remoteThread.id;
            // A thread owned by another account goes to the foreign set, and its messages are
            // skipped below.
            if (loadThread == null || Intrinsics.areEqual(loadThread.accountId, str)) {
                if (remoteThread.deleted) {
                    hashSet.add(str2);
                    // Only a thread that exists here is deleted and reported as a conflict. The
                    // pending delete entry is cleared in both cases.
                    if (loadThread != null) {
                        syncStore.runInTransaction(new ActionTask(syncStore, 1, str2));
                        this.conflictIds.add(str2);
                        this.changedIds.remove(str2);
                    }
                    syncStore.clearDeletes(str, kotlin.collections.CollectionsKt.listOf(str2), CollectionsKt.emptyList());
                } else if (!threadDeletes.contains(str2)) {
                    String title = remoteThread.title;
                    if (StringsKt.isBlank(title)) {
                        title = "New chat";
                    }
                    String str3 = remoteThread.modelId;
                    if (loadThread == null) {
                        // A blank remote model is stored as null. A new thread starts with ver and
                        // syncedVer both 1.
                        String str4 = StringsKt.isBlank(str3) ? null : str3;
                        SyncThread syncThread = new SyncThread(str2, str, title, str4, remoteThread.createdAt, remoteThread.updatedAt, 1L, 1L, RemoteSessions.titleFingerprint(title, StringsKt.isBlank(str3) ? null : str3, remoteThread.updatedAt), title, remoteThread.titleAt, 0);
                        syncStore.upsertThread(syncThread);
                        hashSet3.add(str2);
                        this.changedIds.add(str2);
                    } else {
                        // The title was edited locally after the last sync.
                        boolean z = loadThread.syncMeta != null && !Intrinsics.areEqual(loadThread.title, loadThread.syncTitle);
                        // The remote title wins only when there is no local edit and its titleAt
                        // is not older. Ties go to remote.
                        boolean useRemoteTitle = !z && remoteThread.titleAt >= loadThread.titleAt;
                        boolean remoteNewer = remoteThread.updatedAt > loadThread.updatedAt;
                        String str5 = useRemoteTitle ? title : loadThread.title;
                        String str6;
                        // The model is taken from remote only when remote is newer and its model
                        // is not blank.
                        if (remoteNewer) {
                            str6 = StringsKt.isBlank(str3) ? null : str3;
                            if (str6 == null) {
                                str6 = loadThread.model;
                            }
                        } else {
                            str6 = loadThread.model;
                        }
                        SyncThread copy = SyncThread.copy(loadThread, str5, str6, remoteNewer ? remoteThread.updatedAt : loadThread.updatedAt, null, null, 0L, 0, 4051);
                        // Local changes not yet pushed keep their old fingerprint.
                        boolean dirty = loadThread.ver > loadThread.syncedVer;
                        SyncThread merged;
                        // syncTitle and titleAt move forward only without a local edit, so a
                        // pending edit still differs from syncTitle.
                        if (!z) {
                            merged = SyncThread.copy(copy, null, null, 0L, null, copy.title, Math.max(remoteThread.titleAt, loadThread.titleAt), 0, 2559);
                        } else {
                            merged = copy;
                        }
                        if (!dirty) {
                            merged = SyncThread.copy(merged, null, null, 0L, RemoteSessions.titleFingerprint(copy.title, copy.model, copy.updatedAt), null, 0L, 0, 3839);
                        }
                        // The thread is written only if something changed. changedIds gets it only
                        // when title, model or updatedAt changed.
                        if (!merged.equals(loadThread)) {
                            syncStore.upsertThread(merged);
                            if (!Intrinsics.areEqual(copy.title, loadThread.title) || !Intrinsics.areEqual(copy.model, loadThread.model) || copy.updatedAt != loadThread.updatedAt) {
                                this.changedIds.add(str2);
                            }
                        }
                    }
                }
            } else {
                hashSet2.add(str2);
            }
        }
        for (MessageDelta messageDelta : (ArrayList<MessageDelta>) this.page.messages) {
            String str8 = messageDelta.threadId;
            // Messages are keyed by (uid, threadId). Messages under deleted, foreign or locally
            // deleted threads are skipped.
            if (hashSet.contains(str8) || hashSet2.contains(str8) || threadDeletes.contains(str8)) {
                continue;
            } else {
                String str10 = messageDelta.uid;
                if (messageDelta.deleted) {
                    SyncThread loadThread2 = syncStore.loadThread(str8);
                    String obj3 = null;
                    if (loadThread2 != null) {
                        obj3 = loadThread2.accountId;
                    }
                    // The message is deleted only if its thread belongs to this account and the
                    // message exists.
                    if (Intrinsics.areEqual(obj3, str) && syncStore.loadMessage(str8, str10) != null) {
                        syncStore.runInTransaction(new ChatAction(syncStore, str8, str10, 0));
                        this.changedIds.add(str8);
                    }
                    syncStore.clearDeletes(str, CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.listOf(new MessageRef(str8, str10)));
                } else {
                    SyncThread loadThread3 = syncStore.loadThread(str8);
                    if (loadThread3 == null || Intrinsics.areEqual(loadThread3.accountId, str)) {
                        SyncMessage obj4;
                        if (loadThread3 == null) {
                            obj4 = null;
                        } else {
                            obj4 = syncStore.loadMessage(str8, str10);
                        }
                        // A message deleted locally is not recreated unless it still exists here.
                        if (obj4 != null || !messageDeletes.contains(new MessageRef(str8, str10))) {
                            JSONObject jSONObject = messageDelta.payload;
                            // This parse, with no store, is used only for the fingerprint. It is
                            // parsed again with remoteStore when it will be written.
                            SyncMessage parseMessage = MessageParser.parseMessage(jSONObject, str8, null);
                            if (parseMessage != null) {
                                String fingerprintMessage = RemoteSessions.messageFingerprint(parseMessage);
                                SyncStore remoteStore = this.remoteStore;
                                if (obj4 != null) {
                                    String localDigest = RemoteSessions.messageFingerprint(obj4);
                                    if (localDigest.equals(fingerprintMessage)) {
                                        // Same content on both sides: only the sync markers are
                                        // brought up to date.
                                        if (!Intrinsics.areEqual(obj4.syncDigest, localDigest) || obj4.ver > obj4.syncedVer) {
                                            syncStore.markMessageSynced(obj4.ver, str8, str10, localDigest);
                                        }
                                    } else if (Intrinsics.areEqual(obj4.syncDigest, localDigest)) {
                                        // Unchanged locally since the last sync: take the remote version.
                                        SyncMessage parseMessage2 = MessageParser.parseMessage(jSONObject, str8, remoteStore);
                                        if (parseMessage2 != null) {
                                            long j3 = obj4.rowId;
                                            long j4 = obj4.ver;
                                            // rowId is kept, and ver and syncedVer are both set to
                                            // the old ver, so the row counts as synced. If the
                                            // local copy was edited, it is left as is.
                                            syncStore.upsertMessage(SyncMessage.copy$default(parseMessage2, 0, j3, j4, j4, fingerprintMessage, 50175));
                                            Iterator it2 = obj4.attachments.iterator();
                                            while (it2.hasNext()) {
                                                String str12 = ((Attachment) it2.next()).path;
                                                ChatDatabase database = remoteStore.db;
                                                // getParentFile must equal attachmentsDir exactly,
                                                // so files in subfolders are kept.
                                                if (str12 != null) {
                                                    File file = new File(str12);
                                                    // Only files inside the attachments folder are removed.
                                                    if (!Intrinsics.areEqual(file.getParentFile(), database.attachmentsDir)) {
                                                        file = null;
                                                    }
                                                    if (file != null) {
                                                        file.delete();
                                                    }
                                                }
                                            }
                                            this.changedIds.add(str8);
                                        }
                                    }
                                    // An existing message never falls through to the insert below.
                                    continue;
                                }
                                if (loadThread3 == null) {
                                    String model = parseMessage.model;
                                    long timestamp = parseMessage.createdAt;
                                    // Placeholder thread with titleAt 0, so a remote title with
                                    // non-negative titleAt replaces it.
                                    syncStore.upsertThread(new SyncThread(str8, str, "Conversation", model, timestamp, timestamp, 1L, 1L, RemoteSessions.titleFingerprint("Conversation", model, timestamp), "Conversation", 0L, 0));
                                    hashSet3.add(str8);
                                }
                                SyncMessage parseMessage3 = MessageParser.parseMessage(jSONObject, str8, remoteStore);
                                if (parseMessage3 != null) {
                                    // A new message gets rowId 0 and ver and syncedVer 1.
                                    syncStore.upsertMessage(SyncMessage.copy$default(parseMessage3, 0, 0L, 1L, 1L, fingerprintMessage, 51199));
                                    this.changedIds.add(str8);
                                }
                            }
                        }
                    } else {
                        hashSet2.add(str8);
                    }
                }
            }
        }
        // The cursor never moves back. Example: stored 120, page 90, kept at 120.
        long j = Math.max(syncStore.getSyncCursor(str), this.page.cursor);
        // Creates the row first so the UPDATE always finds one.
        syncStore.db.getWritableDatabase().execSQL("INSERT OR IGNORE INTO sync_state(account_id) VALUES(?)", new Object[]{str});
        syncStore.db.getWritableDatabase().execSQL("UPDATE sync_state SET cursor=? WHERE account_id=?", new Object[]{Long.valueOf(j), str});
        return Unit.INSTANCE;
    }
}
