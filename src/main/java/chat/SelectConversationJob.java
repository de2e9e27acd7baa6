/*
 * Runs openThread for one thread id on a view model as a resumable job. g copies the job through i
 * and starts it with k; k makes the call once and passes COROUTINE_SUSPENDED upward if it
 * suspends.
 */
package chat;

import app.chat2.ChatViewModel;
import app.chat2.ModelSelectorKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

/**
 * Opens a stored thread (chat4 ModelActionRunner); the body is openThread in chat2/ModelSelector.kt.
 */
public final class SelectConversationJob extends y1.i_2 implements Function2 {

    public final ChatViewModel viewModel;

    public final String threadId;

    /**
     * 0 before openThread is called and 1 after; any other value means k was entered before the
     * job was started, and k throws.
     */
    public int label;

    public SelectConversationJob(ChatViewModel viewModel, String threadId, w1.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.threadId = threadId;
    }

    public final Object g(Object o1, Object o2) {
        return ((SelectConversationJob) this.i(o1, (w1.d_2) o2)).k(Unit.INSTANCE);
    }

    public final w1.d_2 i(Object value, w1.d_2 continuation) {
        return new SelectConversationJob(this.viewModel, this.threadId, continuation);
    }

    public final Object k(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Raised before the call, so re-entering k after a suspension only checks the
                // delivered result instead of opening the thread again.
                this.label = 1;
                if (ModelSelectorKt.openThread(this.viewModel, this.threadId, this) == suspended) {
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
