package app.chat4;

/**
 * Takes no arguments and forwards the stored key plus the fixed flag to a two-argument callback.
 * F1.k_2.b runs on the key first.
 */
public final class FlagAction implements E1.a_2 {
    public final E1.e_2 callback;
    public final String key;
    public final boolean flag;

    public FlagAction(E1.e_2 callback, String str, boolean z) {
        this.callback = callback;
        this.key = str;
        this.flag = z;
    }

    @Override
    public final Object b() {
        String str = this.key;
        F1.k_2.b(str);
        this.callback.g(str, Boolean.valueOf(this.flag));
        return s1.n_2.a;
    }
}
