/*
 * k stores the incoming result, sets the top bit of label, and calls ApiHelpers.generateImage
 * again with null arguments and this object.
 */
package app.chat3;

import app.ui.ApiHelpers;

public final class ChatStepContinuation extends y1.c_2 {
    public Object result;
    public int label;

    public ChatStepContinuation(w1.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object k(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ApiHelpers.generateImage(null, null, null, this);
    }
}
