/*
 * Converts each text value it receives into an Integer and writes that number to
 * selector.duration.
 */
package app.chat4;

import app.chat3.ModelSelector;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Both cases parse the text as an int and store it in duration.
 */
public final class IntegerInputCallback implements Function1 {
    public final int caseIndex;

    public final ModelSelector selector;

    public IntegerInputCallback(ModelSelector modelSelector, int caseIndex) {
        this.caseIndex = caseIndex;
        this.selector = modelSelector;
    }

    @Override
    public final Object invoke(Object obj) {
        int caseIndex = this.caseIndex;
        String it = (String) obj;
        switch (caseIndex) {
            case 0:
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Integer.parseInt throws NumberFormatException for text such as "abc" or "12a",
                // so setValue is not reached and duration keeps its old value; "45" stores 45 and
                // "-3" stores -3.
                Integer integer = Integer.parseInt(it);
                this.selector.duration.setValue(integer);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkParameterIsNotNull(it, "it");
                Integer integer2 = Integer.parseInt(it);
                this.selector.duration.setValue(integer2);
                return Unit.INSTANCE;
        }
    }
}
