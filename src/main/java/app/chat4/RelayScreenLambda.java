/*
 * Captures a ChatViewModel, four Function0 slots and a flags int. Each invoke passes them with the
 * composer to ApiHelpers.relayScreen and returns Unit.INSTANCE. The changed argument is cast to
 * Integer and null-checked, but its value is not used; only the stored flags matter.
 */
package app.chat4;

import app.chat2.ChatViewModel;
import app.ui.ApiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RelayScreenLambda implements Function2 {
    public final ChatViewModel viewModel;
    public final Function0 leadingSlot;
    public final Function0 titleSlot;
    public final Function0 bodySlot;
    public final Function0 actionsSlot;
    public final int changedFlags;

    public RelayScreenLambda(ChatViewModel viewModel, Function0 leadingSlot, Function0 titleSlot, Function0 bodySlot, Function0 actionsSlot, int changedFlags) {
        this.viewModel = viewModel;
        this.leadingSlot = leadingSlot;
        this.titleSlot = titleSlot;
        this.bodySlot = bodySlot;
        this.actionsSlot = actionsSlot;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        J.p_2 composer = (J.p_2) composerArg;
        ((Integer) changedArg).getClass();
        // Sets bit 0 before J.d_2.W: stored flags 6 become 7, and 7 stays 7.
        int flags = J.d_2.W(this.changedFlags | 1);
        Function0 body = this.bodySlot;
        Function0 actions = this.actionsSlot;
        ApiHelpers.relayScreen(this.viewModel, this.leadingSlot, this.titleSlot, body, actions, composer, flags);
        return Unit.INSTANCE;
    }
}
