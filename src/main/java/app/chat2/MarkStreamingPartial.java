/*
 * Turns every message still marked 'streaming' into 'partial', raising each changed row's ver by
 * one, then refreshes search results only when an account id is set.
 */
package app.chat2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class MarkStreamingPartial extends y1.i_2 implements Function2 {

    public final ChatViewModel repository;

    public MarkStreamingPartial(ChatViewModel viewModel, w1.d_2 continuation) {
        super(2, continuation);
        this.repository = viewModel;
    }

    public final Object g(Object o1, Object o2) {
        return ((MarkStreamingPartial) this.i(o1, (w1.d_2) o2))
                .k(Unit.INSTANCE);
    }

    public final w1.d_2 i(Object value, w1.d_2 continuation) {
        return new MarkStreamingPartial(this.repository, continuation);
    }

    public final Object k(Object result) {
        ResultKt.throwOnFailure(result);


        // There is no thread or account filter, so streaming rows in all threads change, and the
        // update runs even when getAccountId() returns null.
        this.repository.chatStore.getWritableDatabase().execSQL
                ("UPDATE messages SET status='partial', ver=ver+1 WHERE status='streaming'");
        String accountId = this.repository.getAccountId();
        if (accountId != null) {
            ChatViewModel.refreshSearchResults(this.repository);

        }

        return Unit.INSTANCE;
    }
}
