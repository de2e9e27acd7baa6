package app.chat2;

import app.chat3.MemoryItem;

/**
 * Turns a memory on or off; the body is refreshProfile in ProfileRefresher.kt.
 */
public final class ProfileRefresher extends y1.i_2 implements E1.e_2 {

    public final ChatViewModel viewModel;

    public final MemoryItem item;

    public final boolean enabled;

    public int label;

    public ProfileRefresher(ChatViewModel viewModel, MemoryItem item, boolean enabled, w1.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.item = item;
        this.enabled = enabled;
    }

    public final Object g(Object o1, Object o2) {
        return ((ProfileRefresher) this.i(o1, (w1.d_2) o2)).k(s1.n_2.a);
    }

    public final w1.d_2 i(Object value, w1.d_2 continuation) {
        return new ProfileRefresher(this.viewModel, this.item, this.enabled, continuation);
    }

    public final Object k(Object result) {
        Object suspended = x1.a_2.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                k2.b_2.Q(result);
                this.label = 1;
                if (ProfileRefresherKt.refreshProfile(this.viewModel, this.item, this.enabled, this) == suspended) {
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
