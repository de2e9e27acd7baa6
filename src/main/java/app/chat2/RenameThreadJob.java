/*
 * Renames a thread. A non-blank title is trimmed, cut to 120 characters and written in the same
 * statement that raises the thread's ver by one, and then the sync manager is asked to poll soon.
 * Search results are refreshed whether or not a row was written. g makes a fresh copy through i
 * and runs k with Unit.
 */
package app.chat2;

import android.database.sqlite.SQLiteOpenHelper;

import remote.SyncManager;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class RenameThreadJob extends y1.i_2 implements Function2 {
	public final ChatViewModel viewModel;
	public final String title;
	public final String threadId;

	public RenameThreadJob(String title, String threadId, w1.d_2 continuation, ChatViewModel chatViewModel) {
		super(2, continuation);
		this.viewModel = chatViewModel;
		this.title = title;
		this.threadId = threadId;
	}

	@Override
	public final Object g(Object scope, Object continuation) {
		RenameThreadJob job = (RenameThreadJob) i((O1.w_2) scope, (w1.d_2) continuation);
		kotlin.Unit unit = Unit.INSTANCE;
		job.k(unit);
		return unit;
	}

	@Override
	public final w1.d_2 i(Object value, w1.d_2 continuation) {
		String title = this.title;
		return new RenameThreadJob(title, this.threadId, continuation, this.viewModel);
	}

	@Override
	public final Object k(Object result) {
		ResultKt.throwOnFailure(result);
		ChatViewModel chatViewModel = this.viewModel;
		// A blank or whitespace-only title writes nothing and triggers no poll.
		if (!StringsKt.isBlank(this.title)) {
			SQLiteOpenHelper chatStore = chatViewModel.chatStore;
			String id = this.threadId;
			String trimmed = StringsKt.trim(this.title).toString();
			chatStore.getClass();
			Intrinsics.checkNotNullParameter(id, "id");
			Intrinsics.checkNotNullParameter(trimmed, "title");
			// take keeps at most the first 120 characters of the trimmed title, and ver goes up by
			// one, for example from 4 to 5. An id that matches no row updates nothing.
			chatStore.getWritableDatabase().execSQL("UPDATE threads SET title=?, ver=ver+1 WHERE id=?", new String[]{StringsKt.take(trimmed, 120), id});
			SyncManager.pollSoon(chatViewModel.syncManager);
		}
		ChatViewModel.refreshSearchResults(chatViewModel);
		return Unit.INSTANCE;
	}
}
