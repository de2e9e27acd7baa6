package app.chat3;

import app.sollanix.remote.RemoteSessions;

/**
 * Continuation state for RemoteSessions.resume.
 */
public final class ResumeState extends y1.c_2 {

    public Object value;
    public int state;

    public ResumeState(w1.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object k(Object value) {
        this.value = value;
        // The sign bit flags that this frame is being resumed rather than newly created.
        this.state |= Integer.MIN_VALUE;
        return RemoteSessions.resume(null, this);
    }
}
