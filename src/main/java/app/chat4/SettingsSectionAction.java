package app.chat4;

import app.chat2.ChatViewModel;
import kotlin.Unit;

/**
 * One click handler shared by several settings rows. The kind value picks which data to load and
 * which route to open.
 */
public final class SettingsSectionAction implements E1.a_2 {
    public final int kind;
    public final E1.c_2 navigator;
    public final ChatViewModel viewModel;

    public SettingsSectionAction(ChatViewModel chatViewModel, E1.c_2 clickHandler, int i) {
        this.kind = i;
        this.viewModel = chatViewModel;
        this.navigator = clickHandler;
    }

    @Override
    public final Object b() {
        // Each case starts its load before navigating. Kinds 1 and 2 both load usage, and 3, 4 and
        // every other value load the profile. Any kind above 4 opens skills.
        switch (this.kind) {
            case 0:
                this.viewModel.loadRewards();
                this.navigator.h("rewards");
                return Unit.INSTANCE;
            case 1:
                this.viewModel.loadUsage();
                this.navigator.h("usage");
                return Unit.INSTANCE;
            case 2:
                this.viewModel.loadUsage();
                this.navigator.h("subscription");
                return Unit.INSTANCE;
            case 3:
                this.viewModel.loadProfile();
                this.navigator.h("personal");
                return Unit.INSTANCE;
            case 4:
                this.viewModel.loadProfile();
                this.navigator.h("memory");
                return Unit.INSTANCE;
            default:
                this.viewModel.loadProfile();
                this.navigator.h("skills");
                return Unit.INSTANCE;
        }
    }
}
