/*
 * Resumption frame for a suspending ApiClient.getModels call, holding its last result and its
 * label between suspensions.
 */
package app.chat3;

import api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncStateContinuation extends ContinuationImpl {
    public final ApiClient owner;
    public Object result;
    public int label;

    public SyncStateContinuation(ApiClient apiClient, ContinuationImpl completion) {
        super(completion);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, which getModels reads as a resume of this frame, then
        // re-enters it with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getModels(this);
    }
}
