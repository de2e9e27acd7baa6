/*
 * Loads a thread's messages from the chat store and returns a new list without those whose id
 * equals messageId, leaving the loaded list unchanged. g makes a fresh copy through i and returns
 * whatever k produces.
 */
package app.chat2;

import java.util.ArrayList;

import app.chat3.ChatMessage;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class FilterThreadMessagesJob extends y1.i_2 implements Function2 {
	public final ChatViewModel viewModel;
	public final String threadId;
	public final long messageId;

	public FilterThreadMessagesJob(ChatViewModel chatViewModel, String threadId, long messageId, w1.d_2 continuation) {
		super(2, continuation);
		this.viewModel = chatViewModel;
		this.threadId = threadId;
		this.messageId = messageId;
	}

	@Override
	public final Object g(Object scope, Object continuation) {
		return ((FilterThreadMessagesJob) i((O1.w_2) scope, (w1.d_2) continuation)).k(Unit.INSTANCE);
	}

	@Override
	public final w1.d_2 i(Object value, w1.d_2 continuation) {
		String threadId = this.threadId;
		return new FilterThreadMessagesJob(this.viewModel, threadId, this.messageId, continuation);
	}

	@Override
	public final Object k(Object result) {
		ResultKt.throwOnFailure(result);
		ArrayList messages = this.viewModel.chatStore.getMessages(this.threadId);
		ArrayList filtered = new ArrayList();
		for (Object next : messages) {
			// Every match is dropped, not only the first. For example, ids 1, 2, 3 with messageId
			// 2 give 1, 3, and an id not present returns every message.
			if (((ChatMessage) next).id != this.messageId) {
				filtered.add(next);
			}
		}
		return filtered;
	}
}
