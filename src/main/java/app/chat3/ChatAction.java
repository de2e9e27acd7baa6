package app.chat3;

import remote.SyncManager;

import org.json.JSONObject;

import app.chat2.ChatViewModel;
import app.chat4.ClearStorageJob;

/**
 * Runs one of several deferred actions picked by kind. The meaning of first, second and third
 * depends on kind, so passing the wrong types fails with a ClassCastException at the cast.
 */
public final class ChatAction implements E1.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ChatAction(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object b() {
        java.util.List emptyList = t1.t_2.d;
        kotlin.Unit unit = s1.n_2.a;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (this.kind) {
            case 0:
                SyncStore syncStore = (SyncStore) obj3;
                ChatDatabase database = syncStore.db;
                String str = (String) obj2;
                String str2 = (String) obj;
                // The attachment files are removed before the rows because the query reads the
                // attachments column from the same rows. The case returns the number of deleted
                // message rows.
                database.deleteAttachmentFiles("SELECT attachments FROM messages WHERE thread_id=? AND uid=?", new String[]{str, str2});
                return Integer.valueOf(syncStore.db.getWritableDatabase().delete("messages", "thread_id=? AND uid=?", new String[]{str, str2}));
                
            case 1:
                SyncManager remoteSessionManager = (SyncManager) obj3;
                // Nothing happens unless the signed-in account is still the one the stream was opened for.
                if (F1.k_2.a(remoteSessionManager.tokenStore.b(), (String) obj2)) {
                    remoteSessionManager.pollSoon(0L);
                    remoteSessionManager.signalChannel.tryEmit(unit);
                    ((F1.u_2) obj).d = 1500L;
                }
                return unit;
                
            case 2:
                JSONObject jSONObject = (JSONObject) obj3;
                // A null object only runs the callback held in second. Otherwise the error, thread
                // and status are cleared and delayMs is zeroed before polling, so the poll starts
                // with no delay.
                if (jSONObject == null) {
                    ((E1.a_2) obj2).b();
                } else {
                    ChatSession chatSession = (ChatSession) obj;
                    chatSession.errorMessage.setValue(null);
                    chatSession.threadId.setValue(null);
                    chatSession.status.setValue(emptyList);
                    chatSession.delayMs = 0L;
                    chatSession.poll();
                }
                return unit;
                
            case 3:
                ChatViewModel chatViewModel = (ChatViewModel) obj3;
                ConversationInfo conversationInfo = (ConversationInfo) obj2;
                chatViewModel.getClass();
                String str3 = conversationInfo.id;
                F1.k_2.e(str3, "id");
                // If the thread being deleted is the open one, any running generation is cancelled
                // and the thread closed first. That keeps a reply from landing in a deleted
                // thread.
                if (str3.equals(chatViewModel.getOpenThreadId())) {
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
                O1.y_2.s(scope, V1.d_2.f, null, new app.chat2.DeleteThread(chatViewModel, str3, null), 2);
                ((J.c0_2) obj).setValue(null);
                return unit;
                
            case 4:
                String id = ((ModelInfo) obj3).id;
                ((J.c0_2) obj2).setValue(id);
                ((J.c0_2) obj).setValue(Boolean.FALSE);
                return unit;
                
            case 5:
                PreviewCache previewCache = (PreviewCache) obj3;
                ImagineMedia imagineMedia = (ImagineMedia) obj2;
                s1.g_2 account = (s1.g_2) previewCache.accountStore.b();
                int generation = previewCache.requestId;
                ImagineDeleter deleteMediaJob = new ImagineDeleter(imagineMedia, previewCache, account, generation, null);
                O1.y_2.s(previewCache.scope, null, null, deleteMediaJob, 3);
                ((J.c0_2) obj).setValue(null);
                return unit;
                
            default:
                J.c0_2 mutableState = (J.c0_2) obj2;
                // The boolean state is set before launching, so repeated calls while it is true
                // start no second clear job.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.TRUE);
                    ClearStorageJob clearStorageJob = new ClearStorageJob((ChatViewModel) obj, mutableState, null);
                    O1.y_2.s((T1.c_2) obj3, null, null, clearStorageJob, 3);
                }
                return unit;
        }
    }
}
