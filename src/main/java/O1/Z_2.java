package O1;

import app.chat3.ModelSelector;
import kotlin.Unit;

/**
 * R8-merged bound function references of one arity, kept under a shrunk name; kind picks the
 * referenced method. Kind 7 is ModelSelector::pickAspect and kind 8 ModelSelector::pickQuality
 * (OptionsMenuContent's video option panels); those are the only kinds called.
 */
public final class Z_2 extends F1.i_2 implements E1.c_2 {
    public final int kind;

    public Z_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object h(Object obj) {
        switch (this.kind) {
            case 7:
                ((ModelSelector) this.e).pickAspect((String) obj);
                return Unit.INSTANCE;
            default:
                ((ModelSelector) this.e).pickQuality((String) obj);
                return Unit.INSTANCE;
        }
    }
}
