package app.chat4;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Takes no arguments and forwards the stored key plus the fixed flag to a two-argument callback.
 * Intrinsics.checkNotNull runs on the key first.
 */
public final class FlagAction implements Function0 {
    public final Function2 callback;
    public final String key;
    public final boolean flag;

    public FlagAction(Function2 callback, String str, boolean z) {
        this.callback = callback;
        this.key = str;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        String str = this.key;
        Intrinsics.checkNotNull(str);
        this.callback.invoke(str, Boolean.valueOf(this.flag));
        return Unit.INSTANCE;
    }
}
