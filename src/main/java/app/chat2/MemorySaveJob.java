package app.chat2;

/**
 * Saves a new memory and reports through the callback (null on success, else the message); the body is saveMemory in MemorySaveJob.kt.
 */
public final class MemorySaveJob extends y1.i_2 implements E1.e_2 {

    public final ChatViewModel viewModel;

    public final String title;

    public final String value;

    public final E1.c_2 callback;

    public int label;

    public MemorySaveJob(ChatViewModel viewModel, String title, String value, E1.c_2 callback, w1.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.title = title;
        this.value = value;
        this.callback = callback;
    }

    public final Object g(Object o1, Object o2) {
        return ((MemorySaveJob) this.i(o1, (w1.d_2) o2)).k(s1.n_2.a);
    }

    public final w1.d_2 i(Object value, w1.d_2 continuation) {
        return new MemorySaveJob(this.viewModel, this.title, this.value, this.callback, continuation);
    }

    public final Object k(Object result) {
        Object suspended = x1.a_2.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                k2.b_2.Q(result);
                this.label = 1;
                if (MemorySaveJobKt.saveMemory(this.viewModel, this.title, this.value, this.callback, this) == suspended) {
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
