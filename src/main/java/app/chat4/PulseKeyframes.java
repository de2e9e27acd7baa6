/*
 * Builds a repeating alpha pulse: duration 1200, alpha rising from 0.25 to 1.0 and back in steps
 * 300 apart, with the whole ramp shifted by 160 per offsetIndex.
 */
package app.chat4;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class PulseKeyframes implements Function1 {
    public final int offsetIndex;

    public PulseKeyframes(int offsetIndex) {
        this.offsetIndex = offsetIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        app.sync.N_2 keyframesBuilder = (app.sync.N_2) obj;
        Intrinsics.checkNotNullParameter(keyframesBuilder, "$this$keyframes");
        keyframesBuilder.a = 1200;
        Float lowAlpha = 0.25F;
        // For example, offsetIndex 2 gives i = 320, so the keyframes fall at 320, 620 and 920.
        int i = this.offsetIndex * 160;
        keyframesBuilder.a(lowAlpha, i);
        keyframesBuilder.a(1.0F, i + 300);
        keyframesBuilder.a(0.25F, i + 600);
        return Unit.INSTANCE;
    }
}
