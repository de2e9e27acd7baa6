/*
 * Records a saved file against a message. It copies the attachment with the file's path, passes
 * that to h1.r_2.K, and writes the resulting list to the chat store for the message id with the
 * status "ok". g makes a fresh copy through i and runs k at once with Unit.
 */
package app.chat2;

import java.io.File;
import java.util.List;

import app.chat3.Attachment;
import app.chat3.ChatDatabase;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class AttachFileJob extends y1.i_2 implements Function2 {
	public final ChatViewModel viewModel;
	public final long messageId;
	public final Attachment attachment;
	public final File file;

	public AttachFileJob(ChatViewModel chatViewModel, long messageId, Attachment attachment, File file, w1.d_2 continuation) {
		super(2, continuation);
		this.viewModel = chatViewModel;
		this.messageId = messageId;
		this.attachment = attachment;
		this.file = file;
	}

	@Override
	public final Object g(Object scope, Object continuation) {
		AttachFileJob job = (AttachFileJob) i((O1.w_2) scope, (w1.d_2) continuation);
		kotlin.Unit unit = Unit.INSTANCE;
		job.k(unit);
		return unit;
	}

	@Override
	public final w1.d_2 i(Object value, w1.d_2 continuation) {
		Attachment attachment = this.attachment;
		File file = this.file;
		return new AttachFileJob(this.viewModel, this.messageId, attachment, file, continuation);
	}

	@Override
	public final Object k(Object result) {
		ResultKt.throwOnFailure(result);
		ChatViewModel chatViewModel = this.viewModel;
		// getPath returns the path as the File was built, so a relative File gives a relative
		// path.
		String path = this.file.getPath();
		List list = h1.r_2.K(Attachment.withPath(this.attachment, path));
		int zero = ChatDatabase.ZERO;
		chatViewModel.chatStore.updateAttachments(this.messageId, list, "ok");
		return Unit.INSTANCE;
	}
}
