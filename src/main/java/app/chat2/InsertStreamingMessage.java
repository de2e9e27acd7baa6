/*
 * g and i each build a new instance with the same thread, text and ViewModel; k rethrows a failed
 * incoming result, then returns the long from the insert boxed as a Long.
 */
package app.chat2;

import app.chat3.ChatDatabase;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

/**
 * Inserts one empty assistant message with status "streaming" into threadId through
 * ChatDatabase.insertMessage$default; the given text (the model id) goes into its model column.
 */
public final class InsertStreamingMessage extends y1.i_2 implements Function2 {

    public final ChatViewModel repository;

    public final String threadId;

    public final String text;

    public InsertStreamingMessage(String threadId, String text, w1.d_2 continuation, ChatViewModel repository) {
        super(2, continuation);

        this.threadId = threadId;
        this.text = text;
        this.repository = repository;
    }

    @Override
    public final Object g(Object o1, Object o2) {
        return (new InsertStreamingMessage(threadId, this.text,
                (w1.d_2) o2, repository)).k(Unit.INSTANCE);
    }

    @Override
    public final w1.d_2 i(Object o, w1.d_2 continuation) {

        return new InsertStreamingMessage(threadId,
                this.text, continuation, repository);
    }

    @Override
    public final Object k(Object result) {


        ResultKt.throwOnFailure(result);
        // The row starts with empty content and status "streaming", the status that
        // MarkStreamingPartial later rewrites to 'partial'.
        return Long.valueOf(ChatDatabase.insertMessage$default
                (repository.chatStore, threadId, "assistant", "",
                        null, "streaming",
                        this.text, 8));
    }
}
