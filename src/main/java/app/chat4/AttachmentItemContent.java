/*
 * Composable lambda that emits one attachment through ApiHelpers.attachmentItem. It uses flags
 * captured when it was created, not the flags the composer passes at call time.
 */
package app.chat4;

import app.chat3.Attachment;
import app.ui.ApiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Both branches are identical. Whatever the classId, the captured attachment is passed to
 * ApiHelpers.attachmentItem.
 */
public final class AttachmentItemContent implements Function2 {
    public final int classId;
    public final Attachment attachment;
    /**
     * Never passed on as is: invoke always sets bit 0 on a copy before handing it to J.d_2.W.
     */
    public final int changedFlags;

    public AttachmentItemContent(Attachment attachment, int changedFlags, int classId) {
        this.classId = classId;
        this.attachment = attachment;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        J.p_2 composer = (J.p_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (id) {
            case 0:
                // Bit 0 is forced on before J.d_2.W, so a captured 4 becomes 5.
                int flags = J.d_2.W(this.changedFlags | 1);
                Attachment attachment = this.attachment;
                ApiHelpers.attachmentItem(attachment, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = J.d_2.W(this.changedFlags | 1);
                Attachment attachment2 = this.attachment;
                ApiHelpers.attachmentItem(attachment2, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
