package app.chat4;

import app.chat2.ChatViewModel;
import app.update.Failed;
import kotlin.Unit;

public final class ItemSelectAction implements E1.a_2 {

    public final int mode;
    public final ChatViewModel viewModel;
    public final Failed failed;

    public ItemSelectAction(ChatViewModel viewModel, Failed failed, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.failed = failed;
    }

    @Override
    public final Object b() {
        // Both branches pass failed.info to updater.select, so any mode behaves the same.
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
