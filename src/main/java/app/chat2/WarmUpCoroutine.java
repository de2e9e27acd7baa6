package app.chat2;

/**
 * Runs a forced cloud sync (refreshChats); the body is warmUpCoroutine in WarmUpCoroutine.kt.
 */
public final class WarmUpCoroutine extends y1.i_2 implements E1.e_2 {

    public final ChatViewModel viewModel;

    public int label;

    public WarmUpCoroutine(ChatViewModel viewModel, w1.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    public final Object g(Object o1, Object o2) {
        return ((WarmUpCoroutine) this.i(o1, (w1.d_2) o2)).k(s1.n_2.a);
    }

    public final w1.d_2 i(Object value, w1.d_2 continuation) {
        return new WarmUpCoroutine(this.viewModel, continuation);
    }

    public final Object k(Object result) {
        Object suspended = x1.a_2.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                k2.b_2.Q(result);
                this.label = 1;
                if (WarmUpCoroutineKt.warmUpCoroutine(this.viewModel, this) == suspended) {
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
