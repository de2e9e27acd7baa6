package app.chat4;

import app.sollanix.remote.RemoteSessions;
import app.chat2.ChatViewModel;

/**
 * Lambda wrapper that forwards a composition call to RemoteSessions.RemoteScreen with the
 * arguments it captured.
 */
public final class ModelSelectorContent implements E1.e_2 {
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
    public final Object g(Object composerArg, Object changedArg) {
        J.p_2 composer = (J.p_2) composerArg;
        ((Integer) changedArg).getClass();
        // The captured changedFlags are used with bit 1 forced on, and the incoming changed value
        // is not used.
        RemoteSessions.RemoteScreen(state, expanded, composer, J.d_2.W(changedFlags | 1), extraFlags);
        return s1.n_2.a;
    }
}
