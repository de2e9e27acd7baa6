/*
 * Reads the stored messages for one thread id from the chat store and returns them as the result.
 * g builds a fresh copy through i and returns what k gives back.
 */
package app.chat2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;


public final class LoadThreadJob extends y1.i_2 implements Function2 {
	public final ChatViewModel viewModel;
	public final String threadId;

	public LoadThreadJob(ChatViewModel chatViewModel, String threadId, w1.d_2 continuation) {
		super(2, continuation);
		this.viewModel = chatViewModel;
		this.threadId = threadId;
	}

	@Override
	public final Object g(Object scope, Object continuation) {
		return ((LoadThreadJob) i((O1.w_2) scope, (w1.d_2) continuation)).k(Unit.INSTANCE);
	}

	@Override
	public final w1.d_2 i(Object value, w1.d_2 continuation) {
		return new LoadThreadJob(this.viewModel, this.threadId, continuation);
	}

	@Override
	public final Object k(Object result) {
		// A failed result is rethrown here before the store is read.
		ResultKt.throwOnFailure(result);
		return this.viewModel.chatStore.getMessages(this.threadId);
	}
}
