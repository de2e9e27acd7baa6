/*
 * Runs one of several chat actions chosen by kind, each one writing to the shared chatState holder
 * and calling into the ChatViewModel. Kind 0 writes an AppScreen and the other kinds write a
 * Boolean, so the value type stored depends on kind. Kind 3 is the only branch that launches work:
 * a RedeemJob that starts only after the rewards, account id and session key checks pass.
 */
package app.chat4;

import app.chat2.ChatViewModel;
import app.chat2.ChatState;
import app.chat2.ReadyState;
import app.chat3.Rewards;
import app.ui2.SettingsScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatAction implements Function0 {
    public final J.c0_2 chatState;
    public final int kind;
    public final ChatViewModel viewModel;

    public ChatAction(ChatViewModel chatViewModel, J.c0_2 mutableState, int i) {
        this.kind = i;
        this.viewModel = chatViewModel;
        this.chatState = mutableState;
    }

    @Override
    public final Object invoke() {
        ChatState state;
        Rewards rewardsState;
        switch (this.kind) {
            case 0:
                ChatViewModel chatViewModel = this.viewModel;
                J.c0_2 delegate = this.chatState;
                // With a remote session id present, the call only clears that session and leaves
                // chatState untouched. The screen switches to Chat only when no id is set.
                if (chatViewModel.remoteSession.getSessionId() != null) {
                    chatViewModel.remoteSession.clearSession();
                } else {
                    AppScreen screen = AppScreen.Chat;
                    delegate.setValue(screen);
                }
                return Unit.INSTANCE;
            case 1:
                this.chatState.setValue(Boolean.TRUE);
                this.viewModel.setFetchEnabled(true);
                return Unit.INSTANCE;
            case 2:
                // While a generation is running the hide request is ignored, so chatState keeps
                // its current value.
                if (!this.viewModel.isGenerating()) {
                    this.chatState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 3:
                ChatViewModel chatViewModel2 = this.viewModel;
                J.c0_2 delegate2 = this.chatState;
                // chatState is set to FALSE first, even when the checks below stop the redemption.
                delegate2.setValue(Boolean.FALSE);
                // Only start a redemption when the loaded rewards allow it
                if (!chatViewModel2.isGenerating() && (state = (ChatState) chatViewModel2.rewardsState.getValue()) instanceof ReadyState && (rewardsState = (Rewards) ((ReadyState) state).value) != null && rewardsState.isRedeemable()) {
                    String accountId = chatViewModel2.getAccountId();
                    if (accountId != null) {
                        String deviceId = chatViewModel2.session.apiKey;
                        if (deviceId != null) {
                            // Marking the view model as generating before the job starts means a
                            // repeat of kind 3 sees isGenerating() true and starts no second
                            // redemption. A kind 2 call likewise leaves the flag alone until
                            // generating is cleared.
                            chatViewModel2.setGenerating(true);
                            chatViewModel2.lastError.setValue(null);
                            O1.y_2.s(androidx.lifecycle.N_2.g(chatViewModel2), null, null, new RedeemJob(accountId, deviceId, null, chatViewModel2), 3);
                        }
                    }
                }
                return Unit.INSTANCE;
            // Kind 4 and the default branch differ only in the flag passed to resetSession. Kind 4
            // passes false, and any other unmatched kind, including a negative one, passes true.
            case 4:
                this.chatState.setValue(Boolean.FALSE);
                this.viewModel.resetSession(false);
                return Unit.INSTANCE;
            default:
                this.chatState.setValue(Boolean.FALSE);
                this.viewModel.resetSession(true);
                return Unit.INSTANCE;
        }
    }
}
