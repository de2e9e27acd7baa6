/*
 * A coroutine body over a list state and a boolean holder: g builds a fresh copy through i with
 * the given continuation and runs k with Unit, and k, only when listState.i.e() is true, stores
 * the negation of listState.a() in toggleState.
 */
package app.chat4;

import app.ui2.SettingsScreensKt;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class ToggleStateCoroutine extends y1.i_2 implements Function2 {
    public final t.w_2 listState;
    public final J.c0_2 toggleState;

    public ToggleStateCoroutine(t.w_2 listState, J.c0_2 toggleState, w1.d_2 continuation) {
        super(2, continuation);
        this.listState = listState;
        this.toggleState = toggleState;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        kotlin.Unit unit = Unit.INSTANCE;
        ((ToggleStateCoroutine) i((O1.w_2) obj, (w1.d_2) obj2)).k(unit);
        return unit;
    }

    @Override
    public final w1.d_2 i(Object obj, w1.d_2 continuation) {
        return new ToggleStateCoroutine(this.listState, this.toggleState, continuation);
    }

    @Override
    public final Object k(Object obj) {
        // throwOnFailure rethrows the exception held by a failed Result before any state is
        // touched.
        ResultKt.throwOnFailure(obj);
        t.w_2 listState = this.listState;
        if (listState.i.e()) {
            this.toggleState.setValue(Boolean.valueOf(!listState.a()));
        }
        return Unit.INSTANCE;
    }
}
