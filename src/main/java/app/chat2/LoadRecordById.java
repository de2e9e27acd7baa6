/*
 * Loads the messages stored under the held id through chatStore.getMessages, the same query
 * LoadAttachmentsById runs, and returns the list as is. g builds a fresh instance and runs k on
 * it, while i only builds one.
 */
package app.chat2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class LoadRecordById extends y1.i_2 implements Function2 {


    public final String id;
    public final ChatViewModel repository;

    public LoadRecordById(ChatViewModel repository, String id, w1.d_2 continuation) {
        super(2, continuation);

        this.id = id;

        this.repository = repository;
    }

    @Override
    public final Object g(Object o1, Object o2) {
        return (new LoadRecordById(this.repository, this.id, (w1.d_2) o2)).k(Unit.INSTANCE);
    }

    @Override
    public final w1.d_2 i(Object value, w1.d_2 continuation) {
        return new LoadRecordById(repository, this.id, continuation);
    }

    @Override
    public final Object k(Object result) {

        ResultKt.throwOnFailure(result);
        return repository.chatStore.getMessages(this.id);
    }
}
