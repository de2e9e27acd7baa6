/*
 * Holds a ChatViewModel for a two-argument step: g builds a copy through i with the given
 * continuation and runs k on it, and k first rethrows a failed incoming result via throwOnFailure.
 */
package app.chat2;

import app.chat3.ChatDatabase;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class PlaceholderSuspend extends y1.i_2 implements Function2 {

    public final ChatViewModel repository;

    public PlaceholderSuspend(ChatViewModel viewModel, w1.d_2 continuation) {
        super(2, continuation);
        this.repository = viewModel;
    }

    public final Object g(Object o1, Object o2) {
        return ((PlaceholderSuspend) this.i(o1, (w1.d_2) o2))
                .k(Unit.INSTANCE);
    }

    public final w1.d_2 i(Object value, w1.d_2 continuation) {


        return new PlaceholderSuspend(this.repository, continuation);
    }

    public final Object k(Object result) {

        ResultKt.throwOnFailure(result);


        ChatDatabase db = repository.chatStore;

        throw null;
    }
}
