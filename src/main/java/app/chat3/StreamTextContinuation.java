package app.chat3;

import app.chat.ChatSupport;
import app.core.ComposeSlot;
import app.flow.CoroutineSingletons;
import app.flow.api.Resumable;
import app.flow.internal.BaseContinuation;
import app.model.Account;

public final class StreamTextContinuation extends BaseContinuation {
    public Account account;
    public long cursor;
    public StringBuilder outputBuilder;
    public ComposeSlot sourceFlow;
    public StringBuilder textBuilder;
    public Object result;
    public int label;

    public StreamTextContinuation(Resumable completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters emitBufferedText with null and 0 arguments, passing this continuation. The top
        // bit set on label marks the call as a resume.
        ChatSupport.emitBufferedText(null, null, 0L, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
