/*
 * Saved locals and label for a suspended ChatViewModel.send call. On resumption, k stores the
 * result, sets the label's sign bit and calls send again with a null argument and this object.
 */
package app.chat2;

import app.chat3.ModelInfo;

public final class SendContinuation extends y1.c_2 {
	public ChatViewModel chatViewModel;
	public String threadId;
	public String content;
	public ModelInfo model;
	public ChatViewModel receiver;
	public long messageId;
	public Object result;
	public int label;
	public final ChatViewModel viewModel;

	public SendContinuation(ChatViewModel chatViewModel, w1.d_2 continuation) {
		super(continuation);
		this.viewModel = chatViewModel;
	}

	@Override
	public final Object k(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return ChatViewModel.send(this.viewModel, null, this);
	}
}
