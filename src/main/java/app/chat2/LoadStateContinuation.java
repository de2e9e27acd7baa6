/*
 * Saved locals and label for a suspended downloadVideo call. On resumption, k stores the result,
 * sets the label's sign bit and calls downloadVideo again with this object.
 */
package app.chat2;

import app.chat3.Attachment;

public final class LoadStateContinuation extends y1.c_2 {
	public Object value;
	public Attachment attachment;
	public String text;
	public long id;
	public Object result;
	public int label;
	public final ChatViewModel viewModel;

	public LoadStateContinuation(ChatViewModel chatViewModel, w1.d_2 continuation) {
		super(continuation);
		this.viewModel = chatViewModel;
	}

	@Override
	public final Object k(Object result) {
		this.result = result;
		// Kotlin uses the sign bit of label to mark a resumption, so downloadVideo continues from
		// the saved state instead of starting over.
		this.label |= Integer.MIN_VALUE;
		return this.viewModel.downloadVideo(0L, null, this);
	}
}
