/*
 * A no-argument action that removes one attachment from the view model's pending files by writing
 * back a changed copy of the list.
 */
package app.chat4;

import app.chat2.ChatViewModel;
import app.chat3.Attachment;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 2 (the composer's attachment chip, "Remove <name>"): takes item off the pending files. */
public final class ViewModelItemAction implements Function0 {
    public final ChatViewModel viewModel;
    public final int kind;
    public final Attachment item;

    public ViewModelItemAction(ChatViewModel chatViewModel, int i, Attachment attachment) {
        this.viewModel = chatViewModel;
        this.kind = i;
        this.item = attachment;
    }

    @Override
    public final Object invoke() {
        ArrayList remaining = new ArrayList(this.viewModel.getPendingFiles());
        // ArrayList.remove(Object) drops only the first element equal to item; when none matches,
        // the unchanged copy is still set, so the setter runs on every invoke.
        remaining.remove(this.item);
        this.viewModel.setPendingFiles(remaining);
        return Unit.INSTANCE;
    }
}
