/*
 * Carries resumed results back into ApiHelpers.requestImage: k stores the result, sets label's top
 * bit and calls requestImage again with itself.
 */
package app.chat3;

public final class ContinuationState extends y1.c_2 {
    public Object result;
    public int label;

    public ContinuationState(w1.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object k(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return app.ui.ApiHelpers.requestImage(null, null, null, this);
    }
}
