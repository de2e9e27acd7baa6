/*
 * Writes one streamed content and reasoning pair for a message to the chat store with the status
 * "streaming". f builds a new instance for each call, sets its content and reasoning from the
 * first two arguments and runs k at once, so no state is carried over between chunks.
 */
package app.chat2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function3;


public final class StreamChunkJob extends y1.i_2 implements Function3 {
	public String content;
	public String reasoning;
	public final ChatViewModel viewModel;
	public final long messageId;

	public StreamChunkJob(ChatViewModel chatViewModel, long messageId, w1.d_2 continuation) {
		super(3, continuation);
		this.viewModel = chatViewModel;
		this.messageId = messageId;
	}

	@Override
	public final Object f(Object first, Object second, Object third) {
		String content = (String) first;
		String reasoning = (String) second;
		w1.d_2 continuation = (w1.d_2) third;
		StreamChunkJob job = new StreamChunkJob(this.viewModel, this.messageId, continuation);
		job.content = content;
		job.reasoning = reasoning;
		kotlin.Unit unit = Unit.INSTANCE;
		job.k(unit);
		return unit;
	}

	@Override
	public final Object k(Object result) {
		ResultKt.throwOnFailure(result);
		this.viewModel.chatStore.updateContent(this.messageId, this.content, this.reasoning, "streaming");
		return Unit.INSTANCE;
	}
}
