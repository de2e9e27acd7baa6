/*
 * Wraps one stored value as a Function2 that takes a composer and a flags number, so composable
 * code can call freeTextResetInfo for that value.
 */
package app.chat4;

import app.chat3.Rewards;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable text built from one value. Kind 3 is the use-reset dialog's text for a Rewards
 * snapshot, drawn by AccountScreens' freeTextResetInfo.
 */
public final class ValueContent implements Function2 {
    public final int kind;
    public final Object value;

    public ValueContent(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.p_2 composer = (J.p_2) obj;
        // Only when the flags' low two bits are exactly 2 and composer.B() holds does it call P
        // and build nothing; on every other path value is cast to Rewards, which throws for any
        // other type.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            AccountScreensKt.freeTextResetInfo((Rewards) this.value).invoke();
        }
        return Unit.INSTANCE;
    }
}
