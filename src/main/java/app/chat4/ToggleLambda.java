/*
 * Replays RemoteSessions.PrivacyNotice as a Function2, deciding its single boolean from the stored
 * flag and defaults.
 */
package app.chat4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final boolean flag;
    public final int changed;
    public final int defaults;

    /**
     * Arguments arrive as changed, defaults, flag, which differs from the field order.
     */
    public ToggleLambda(int i, int i2, boolean z) {
        this.flag = z;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.p_2 composer = (J.p_2) obj;
        // When bit 0 of defaults is set, true is passed whatever flag holds.
        app.sollanix.remote.RemoteSessions.PrivacyNotice((this.defaults & 1) != 0 || this.flag);
        return Unit.INSTANCE;
    }
}
