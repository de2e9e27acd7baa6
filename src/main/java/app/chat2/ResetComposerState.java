package app.chat2;

import java.util.ArrayList;
import java.util.List;

import remote.SyncManager;

/**
 * A Continuation that publishes a loaded value and resets the composer state.
 *
 * It stores the value, restores the attached files when the current chat matches the thread,
 * clears the job start time and the response and reasoning texts, asks the remote session
 * to poll soon and starts a relay fetch.
 */
public final class ResetComposerState extends y1.i_2 implements E1.e_2 {


    public final ChatViewModel repository;

    public final Object value;

    public final String threadId;

    public final ArrayList attachments;

    /**
     * value is typed List here but kept as Object; g and i cast it back to List.
     */
    public ResetComposerState(ChatViewModel repository, List value, String threadId, ArrayList attachments, w1.d_2 continuation) {
        super(2, continuation);

        this.repository = repository;
        this.value = value;
        this.threadId = threadId;
        this.attachments = attachments;
    }

    public final Object g(Object o1, Object o2) {
        w1.d_2 continuation = (w1.d_2) o2;
        return (new ResetComposerState(repository, (List) value, this.threadId, this.attachments,
                continuation)).k(s1.n_2.a);
    }

    /**
     * Creates a Continuation that will be used to reset the composer state.
     *
     * @param value        ignored; the stored value is reused
     * @param continuation the continuation to resume when done
     * @return A Continuation that will be used to reset the composer state.
     */
    public final w1.d_2 i(Object value, w1.d_2 continuation) {
        ResetComposerState copy = new ResetComposerState(this.repository, (List) this.value, this.threadId, this.attachments, continuation);
        return copy;
    }

    public final Object k(Object result) {

        k2.b_2.Q(result);

        // The loaded value is published before the composer fields are cleared, so observers of
        // searchResults see it first.
        repository.searchResults.setValue(this.value);
        // Attachments are restored only when getOpenThreadId() equals threadId; otherwise the current
        // files are left as they are.
        if (F1.k_2.a(repository.getOpenThreadId(), this.threadId)) {
            repository.setAttachedFiles(this.attachments);
        }

        // The job start time and both texts are cleared on every run, whichever thread is shown.
        repository.setJobStartedAt( null);

        repository.setResponseText("");

        repository.setReasoningText("");

        // Polling and the relay fetch start only after the state above has been reset.
        SyncManager.pollSoon(repository.syncManager);

        repository.loadUsage();


        return s1.n_2.a;
    }
}
