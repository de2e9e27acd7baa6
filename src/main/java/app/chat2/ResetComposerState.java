package app.chat2;

import java.util.ArrayList;
import java.util.List;

import remote.SyncManager;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

/**
 * A Continuation that publishes the loaded threads and resets the composer state.
 *
 * It stores the threads, restores the messages when the current chat matches the thread,
 * clears the job start time and the response and reasoning texts, asks the remote session
 * to poll soon and starts a relay fetch.
 */
public final class ResetComposerState extends y1.i_2 implements Function2 {


    public final ChatViewModel repository;

    public final Object threads;

    public final String threadId;

    public final ArrayList messages;

    /**
     * threads is typed List here but kept as Object; g and i cast it back to List.
     */
    public ResetComposerState(ChatViewModel repository, List threads, String threadId, ArrayList messages, w1.d_2 continuation) {
        super(2, continuation);

        this.repository = repository;
        this.threads = threads;
        this.threadId = threadId;
        this.messages = messages;
    }

    public final Object g(Object o1, Object o2) {
        w1.d_2 continuation = (w1.d_2) o2;
        return (new ResetComposerState(repository, (List) threads, this.threadId, this.messages,
                continuation)).k(Unit.INSTANCE);
    }

    /**
     * Creates a Continuation that will be used to reset the composer state.
     *
     * @param value        ignored; the stored threads are reused
     * @param continuation the continuation to resume when done
     * @return A Continuation that will be used to reset the composer state.
     */
    public final w1.d_2 i(Object value, w1.d_2 continuation) {
        ResetComposerState copy = new ResetComposerState(this.repository, (List) this.threads, this.threadId, this.messages, continuation);
        return copy;
    }

    public final Object k(Object result) {

        ResultKt.throwOnFailure(result);

        // The loaded threads are published before the composer fields are cleared, so observers of
        // searchResults see it first.
        repository.searchResults.setValue(this.threads);
        // Messages are restored only when getOpenThreadId() equals threadId; otherwise the current
        // files are left as they are.
        if (Intrinsics.areEqual(repository.getOpenThreadId(), this.threadId)) {
            repository.setThreadMessages(this.messages);
        }

        // The job start time and both texts are cleared on every run, whichever thread is shown.
        repository.setJobStartedAt( null);

        repository.setResponseText("");

        repository.setReasoningText("");

        // Polling and the relay fetch start only after the state above has been reset.
        SyncManager.pollSoon(repository.syncManager);

        repository.loadUsage();


        return Unit.INSTANCE;
    }
}
