/*
 * Sets one shared state to null when run. g asks i for a fresh copy tied to the given
 * continuation, runs that copy's k with Unit, and returns Unit. The selection state is carried
 * into each copy.
 */
package app.chat4;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class ClearSelectionAction extends y1.i_2 implements Function2 {
    public final J.c0_2 selection;

    public ClearSelectionAction(J.c0_2 mutableState, w1.d_2 continuation) {
        super(2, continuation);
        this.selection = mutableState;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        ClearSelectionAction clearSelectionAction = (ClearSelectionAction) i((O1.w_2) obj, (w1.d_2) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        clearSelectionAction.k(unit);
        return unit;
    }

    @Override
    public final w1.d_2 i(Object obj, w1.d_2 continuation) {
        return new ClearSelectionAction(this.selection, continuation);
    }

    @Override
    public final Object k(Object obj) {
        // If the incoming value is a failed Result, its exception is rethrown; Unit passes
        // through.
        ResultKt.throwOnFailure(obj);
        this.selection.setValue(null);
        return Unit.INSTANCE;
    }
}
