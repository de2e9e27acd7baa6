/*
 * Picks, by variant, which screen function a two-argument call renders with the stored viewModel
 * and onBack: 0 AgentsScreen, 1 renderToolbar, 2 ChatInputBar, 3 MediaGenerationContent, 4
 * modelSettings, 5 RemoteAccessScreen, and any other value SettingsScreen. The first argument is
 * cast to J.p_2; the second is unboxed and dropped.
 */
package app.chat4;

import app.chat.ChatSupport;
import app.chat.ComposeSupport;
import app.chat2.ChatViewModel;
import app.sollanix.remote.RemoteSessions;
import app.ui.ApiHelpers;
import app.ui2.SettingsScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchAction implements Function2 {
    public final int variant;
    public final ChatViewModel viewModel;
    public final Function0 onBack;
    public final int changedFlags;

    public SwitchAction(ChatViewModel chatViewModel, Function0 onBack, int changedFlags, int variant) {
        this.variant = variant;
        this.viewModel = chatViewModel;
        this.onBack = onBack;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        J.p_2 composer = (J.p_2) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                // Every case sets bit 1 in changedFlags before J.d_2.W, so 6 becomes 7; cases 1,
                // 2, 4 and the default pass the result and the composer on, while cases 0, 3 and 5
                // call with viewModel and onBack only.
                int updateChangedFlags = J.d_2.W(this.changedFlags | 1);
                RemoteSessions.AgentsScreen(this.viewModel, this.onBack);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = J.d_2.W(this.changedFlags | 1);
                ApiHelpers.renderToolbar(this.viewModel, this.onBack, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = J.d_2.W(this.changedFlags | 1);
                ApiHelpers.ChatInputBar(this.viewModel, this.onBack, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = J.d_2.W(this.changedFlags | 1);
                ComposeSupport.MediaGenerationContent(this.viewModel, this.onBack);
                return Unit.INSTANCE;
            case 4:
                int updateChangedFlags5 = J.d_2.W(this.changedFlags | 1);
                ChatSupport.modelSettings(this.viewModel, this.onBack, composer, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                int updateChangedFlags6 = J.d_2.W(this.changedFlags | 1);
                ComposeSupport.RemoteAccessScreen(this.viewModel, this.onBack);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags7 = J.d_2.W(this.changedFlags | 1);
                SettingsScreensKt.SettingsScreen(this.viewModel, this.onBack, composer, updateChangedFlags7);
                return Unit.INSTANCE;
        }
    }
}
