/*
 * Holds one string and a flags int, and on invoke forwards them to ApiHelpers.textItem when
 * classId is 0 or to ComposeSupport.textBlock for any other id. Both paths return Unit.INSTANCE,
 * and the changed argument is unboxed but unused.
 */
package app.chat4;

import app.chat.ComposeSupport;
import app.ui.ApiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final int classId;
    public final String text;
    public final int changedFlags;

    /**
     * The parameter order is flags, id, text, unlike the field order: new TextLambda(0, 1, s)
     * stores changedFlags 0 and classId 1.
     */
    public TextLambda(int changedFlags, int classId, String text) {
        this.classId = classId;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        J.p_2 composer = (J.p_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (id) {
            case 0:
                int flags = J.d_2.W(this.changedFlags | 1);
                String str = this.text;
                ApiHelpers.textItem(str, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = J.d_2.W(this.changedFlags | 1);
                String str2 = this.text;
                ComposeSupport.textBlock(str2, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
