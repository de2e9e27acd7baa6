package app.chat4;

import kotlin.Unit;

/**
 * d must hold a PreviewCache, or b() throws ClassCastException.
 */
public final class ClearCacheReference extends F1.a_2 implements E1.a_2 {
    @Override
    public final Object b() {
        ((app.chat3.PreviewCache) this.d).load(null);
        return Unit.INSTANCE;
    }

    public ClearCacheReference(int i, int i2, Class cls, Object obj, String str, String str2) {
        super(i, i2, cls, obj, str, str2);
    }
}
