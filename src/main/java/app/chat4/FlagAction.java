package app.chat4;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Takes no arguments and forwards the stored key plus the fixed flag to a two-argument callback.
 * Intrinsics.checkNotNull runs on the key first.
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
        Intrinsics.checkNotNull(str);
        this.callback.g(str, Boolean.valueOf(this.flag));
        return Unit.INSTANCE;
    }
}
