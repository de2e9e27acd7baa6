/*
 * Function reference whose invoke calls load(null) on its receiver and returns Unit.
 */
package app.chat4;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;

/**
 * The receiver must be a PreviewCache, or invoke() throws ClassCastException.
 */
public final class ClearCacheReference extends FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        ((app.chat3.PreviewCache) this.receiver).load(null);
        return Unit.INSTANCE;
    }

    public ClearCacheReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        // Arguments are reordered for the superclass: the receiver comes before owner, name and
        // signature, and flags goes last.
        super(arity, receiver, owner, name, signature, flags);
    }
}
