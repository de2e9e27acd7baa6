package app.chat4;

import app.chat2.ChatViewModel;
import app.ui.ApiHelpers;
import kotlin.Unit;

/**
 * Replays ApiHelpers.relayScreen with the arguments captured at construction.
 */
public final class RelayScreenLambda implements E1.e_2 {
    public final ChatViewModel viewModel;
    public final E1.a_2 leadingSlot;
    public final E1.a_2 titleSlot;
    public final E1.a_2 bodySlot;
    public final E1.a_2 actionsSlot;
    public final int changedFlags;

    public RelayScreenLambda(ChatViewModel viewModel, E1.a_2 leadingSlot, E1.a_2 titleSlot, E1.a_2 bodySlot, E1.a_2 actionsSlot, int changedFlags) {
        this.viewModel = viewModel;
        this.leadingSlot = leadingSlot;
        this.titleSlot = titleSlot;
        this.bodySlot = bodySlot;
        this.actionsSlot = actionsSlot;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        J.p_2 composer = (J.p_2) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is always set before the value reaches J.d_2.W. For example, a captured 6 becomes
        // 7.
        int flags = J.d_2.W(this.changedFlags | 1);
        E1.a_2 body = this.bodySlot;
        E1.a_2 actions = this.actionsSlot;
        ApiHelpers.relayScreen(this.viewModel, this.leadingSlot, this.titleSlot, body, actions, composer, flags);
        return Unit.INSTANCE;
    }
}
