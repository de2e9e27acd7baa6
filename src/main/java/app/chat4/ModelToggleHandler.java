/*
 * Checkbox callback that reads the account id, API key and session epoch at tap time and sets the
 * saving flag. It then passes those values to FavoriteSaverKt.saveFavorite through a block given
 * to O1.y_2.s.
 */
package app.chat4;

import app.chat2.ChatViewModel;
import app.chat2.FavoriteSaverKt;
import app.chat3.ModelInfo;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The favourite star of a model row. Checking it makes the model the new-chat default, unchecking it
 * clears the favourite. The toggle is locked (setSavingFavorite) until FavoriteSaver finishes; the
 * result is dropped if the account, key or session epoch changed meanwhile.
 */
public final class ModelToggleHandler implements Function1 {
    public final ChatViewModel viewModel;
    public final ModelInfo modelInfo;

    public ModelToggleHandler(ChatViewModel viewModel, ModelInfo modelInfo) {
        this.viewModel = viewModel;
        this.modelInfo = modelInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean checked = ((Boolean) obj).booleanValue();
        ChatViewModel viewModel = this.viewModel;
        String accountId = viewModel.getAccountId();
        String apiKey = viewModel.session.getApiKey();
        // A missing id or key, or a save already running, makes the tap do nothing, so taps during
        // a save are dropped rather than queued.
        if (accountId == null || apiKey == null || ((Boolean) viewModel.savingFavorite.getValue()).booleanValue()) {
            return Unit.INSTANCE;
        }
        // Example: checked true sends modelInfo.id, and checked false sends null.
        String favoriteId = checked ? this.modelInfo.id : null;
        // Read before the block is built, so saveFavorite gets the epoch from the moment of the
        // tap and can compare it later.
        long epoch = viewModel.sessionEpoch;
        // Set before the block is handed off, so a second tap arriving meanwhile already sees the
        // lock.
        viewModel.setSavingFavorite(true);
        Function2 block = (scope, continuation) -> FavoriteSaverKt.saveFavorite(viewModel, favoriteId, accountId, apiKey, epoch, (Continuation) continuation);
        O1.y_2.s(androidx.lifecycle.N_2.g(viewModel), null, null, block, 3);
        return Unit.INSTANCE;
    }
}
