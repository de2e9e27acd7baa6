/*
 * Wraps one call of resetRecoveryCoroutine as a resumable job that holds an account id, an API key
 * and a view model. g makes a fresh copy through i and starts it with k. k makes the call and
 * passes COROUTINE_SUSPENDED back up when the call suspends.
 */
package chat;

import app.chat2.ChatViewModel;
import app.chat2.ResetRecoveryCoroutineKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

/**
 * Redeems one saved reset (chat4 ChatAction); the body is resetRecoveryCoroutine in chat2/ResetRecoveryCoroutine.kt.
 */
public final class RedeemJob extends y1.i_2 implements Function2 {

    public final String accountId;

    public final String apiKey;

    public final ChatViewModel viewModel;

    /**
     * Step of k: 0 before the call and 1 once it has been made; any other value makes k throw.
     */
    public int label;

    public RedeemJob(String accountId, String apiKey, w1.d_2 continuation, ChatViewModel viewModel) {
        super(2, continuation);
        this.accountId = accountId;
        this.apiKey = apiKey;
        this.viewModel = viewModel;
    }

    public final Object g(Object o1, Object o2) {
        return ((RedeemJob) this.i(o1, (w1.d_2) o2)).k(Unit.INSTANCE);
    }

    /**
     * The value argument is unused; each copy keeps the same account, key and view model and takes
     * only the new continuation.
     */
    public final w1.d_2 i(Object value, w1.d_2 continuation) {
        return new RedeemJob(this.accountId, this.apiKey, continuation, this.viewModel);
    }

    public final Object k(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so a later k after a suspension takes case 1 and does not
                // start the recovery a second time.
                this.label = 1;
                if (ResetRecoveryCoroutineKt.resetRecoveryCoroutine(this.viewModel, this.accountId, this.apiKey, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
