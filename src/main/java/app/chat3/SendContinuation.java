package app.chat3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended sendMessage call. The label records where it resumes.
 */
public final class SendContinuation extends ContinuationImpl {
    public ChatApiClient L$0;
    public int label;
    public Object result;
    public final ChatApiClient this$0;

    public SendContinuation(ChatApiClient chatApiClient, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = chatApiClient;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        // Stores the resumed value so that sendMessage can read it when it is entered again.
        this.result = $result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendMessage(null, this);
    }
}
