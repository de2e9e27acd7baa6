/*
 * Opens one settings section chosen by kind: it first asks the view model to load that section's
 * data, then passes the section's route name to navigator. Kind 0 loads rewards, kinds 1 and 2
 * load usage, and all other kinds load the profile.
 */
package app.chat4;

import app.chat2.ChatViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsSectionAction implements Function0 {
    public final int kind;
    public final Function1 navigator;
    public final ChatViewModel viewModel;

    public SettingsSectionAction(ChatViewModel chatViewModel, Function1 clickHandler, int i) {
        this.kind = i;
        this.viewModel = chatViewModel;
        this.navigator = clickHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // In every branch the load call comes before the navigation call.
                this.viewModel.loadRewards();
                this.navigator.invoke("rewards");
                return Unit.INSTANCE;
            case 1:
                this.viewModel.loadUsage();
                this.navigator.invoke("usage");
                return Unit.INSTANCE;
            case 2:
                this.viewModel.loadUsage();
                this.navigator.invoke("subscription");
                return Unit.INSTANCE;
            case 3:
                this.viewModel.loadProfile();
                this.navigator.invoke("personal");
                return Unit.INSTANCE;
            case 4:
                this.viewModel.loadProfile();
                this.navigator.invoke("memory");
                return Unit.INSTANCE;
            // Any kind outside 0 to 4, including a negative one, loads the profile and navigates
            // to skills.
            default:
                this.viewModel.loadProfile();
                this.navigator.invoke("skills");
                return Unit.INSTANCE;
        }
    }
}
