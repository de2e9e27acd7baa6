/*
 * Resumption frame for the suspending ApiHelpers.createVideo: result and label carry its progress
 * between suspensions, and k stores the resumed value and calls createVideo again with this frame.
 */
package app.chat3;

import app.ui.ApiHelpers;
import w1.d_2;
import y1.c_2;

public final class CreateVideoContinuation extends c_2 {
    public Object result;
    public int label;

    public CreateVideoContinuation(d_2 completion) {
        super(completion);
    }

    @Override
    public final Object k(Object result) {
        // Saves the result and sets the sign bit of label before re-entering createVideo with this
        // frame.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ApiHelpers.createVideo(null, null, this);
    }
}
