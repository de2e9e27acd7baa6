package app.chat3;

import app.flow.internal.BaseContinuation;

public final class PushContinuation extends BaseContinuation {
    public MessageParser config;
    public final ApiClient owner;
    public Object result;
    public int label;

    public PushContinuation(ApiClient apiClient, BaseContinuation completion) {
        super(completion);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getRewards with a null first argument. The top bit set on label marks the call
        // as a resume.
        return this.owner.getRewards(null, this);
    }
}
