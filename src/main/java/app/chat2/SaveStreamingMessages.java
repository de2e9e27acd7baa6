package app.chat2;

import java.util.List;

import app.chat3.ChatDatabase;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function2;

/**
 * A Continuation that saves updated streaming messages in the database.
 */
public final class SaveStreamingMessages extends y1.i_2 implements Function2 {

    public final ChatViewModel repository;

    public final long timestamp;

    public final Ref.ObjectRef messages;

    public SaveStreamingMessages(ChatViewModel repository, long timestamp, Ref.ObjectRef streamingMessages, w1.d_2 continuation) {
        super(2, continuation);
        this.repository = repository;
        this.timestamp = timestamp;
        this.messages = streamingMessages;
    }

    public final Object g(Object o1, Object o2) {
        w1.d_2 continuation = (w1.d_2) o2;
        // messages is passed by reference, so the copy reads whatever messages.d holds when its k
        // runs, not when it was created.
        SaveStreamingMessages copy = new SaveStreamingMessages(this.repository, this.timestamp, this.messages, continuation);
        kotlin.Unit unit = Unit.INSTANCE;
        return copy.k(unit);
    }

    /**
     * Creates and returns a new Continuation object with the provided data and continuation callback.
     *
     * @param value The data to be passed to the new Continuation.
     * @param continuation The continuation callback that will be called when the new Continuation is completed.
     * @return A new Continuation object with the provided data and continuation callback.
     */
    public final w1.d_2 i(Object value, w1.d_2 continuation) {
        SaveStreamingMessages copy = new SaveStreamingMessages(this.repository, this.timestamp, this.messages, continuation);
        return copy;
    }

    /**
     * This function saves the updated streaming messages in the database.
     *
     * @param result The Continuation's result, which can be an exception or a value.
     * @return Unit if successful, else throws an exception.
     */
    public final Object k(Object result) {
        ResultKt.throwOnFailure(result);

        // Get the chat database.
        ChatDatabase db = this.repository.chatStore;
        // Get the updated streaming messages.
        Object latest = this.messages.element;
        Intrinsics.checkNotNull(latest);
        List attachments = h1.r_2.K(latest);

        // Each call writes status "streaming" again with this timestamp; SaveErrorStatus makes the
        // same call with "error".
        db.updateAttachments(timestamp, attachments, "streaming");
        return Unit.INSTANCE;
    }
}
