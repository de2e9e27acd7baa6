/*
 * Semantics lambda that hands the captured model's availability string to A0.t_2.d on the receiver
 * it is invoked with.
 */
package app.chat4;

import app.chat3.ModelInfo;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * A semantics block by kind. Kind 3 (the only one called, by ModelItemContent's status dot)
 * describes the dot with the model's availability.
 */
public final class AvailabilitySemantics implements Function1 {
    public final int kind;
    /**
     * Must be a ModelInfo, because invoke casts it whatever kind holds.
     */
    public final Object captured;

    public AvailabilitySemantics(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Every kind reaches this default branch, so the kind value never changes the result.
            default: {
                A0.i_2 receiver = (A0.i_2) obj;
                // A null receiver throws with the name $this$semantics before the availability is
                // read.
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                A0.t_2.d(receiver, ((ModelInfo) this.captured).availability);
                return Unit.INSTANCE;
            }
        }
    }
}
