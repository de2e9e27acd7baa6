package app.chat3;

import app.flow.internal.BaseContinuation;

public final class SyncStateContinuation extends BaseContinuation {
    public final ApiClient owner;
    public Object result;
    public int label;

    public SyncStateContinuation(ApiClient apiClient, BaseContinuation completion) {
        super(completion);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getModels with this continuation. The top bit set on label marks the call as a
        // resume.
        return this.owner.getModels(this);
    }
}
