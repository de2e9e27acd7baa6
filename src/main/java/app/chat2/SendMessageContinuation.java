/*
 * Holds a result, a label and many state fields for ChatViewModel.sendMessage. k stores the
 * incoming result, marks label, and re-enters owner.sendMessage with null for the first two
 * arguments and this object as the third.
 */
package app.chat2;

import app.chat3.ChatMessage;
import app.chat3.ModelInfo;
import app.chat3.VideoModel;

public final class SendMessageContinuation extends y1.c_2 {

    public Object result;
    public int label;
    public final ChatViewModel owner;
    public String threadId;
    public ModelInfo account;
    public ChatViewModel provider;
    public VideoModel draft;
    public String status;
    public Integer count;
    public long timestamp;
    public ChatMessage syncState;
    public String accountId;
    public String title;
    public String subject;
    public ChatViewModel savedViewModel;
    public SendMessageContinuation(ChatViewModel viewModel, w1.d_2 continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    public final Object k(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets bit 31 and leaves the lower bits of label as they were;
        // for example, label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendMessage(null, null, this);
    }
}
