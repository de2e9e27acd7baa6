/*
 * A Function0 whose invoke always returns Unit.INSTANCE, whatever kind holds, so any instance
 * serves as a no-op callback.
 */
package app.chat3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The action that does nothing: the default completion callback of a remote command and the end of
 * audio playback. kind is the merged-lambda case (only 0 is built).
 */
public final class EmptyAction implements Function0 {
    public final int kind;

    public EmptyAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
