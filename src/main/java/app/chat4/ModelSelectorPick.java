/*
 * Extends FunctionReferenceImpl so the Kotlin runtime keeps the bound receiver and the reference's
 * name and signature, while invoke itself dispatches on kind.
 */
package app.chat4;

import app.chat3.ModelSelector;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

/**
 * Bound references to ModelSelector's one-argument pick methods; kind picks the referenced
 * method. Kind 7 is ModelSelector::pickAspect and kind 8 ModelSelector::pickQuality
 * (OptionsMenuContent's video option panels); those are the only kinds called.
 */
public final class ModelSelectorPick extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public ModelSelectorPick(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        // kind is stored after super, so the reference metadata depends only on the caller's
        // arguments, not on kind.
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 7:
                ((ModelSelector) this.receiver).pickAspect((String) obj);
                return Unit.INSTANCE;
            // Every kind other than 7, including 8, calls pickQuality.
            default:
                ((ModelSelector) this.receiver).pickQuality((String) obj);
                return Unit.INSTANCE;
        }
    }
}
