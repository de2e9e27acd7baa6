package app.chat4;

import app.sollanix.remote.RemoteSessions;
import app.chat2.ChatViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda wrapper that forwards a composition call to RemoteSessions.RemoteScreen (PrivacyCard) with the
 * arguments it captured.
 */
public final class ModelSelectorContent implements Function2 {
    public final ChatViewModel state;
    public final boolean expanded;
    public final int changedFlags;
    public final int extraFlags;

    public ModelSelectorContent(ChatViewModel viewModel, boolean expanded, int changedFlags, int extraFlags) {
        this.state = viewModel;
        this.expanded = expanded;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        J.p_2 composer = (J.p_2) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed value is not used. RemoteScreen is RemoteSessions.PrivacyCard, which
        // reads the current composer itself; bit 1 of extraFlags gives expanded its default, false.
        RemoteSessions.PrivacyCard(state, (extraFlags & 2) == 0 && expanded);
        return Unit.INSTANCE;
    }
}
