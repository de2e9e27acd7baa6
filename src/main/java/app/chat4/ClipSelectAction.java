/*
 * Callback that, when invoked, passes the captured Available entry's info to the view model's
 * updateManager select method and returns Unit.
 */
package app.chat4;

import app.chat2.ChatViewModel;
import app.update.Available;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClipSelectAction implements Function0 {

    public final int mode;
    public final ChatViewModel viewModel;
    public final Available available;

    public ClipSelectAction(ChatViewModel viewModel, Available available, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.available = available;
    }

    @Override
    public final Object invoke() {
        // Case 0 and the default branch are identical, so every mode value selects the same info.
        switch (this.mode) {
            case 0:
                this.viewModel.updateManager.select(this.available.info);
                return Unit.INSTANCE;
            default:
                this.viewModel.updateManager.select(this.available.info);
                return Unit.INSTANCE;
        }
    }
}
