package app.chat2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class SaveErrorStatus extends y1.i_2 implements Function2 {

    public final ChatViewModel repository;

    public final long timestamp;

    public SaveErrorStatus(ChatViewModel repository, long timestamp, w1.d_2 continuation) {
        super(2, continuation);
        this.repository = repository;
        this.timestamp = timestamp;
    }

    public final Object g(Object o1, Object o2) {
        // g runs a fresh instance with the same repository and timestamp; the first argument is
        // not used.
        return (new SaveErrorStatus(this.repository,
                this.timestamp, (w1.d_2) o2)).k(Unit.INSTANCE);
    }


    public final w1.d_2 i(Object value, w1.d_2 continuation) {

        return new SaveErrorStatus
                (this.repository, this.timestamp, continuation);
    }

    public final Object k(Object result) {

        // Set the status of the streaming message to 'error' in the database, with an empty list.
        ResultKt.throwOnFailure(result);
        // Differs from SaveStreamingMessages only in passing CollectionsKt.emptyList() as the list.
        repository.chatStore.updateAttachments(this.timestamp, CollectionsKt.emptyList(), "error");
        return Unit.INSTANCE;
    }
}
