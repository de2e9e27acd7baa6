package app.chat4;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The receiver must be a PreviewCache, or b() throws ClassCastException.
 */
public final class ClearCacheReference extends FunctionReferenceImpl implements E1.a_2 {
    @Override
    public final Object b() {
        ((app.chat3.PreviewCache) this.receiver).load(null);
        return Unit.INSTANCE;
    }

    public ClearCacheReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
