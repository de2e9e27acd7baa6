/*
 * When run, asks the view model's videoCache to select the chosen value, but only while the kind
 * state equals "video". g builds a copy through i that carries the same view model and both
 * states, runs its k with Unit, and returns Unit.
 */
package app.chat4;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class VideoSelectionHandler extends y1.i_2 implements Function2 {
    public final app.chat2.ChatViewModel session;
    public final J.c0_2 selectedKind;
    public final J.c0_2 selectedValue;

    public VideoSelectionHandler(app.chat2.ChatViewModel chatViewModel, J.c0_2 mutableState, J.c0_2 mutableState2, w1.d_2 continuation) {
        super(2, continuation);
        this.session = chatViewModel;
        this.selectedKind = mutableState;
        this.selectedValue = mutableState2;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        VideoSelectionHandler videoSelectionHandler = (VideoSelectionHandler) i((O1.w_2) obj, (w1.d_2) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        videoSelectionHandler.k(unit);
        return unit;
    }

    @Override
    public final w1.d_2 i(Object obj, w1.d_2 continuation) {
        J.c0_2 mutableState = this.selectedKind;
        J.c0_2 mutableState2 = this.selectedValue;
        return new VideoSelectionHandler(this.session, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object k(Object obj) {
        // If the incoming value is a failed Result, its exception is rethrown before any state is
        // read.
        ResultKt.throwOnFailure(obj);
        // areEqual accepts null, so a null kind simply skips the selection; any other string, such
        // as "image", skips it too.
        if (Intrinsics.areEqual((String) this.selectedKind.getValue(), "video")) {
            // The selected value is passed as is, even if null, with true as the second argument.
            this.session.videoCache.selectModel((String) this.selectedValue.getValue(), true);
        }
        return Unit.INSTANCE;
    }
}
