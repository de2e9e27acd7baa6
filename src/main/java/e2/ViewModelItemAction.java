package e2;

import java.util.ArrayList;

import app.chat2.ChatViewModel;
import kotlin.Unit;

/**
 * A ChatViewModel action on one item, by kind. Kind 2 removes an attachment from the composer's
 * pending files (the remove button on a pending file).
 */
public final class ViewModelItemAction implements E1.a_2 {

    public final ChatViewModel viewModel;

    public final int kind;

    public final Object item;

    public ViewModelItemAction(ChatViewModel viewModel, int kind, Object item) {
        this.viewModel = viewModel;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 2: {
                ArrayList pending = new ArrayList(this.viewModel.getPendingFiles());
                pending.remove(this.item);
                this.viewModel.setPendingFiles(pending);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("Unknown ViewModelItemAction kind " + this.kind);
        }
    }
}
