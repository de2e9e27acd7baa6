/*
 * Calls ChatViewModel.refreshSearchResults for the held ViewModel and returns Unit; g builds a
 * fresh instance through i with the given continuation and runs k, which rethrows a failed
 * incoming result first.
 */
package app.chat2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class RefreshThreadState extends y1.i_2 implements Function2 {


    public final ChatViewModel repository;

    public RefreshThreadState(ChatViewModel viewModel, w1.d_2 continuation) {
        super(2, continuation);
        this.repository = viewModel;
    }


    public final Object g(Object o1, Object o2) {
        return ((RefreshThreadState) this.i(o1, (w1.d_2) o2))
                .k(Unit.INSTANCE);
    }

    public final w1.d_2 i(Object value, w1.d_2 continuation) {

        return new RefreshThreadState(this.repository, continuation);
    }

    public final Object k(Object result) {

        ResultKt.throwOnFailure(result);

        ChatViewModel.refreshSearchResults(this.repository);

        return Unit.INSTANCE;
    }
}
