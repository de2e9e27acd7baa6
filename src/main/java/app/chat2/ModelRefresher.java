package app.chat2;

import java.util.List;

/**
 * Sends the draft once a usable model is loaded; the body is sendWhenModelReady in ModelRefresher.kt.
 */
public final class ModelRefresher extends y1.i_2 implements E1.e_2 {

    public final ChatViewModel viewModel;

    public final String accountId;

    public final String text;

    public final List pending;

    public int label;

    public ModelRefresher(ChatViewModel viewModel, String accountId, String text, List pending, w1.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.accountId = accountId;
        this.text = text;
        this.pending = pending;
    }

    public final Object g(Object o1, Object o2) {
        return ((ModelRefresher) this.i(o1, (w1.d_2) o2)).k(s1.n_2.a);
    }

    public final w1.d_2 i(Object value, w1.d_2 continuation) {
        return new ModelRefresher(this.viewModel, this.accountId, this.text, this.pending, continuation);
    }

    public final Object k(Object result) {
        Object suspended = x1.a_2.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                k2.b_2.Q(result);
                this.label = 1;
                if (ModelRefresherKt.sendWhenModelReady(this.viewModel, this.accountId, this.text, this.pending, this) == suspended) {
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
