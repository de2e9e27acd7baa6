/*
 * Provides parameterless actions that each write one fixed value into a single state holder, with
 * caseIndex choosing the value; only case 8 reads the state before it writes.
 */
package app.chat4;

import app.ui2.SettingsScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One click action per caseIndex, and the state's value type must fit the case. Cases 0–1 set
 * null, 2–13 set a Boolean, 14 sets "main", and 15 and above set TRUE (15) or FALSE.
 */
public final class StateResetAction implements Function0 {
    /**
     * Indices above 16, and negative ones, take the default branch and write FALSE.
     */
    public final int caseIndex;

    public final J.c0_2 state;

    public StateResetAction(J.c0_2 mutableState2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                // Cases 0 and 1 write the same null, so the holder given to them must accept null.
                this.state.setValue(null);
                return unit;
            case 1:
                this.state.setValue(null);
                return unit;
            case 2:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 6:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 8:
                J.c0_2 mutableState2 = this.state;
                // Flips the stored Boolean, so true becomes false and false becomes true; the
                // state must already hold a non-null Boolean, because a null or other value fails
                // the cast or the unboxing with an exception before anything is written.
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                return unit;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 12:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 14:
                // Only this case stores a String, so it must be given a state holder that accepts
                // String values.
                this.state.setValue("main");
                return unit;
            case 15:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return unit;
            default:
                this.state.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
