/*
 * Coroutine body that does one of two things. When requestFocus is set, it calls the focus manager
 * and then the scroller if one is present; otherwise it asks the view model to poll jobs. i makes
 * a fresh copy bound to a new continuation, and g creates that copy and runs k on it with Unit. k
 * finishes in one step and returns Unit.
 */
package app.chat4;

import app.chat2.ChatViewModel;
import app.ui2.SettingsScreensKt;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class ScrollToFocusJob extends y1.i_2 implements Function2 {
    public final boolean requestFocus;
    public final a0.g_2 focusManager;
    public final u0.N0_2 scroller;
    public final ChatViewModel viewModel;

    public ScrollToFocusJob(boolean z, a0.g_2 focusManager, u0.N0_2 scroller, ChatViewModel chatViewModel, w1.d_2 continuation) {
        super(2, continuation);
        this.requestFocus = z;
        this.focusManager = focusManager;
        this.scroller = scroller;
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        ScrollToFocusJob scrollToFocusJob = (ScrollToFocusJob) i((O1.w_2) obj, (w1.d_2) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        scrollToFocusJob.k(unit);
        return unit;
    }

    @Override
    public final w1.d_2 i(Object obj, w1.d_2 continuation) {
        return new ScrollToFocusJob(this.requestFocus, this.focusManager, this.scroller, this.viewModel, continuation);
    }

    @Override
    public final Object k(Object obj) {
        // Rethrows if the resumed value holds a failure, before any other work is done.
        ResultKt.throwOnFailure(obj);
        if (this.requestFocus) {
            ((androidx.compose.ui.focus.b_2) this.focusManager).a(8, true, true);
            // focusManager must be an androidx.compose.ui.focus.b_2, and scroller, when not null,
            // a u0.l0_2, or the casts throw.
            u0.N0_2 scroller = this.scroller;
            if (scroller != null) {
                ((u0.l0_2) scroller).a();
            }
        } else {
            // Reached only when requestFocus is false.
            this.viewModel.pollJobs();
        }
        return Unit.INSTANCE;
    }
}
