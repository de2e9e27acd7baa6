/*
 * Stores a ChatViewModel, a seek position, an Attachment and a flag word, and when invoked with a
 * p_2 and a Number it hands them all to ChatSupport.attachmentPreview, so that call can be
 * repeated later with the same arguments.
 */
package app.chat4;

import app.chat.ChatSupport;
import app.chat2.ChatViewModel;
import app.chat3.Attachment;
import kotlin.jvm.functions.Function2;
import J.d_2;
import J.p_2;
import kotlin.Unit;

public final class BannerContent implements Function2 {
    public final int kind;
    public final ChatViewModel state;
    public final long seekPosition;
    public final Attachment attachment;
    public final int changedFlags;

    public BannerContent(ChatViewModel state, long seekPosition, Attachment attachment, int changedFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.seekPosition = seekPosition;
        this.attachment = attachment;
        this.changedFlags = changedFlags;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        // Kind 0 and every other kind make the same call, so kind does not change the result.
        switch (this.kind) {
            case 0: {
                p_2 composer = (p_2)obj;
                ((Number)obj2).intValue();
                // The Number is converted but its value is not used, so a non-Number still throws.
                // changedFlags gets bit 0 forced on before d_2.W: 6 becomes 7, and 7 stays 7.
                ChatSupport.attachmentPreview(this.state, this.seekPosition, this.attachment, composer, d_2.W(this.changedFlags | 0x1));
                return Unit.INSTANCE;
            }
        }
        p_2 composer = (p_2)obj;
        ((Number)obj2).intValue();
        ChatSupport.attachmentPreview(this.state, this.seekPosition, this.attachment, composer, d_2.W(this.changedFlags | 0x1));
        return Unit.INSTANCE;
    }
}
