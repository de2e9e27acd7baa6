/*
 * Finishes a chat reply. It puts the messages back into the view model if the same thread is still
 * open, then clears the job start time, the response text, the reasoning text and the route, asks
 * the sync manager to poll soon, and sets a status message. Status and partial text arrive through
 * shared Ref holders, so their values are read when k runs, not when the job is built. g makes a
 * fresh copy through i with the same captures and runs k at once with Unit.
 */
package app.chat2;

import java.util.ArrayList;

import remote.SyncManager;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function2;

public final class ApplyResultJob extends y1.i_2 implements Function2 {
	public final ChatViewModel viewModel;
	public final String threadId;
	public final ArrayList messages;
	public final Ref.ObjectRef status;
	public final Ref.ObjectRef partialText;

	public ApplyResultJob(ChatViewModel chatViewModel, String threadId, ArrayList messages, Ref.ObjectRef status, Ref.ObjectRef partialText, w1.d_2 continuation) {
		super(2, continuation);
		this.viewModel = chatViewModel;
		this.threadId = threadId;
		this.messages = messages;
		this.status = status;
		this.partialText = partialText;
	}

	@Override
	public final Object g(Object scope, Object continuation) {
		ApplyResultJob job = (ApplyResultJob) i((O1.w_2) scope, (w1.d_2) continuation);
		kotlin.Unit unit = Unit.INSTANCE;
		job.k(unit);
		return unit;
	}

	@Override
	public final w1.d_2 i(Object value, w1.d_2 continuation) {
		ChatViewModel chatViewModel = this.viewModel;
		ArrayList messages = this.messages;
		return new ApplyResultJob(chatViewModel, this.threadId, messages, this.status, this.partialText, continuation);
	}

	@Override
	public final Object k(Object result) {
		String message;
		ResultKt.throwOnFailure(result);
		ChatViewModel chatViewModel = this.viewModel;
		// Messages are restored only if the open thread still equals the one captured, so a chat
		// switched to meanwhile does not receive them.
		if (Intrinsics.areEqual(chatViewModel.getOpenThreadId(), this.threadId)) {
			chatViewModel.setThreadMessages(this.messages);
		}
		// These resets run whether or not the thread matched, so even a job for a thread that is
		// no longer open clears the open chat's response, reasoning and route.
		chatViewModel.setJobStartedAt(null);
		chatViewModel.setResponseText("");
		chatViewModel.setReasoningText("");
		chatViewModel.route.setValue(null);
		SyncManager.pollSoon(chatViewModel.syncManager);
		// Only a status of "partial" passes the partial text as the message. Any other status, or
		// a null partial, passes null.
		if (Intrinsics.areEqual(this.status.element, "partial")) {
			Object partial = this.partialText.element;
			if (partial == null) {
				message = null;
			} else {
				message = (String) partial;
			}
		} else {
			message = null;
		}
		chatViewModel.setStatusMessage(message);
		return Unit.INSTANCE;
	}
}
