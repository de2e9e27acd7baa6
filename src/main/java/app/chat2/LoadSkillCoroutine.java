package app.chat2;

/**
 * Adds a skill and reports through the callback (null on success, else the message); the body is saveSkill in LoadSkillCoroutine.kt.
 */
public final class LoadSkillCoroutine extends y1.i_2 implements E1.e_2 {

    public final ChatViewModel viewModel;

    public final String name;

    public final String instructions;

    public final E1.c_2 callback;

    public int label;

    public LoadSkillCoroutine(ChatViewModel viewModel, String name, String instructions, E1.c_2 callback, w1.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.name = name;
        this.instructions = instructions;
        this.callback = callback;
    }

    public final Object g(Object o1, Object o2) {
        return ((LoadSkillCoroutine) this.i(o1, (w1.d_2) o2)).k(s1.n_2.a);
    }

    public final w1.d_2 i(Object value, w1.d_2 continuation) {
        return new LoadSkillCoroutine(this.viewModel, this.name, this.instructions, this.callback, continuation);
    }

    public final Object k(Object result) {
        Object suspended = x1.a_2.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                k2.b_2.Q(result);
                this.label = 1;
                if (LoadSkillCoroutineKt.saveSkill(this.viewModel, this.name, this.instructions, this.callback, this) == suspended) {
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
