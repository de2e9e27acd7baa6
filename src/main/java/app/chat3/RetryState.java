package app.chat3;

import app.sollanix.remote.RemoteSessions;

/**
 * Continuation state for RemoteSessions.retry.
 */
public final class RetryState extends y1.c_2 {

    public long delayMs;
    public Object value;
    public int state;

    public RetryState(w1.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object k(Object value) {
        this.value = value;
        // Sets the sign bit to flag a resume, as in ResumeState. The lower bits stay intact.
        this.state |= Integer.MIN_VALUE;
        return RemoteSessions.retry(null, null, 0L, 0, null, this);
    }
}
