package app.chat3;

import app.sync.SyncBridge;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption state for a suspended pushChanges (syncWith) call. Re-entry always passes null as the first
 * argument.
 */
public final class ThreadContinuation extends ContinuationImpl {
    public SyncState state;
    public Object result;
    public int label;
    public final SyncBridge bridge;

    public ThreadContinuation(SyncBridge bridge, ContinuationImpl completion) {
        super(completion);
        this.bridge = bridge;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the suspended call as resumed before re-entering it.
        label |= 0x80000000;
        return bridge.pushChanges(null, this);
    }
}
