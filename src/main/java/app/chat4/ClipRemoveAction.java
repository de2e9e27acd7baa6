/*
 * Callback that, when invoked, asks the view model's updateManager to remove the info of the
 * captured Ready entry and returns Unit.
 */
package app.chat4;

import app.chat2.ChatViewModel;
import app.update.Ready;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClipRemoveAction implements Function0 {

    public final int mode;
    public final ChatViewModel viewModel;
    public final Ready ready;

    public ClipRemoveAction(ChatViewModel viewModel, Ready ready, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.ready = ready;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same remove call, so the mode value never changes the outcome.
        switch (this.mode) {
            case 0:
                this.viewModel.updateManager.remove(this.ready.info);
                return Unit.INSTANCE;
            default:
                this.viewModel.updateManager.remove(this.ready.info);
                return Unit.INSTANCE;
        }
    }
}
