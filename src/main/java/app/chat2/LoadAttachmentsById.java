/*
 * Returns the ArrayList that chatStore.getMessages gives for the held id, unchanged, after
 * throwOnFailure has passed. g builds a fresh instance for the given continuation and runs k,
 * while i only builds it.
 */
package app.chat2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class LoadAttachmentsById extends y1.i_2 implements Function2 {


    public final ChatViewModel repository;

    public final String id;

    public LoadAttachmentsById(ChatViewModel repository, String id, w1.d_2 continuation) {
        super(2, continuation);

        this.id = id;
        this.repository = repository;
    }

    public final Object g(Object o1, Object o2) {
        return (new LoadAttachmentsById(repository,
                this.id, (w1.d_2) o2)).k(Unit.INSTANCE);
    }


    public final w1.d_2 i(Object value, w1.d_2 continuation) {

        return new LoadAttachmentsById(repository, this.id, continuation);
    }


    public final Object k(Object result) {


        ResultKt.throwOnFailure(result);

        return this.repository.chatStore.getMessages(this.id);
    }


}
