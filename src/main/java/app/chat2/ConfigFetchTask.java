package app.chat2;

import app.chat3.SkillItem;

/**
 * Turns a skill on or off; the body is fetchConfig in ConfigFetchTask.kt.
 */
public final class ConfigFetchTask extends y1.i_2 implements E1.e_2 {

    public final ChatViewModel viewModel;

    public final SkillItem skill;

    public final boolean enabled;

    public int label;

    public ConfigFetchTask(ChatViewModel viewModel, SkillItem skill, boolean enabled, w1.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.skill = skill;
        this.enabled = enabled;
    }

    public final Object g(Object o1, Object o2) {
        return ((ConfigFetchTask) this.i(o1, (w1.d_2) o2)).k(s1.n_2.a);
    }

    public final w1.d_2 i(Object value, w1.d_2 continuation) {
        return new ConfigFetchTask(this.viewModel, this.skill, this.enabled, continuation);
    }

    public final Object k(Object result) {
        Object suspended = x1.a_2.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                k2.b_2.Q(result);
                this.label = 1;
                if (ConfigFetchTaskKt.fetchConfig(this.viewModel, this.skill, this.enabled, this) == suspended) {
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
