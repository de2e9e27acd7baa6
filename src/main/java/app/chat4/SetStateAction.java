/*
 * Zero-argument action that writes into one shared state holder, with the kind chosen at
 * construction deciding what is written. Kind 6 switches the screen to Agents, kinds 7 to 13 to
 * Chat, 14 to Settings, 15 to Remote and 16 to Imagine. Kinds 19 to 27 set or toggle a Boolean,
 * and kinds 0 and 3 clear a flag through RemoteSessions. Every kind that breaks out of the switch
 * writes null. The holder's value type must suit the kind, because the same field receives
 * screens, Booleans or null.
 */
package app.chat4;

import app.sollanix.remote.RemoteSessions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStateAction implements Function0 {
    public final int kind;
    public final J.c0_2 state;

    public SetStateAction(J.c0_2 state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AppScreen appScreen = AppScreen.Chat;
        J.c0_2 target = this.state;
        Boolean enabled = Boolean.TRUE;
        Boolean disabled = Boolean.FALSE;
        // Kinds 1, 2, 4, 5, 17, 18, 22 and 23, and any value outside 0 to 27, break out of the
        // switch and reach the null write at the end.
        switch (this.kind) {
            case 0:
                // Kinds 0 and 3 behave the same: they hand the holder to RemoteSessions.setFlag
                // with false and return before the null write.
                RemoteSessions.setFlag(target, false);
                return unit;
            case 1:
                break;
            case 2:
                break;
            case 3:
                RemoteSessions.setFlag(target, false);
                return unit;
            case 4:
                break;
            case 5:
                break;
            case 6:
                target.setValue(AppScreen.Agents);
                return unit;
            case 7:
                target.setValue(appScreen);
                return unit;
            case 8:
                target.setValue(appScreen);
                return unit;
            case 9:
                target.setValue(appScreen);
                return unit;
            case 10:
                target.setValue(appScreen);
                return unit;
            case 11:
                target.setValue(appScreen);
                return unit;
            case 12:
                target.setValue(appScreen);
                return unit;
            case 13:
                target.setValue(appScreen);
                return unit;
            case 14:
                target.setValue(AppScreen.Settings);
                return unit;
            case 15:
                target.setValue(AppScreen.Remote);
                return unit;
            case 16:
                target.setValue(AppScreen.Imagine);
                return unit;
            case 17:
                break;
            case 18:
                break;
            case 19:
                target.setValue(disabled);
                return unit;
            case 20:
                // Kind 20 flips the current Boolean, so true becomes false and false becomes true.
                // The cast and unboxing throw if the holder contains null or a non-Boolean.
                target.setValue(Boolean.valueOf(!((Boolean) target.getValue()).booleanValue()));
                return unit;
            case 21:
                target.setValue(enabled);
                return unit;
            case 22:
                break;
            case 23:
                break;
            case 24:
                target.setValue(enabled);
                return unit;
            case 25:
                target.setValue(disabled);
                return unit;
            case 26:
                target.setValue(enabled);
                return unit;
            case 27:
                target.setValue(disabled);
                return unit;
            default:
                break;
        }
        // Reached only by the breaking kinds. It clears the holder, for example an open selection
        // or dialog value.
        target.setValue(null);
        return unit;
    }
}
