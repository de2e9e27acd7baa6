package O1;

/**
 * One-argument bound function references, picked by kind: 7 is ModelSelector::pickAspect and 8
 * is ModelSelector::pickQuality (the video options menu, OptionsMenuContent).
 */
public final class Z_2 extends F1.i_2 implements E1.c_2 {
    public final int kind;

    /** The arguments go to the super call as arity, receiver, owner, name, signature, flags. */
    public Z_2(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.kind = i3;
    }

    @Override
    public final Object h(Object obj) {
        String value = (String) obj;
        F1.k_2.e(value, "p0");
        switch (this.kind) {
            case 7:
                ((app.chat3.ModelSelector) this.e).pickAspect(value);
                return s1.n_2.a;
            default:
                ((app.chat3.ModelSelector) this.e).pickQuality(value);
                return s1.n_2.a;
        }
    }
}
