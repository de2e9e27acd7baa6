package app.chat2;

import app.chat3.Changed;
import app.chat3.SessionEvent;

/**
 * Applies a sync Changed event to the open thread; the body is handlePendingAction in PendingActionHandler.kt.
 */
public final class PendingActionHandler extends y1.i_2 implements E1.e_2 {

    public final ChatViewModel viewModel;

    public final SessionEvent event;

    public int label;

    public PendingActionHandler(ChatViewModel viewModel, SessionEvent event, w1.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.event = event;
    }

    public final Object g(Object o1, Object o2) {
        return ((PendingActionHandler) this.i(o1, (w1.d_2) o2)).k(s1.n_2.a);
    }

    public final w1.d_2 i(Object value, w1.d_2 continuation) {
        return new PendingActionHandler(this.viewModel, this.event, continuation);
    }

    public final Object k(Object result) {
        Object suspended = x1.a_2.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                k2.b_2.Q(result);
                this.label = 1;
                if (PendingActionHandlerKt.handlePendingAction(this.viewModel, (Changed) this.event, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                k2.b_2.Q(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return s1.n_2.a;
    }
}
