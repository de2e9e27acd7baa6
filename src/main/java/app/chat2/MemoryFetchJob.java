package app.chat2;

import app.chat3.MemoryItem;

/**
 * Deletes a memory (ActionTask kind 20); the body is ChatViewModel.deleteMemory in MemoryFetchJob.kt.
 */
public final class MemoryFetchJob extends y1.i_2 implements E1.e_2 {

    public final ChatViewModel viewModel;

    public final MemoryItem item;

    public int label;

    public MemoryFetchJob(ChatViewModel viewModel, MemoryItem item, w1.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.item = item;
    }

    public final Object g(Object o1, Object o2) {
        return ((MemoryFetchJob) this.i(o1, (w1.d_2) o2)).k(s1.n_2.a);
    }

    public final w1.d_2 i(Object value, w1.d_2 continuation) {
        return new MemoryFetchJob(this.viewModel, this.item, continuation);
    }

    public final Object k(Object result) {
        Object suspended = x1.a_2.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                k2.b_2.Q(result);
                this.label = 1;
                if (MemoryFetchJobKt.deleteMemory(this.viewModel, this.item, this) == suspended) {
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
