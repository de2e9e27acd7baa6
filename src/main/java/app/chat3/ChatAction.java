/*
 * Bundles six small callbacks into one Function0: invoke picks the behavior by kind and casts
 * first, second and third to whatever that kind expects, so the constructor arguments must match
 * the kind chosen. Kind 0 removes a stored message and its attachment files. Kind 1 reacts to a
 * pushed update by asking SyncManager to poll. Kind 2 restarts a ChatSession or runs a fallback.
 * Kinds 3 and 5 start deletion jobs, kind 4 copies a model id, and any other kind starts
 * ClearStorageJob once. Every kind except 0 returns Unit.
 */
package app.chat3;

import remote.SyncManager;

import org.json.JSONObject;

import app.chat2.ChatViewModel;
import app.chat4.ClearStorageJob;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function0;

public final class ChatAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ChatAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        java.util.List emptyList = CollectionsKt.emptyList();
        kotlin.Unit unit = Unit.INSTANCE;
        // Values of kind other than 0 to 5 all reach the default branch.
        switch (this.kind) {
            case 0:
                SyncStore syncStore = (SyncStore) first;
                ChatDatabase database = syncStore.db;
                String threadId = (String) second;
                String uid = (String) third;
                // Attachment files are looked up with a SELECT over the same thread_id and uid
                // before the rows are deleted; reversing the order would leave the query no rows
                // to find.
                database.deleteAttachmentFiles("SELECT attachments FROM messages WHERE thread_id=? AND uid=?", new String[]{threadId, uid});
                // Returns the number of message rows removed, boxed as Integer, so 0 when no row
                // matches.
                return Integer.valueOf(syncStore.db.getWritableDatabase().delete("messages", "thread_id=? AND uid=?", new String[]{threadId, uid}));
                
            case 1:
                SyncManager remoteSessionManager = (SyncManager) first;
                // Nothing happens unless the signed-in account is still the one the stream was opened for.
                if (Intrinsics.areEqual(remoteSessionManager.tokenStore.invoke(), (String) second)) {
                    // Polls at once and emits on signalChannel, then sets the caller's shared
                    // Ref.LongRef to 1500.
                    remoteSessionManager.pollSoon(0L);
                    remoteSessionManager.signalChannel.tryEmit(unit);
                    ((Ref.LongRef) third).element = 1500L;
                }
                return unit;
                
            case 2:
                JSONObject jSONObject = (JSONObject) first;
                // A null first means there is no JSON to act on, so second runs as the fallback
                // and the session is left alone.
                if (jSONObject == null) {
                    ((Function0) second).invoke();
                } else {
                    ChatSession chatSession = (ChatSession) third;
                    // Error, thread and status are cleared and delayMs zeroed before poll, so poll
                    // starts with no thread id; poll still does nothing without an account, and
                    // only sets refreshPending if a refresh is running.
                    chatSession.errorMessage.setValue(null);
                    chatSession.threadId.setValue(null);
                    chatSession.status.setValue(emptyList);
                    chatSession.delayMs = 0L;
                    chatSession.poll();
                }
                return unit;
                
            case 3:
                ChatViewModel chatViewModel = (ChatViewModel) first;
                ConversationInfo conversationInfo = (ConversationInfo) second;
                chatViewModel.getClass();
                String conversationId = conversationInfo.id;
                Intrinsics.checkNotNullParameter(conversationId, "id");
                // The view is cleared only when the deleted conversation is the open one, and
                // a(null) is called on sendJob only while a send is busy.
                if (conversationId.equals(chatViewModel.getOpenThreadId())) {
                    if (chatViewModel.isBusy()) {
                        O1.e0_2 job = chatViewModel.sendJob;
                        if (job != null) {
                            job.a(null);
                        }
                    }
                    chatViewModel.setOpenThreadId(null);
                    chatViewModel.setThreadMessages(emptyList);
                }
                m1.a_2 scope = androidx.lifecycle.N_2.g(chatViewModel);
                V1.e_2 io = O1.F_2.a;
                // The deletion itself runs in DeleteThread with the view model and id; third's
                // value is cleared right after starting it, without waiting for it.
                O1.y_2.s(scope, V1.d_2.f, null, new app.chat2.DeleteThread(chatViewModel, conversationId, null), 2);
                ((J.c0_2) third).setValue(null);
                return unit;
                
            case 4:
                String id = ((ModelInfo) first).id;
                ((J.c0_2) second).setValue(id);
                ((J.c0_2) third).setValue(Boolean.FALSE);
                return unit;
                
            case 5:
                PreviewCache previewCache = (PreviewCache) first;
                ImagineMedia imagineMedia = (ImagineMedia) second;
                Pair account = (Pair) previewCache.accountStore.invoke();
                // requestId and the account pair are read now and handed to ImagineDeleter, fixing
                // which account and generation the deletion belongs to.
                int generation = previewCache.requestId;
                ImagineDeleter deleteMediaJob = new ImagineDeleter(imagineMedia, previewCache, account, generation, null);
                O1.y_2.s(previewCache.scope, null, null, deleteMediaJob, 3);
                ((J.c0_2) third).setValue(null);
                return unit;
                
            default:
                J.c0_2 mutableState = (J.c0_2) second;
                // The Boolean held in second stops a double start: it is set to TRUE before
                // ClearStorageJob is started, so a second call while it is TRUE does nothing; the
                // job receives that same state object.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.TRUE);
                    ClearStorageJob clearStorageJob = new ClearStorageJob((ChatViewModel) third, mutableState, null);
                    O1.y_2.s((T1.c_2) first, null, null, clearStorageJob, 3);
                }
                return unit;
        }
    }
}
