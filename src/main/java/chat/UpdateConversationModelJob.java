/*
 * Writes one model choice to the local store in a single step that never suspends. k updates the
 * thread row, asks the sync manager to poll, refreshes the view model's search results, then
 * returns Unit.
 */
package chat;

import android.database.sqlite.SQLiteOpenHelper;

import app.chat2.ChatViewModel;
import remote.SyncManager;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

/**
 * Stores the model chosen for an open thread (chat4 ModelActionRunner, run on IO): the thread's
 * model column, with ver bumped so the change syncs, then a sync soon and a refreshed list.
 */
public final class UpdateConversationModelJob extends y1.i_2 implements Function2 {

    public final String threadId;

    public final String modelId;

    public final ChatViewModel viewModel;

    public UpdateConversationModelJob(String threadId, String modelId, w1.d_2 continuation, ChatViewModel viewModel) {
        super(2, continuation);
        this.threadId = threadId;
        this.modelId = modelId;
        this.viewModel = viewModel;
    }

    public final Object g(Object o1, Object o2) {
        return ((UpdateConversationModelJob) this.i(o1, (w1.d_2) o2)).k(Unit.INSTANCE);
    }

    public final w1.d_2 i(Object value, w1.d_2 continuation) {
        return new UpdateConversationModelJob(this.threadId, this.modelId, continuation, this.viewModel);
    }

    /**
     * There is no label and no suspension point, so k always finishes in one call. A thread id
     * that matches no row changes nothing, yet the poll and the refresh still run.
     */
    public final Object k(Object result) {
        ResultKt.throwOnFailure(result);
        ChatViewModel chatViewModel = this.viewModel;
        SQLiteOpenHelper chatStore = chatViewModel.chatStore;
        // Model and id are bound as arguments. Bumping ver marks the row as changed.
        chatStore.getWritableDatabase().execSQL("UPDATE threads SET model=?, ver=ver+1 WHERE id=?", new String[]{this.modelId, this.threadId});
        // Runs after the write, so the poll finds the row with its raised ver.
        SyncManager.pollSoon(chatViewModel.syncManager);
        ChatViewModel.refreshSearchResults(chatViewModel);
        return Unit.INSTANCE;
    }
}
