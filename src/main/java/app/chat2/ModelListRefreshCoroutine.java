package app.chat2;

import app.chat3.ChatMessage;

/**
 * Regenerates the last reply; the body is modelRefreshCoroutine in ModelListRefreshCoroutine.kt.
 */
public final class ModelListRefreshCoroutine extends y1.i_2 implements E1.e_2 {

    public final String threadId;

    public final ChatViewModel viewModel;

    public final ChatMessage message;

    public int label;

    public ModelListRefreshCoroutine(String threadId, w1.d_2 continuation, ChatViewModel viewModel, ChatMessage message) {
        super(2, continuation);
        this.threadId = threadId;
        this.viewModel = viewModel;
        this.message = message;
    }

    public final Object g(Object o1, Object o2) {
        return ((ModelListRefreshCoroutine) this.i(o1, (w1.d_2) o2)).k(s1.n_2.a);
    }

    public final w1.d_2 i(Object value, w1.d_2 continuation) {
        return new ModelListRefreshCoroutine(this.threadId, continuation, this.viewModel, this.message);
    }

    public final Object k(Object result) {
        Object suspended = x1.a_2.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                k2.b_2.Q(result);
                this.label = 1;
                if (ModelListRefreshCoroutineKt.modelRefreshCoroutine(this.viewModel, this.threadId, this.message, this) == suspended) {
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
