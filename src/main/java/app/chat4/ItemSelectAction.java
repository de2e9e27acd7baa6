/*
 * Callback that, when invoked, passes the captured Failed entry's info to the view model's
 * updateManager select method and returns Unit.
 */
package app.chat4;

import app.chat2.ChatViewModel;
import app.update.Failed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemSelectAction implements Function0 {

    public final int mode;
    public final ChatViewModel viewModel;
    public final Failed failed;

    public ItemSelectAction(ChatViewModel viewModel, Failed failed, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.failed = failed;
    }

    @Override
    public final Object invoke() {
        // Case 0 and default make the same call, so the mode value has no effect on what happens.
        switch (this.mode) {
            case 0:
                this.viewModel.updateManager.select(this.failed.info);
                return Unit.INSTANCE;
            default:
                this.viewModel.updateManager.select(this.failed.info);
                return Unit.INSTANCE;
        }
    }
}
