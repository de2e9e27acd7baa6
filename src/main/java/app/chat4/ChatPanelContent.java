package app.chat4;

import app.chat2.ChatViewModel;
import app.ui.ApiHelpers;
import E1.a_2;
import E1.e_2;
import J.d_2;
import J.p_2;
import kotlin.Unit;

/**
 * Stores the view model and the five callbacks so that g can make the same ApiHelpers.Sidebar call
 * again.
 */
public final class ChatPanelContent implements e_2 {
    public final ChatViewModel state;
    public final a_2 onPrimary;
    public final a_2 onSecondary;
    public final a_2 onAttach;
    public final a_2 onRetry;
    public final a_2 onDismiss;
    public final int changedFlags;

    public ChatPanelContent(ChatViewModel state, a_2 onPrimary, a_2 onSecondary, a_2 onAttach, a_2 onRetry, a_2 onDismiss, int changedFlags) {
        this.state = state;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onAttach = onAttach;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final java.lang.Object g(java.lang.Object obj, java.lang.Object obj2) {
        p_2 composer = (p_2)obj;
        ((Number)obj2).intValue();
        // changedFlags gets bit 0 forced on, for example 4 becomes 5. obj2 must be a non-null
        // Number even though its value is unused.
        ApiHelpers.Sidebar(this.state, this.onPrimary, this.onSecondary, this.onAttach, this.onRetry, this.onDismiss, composer, d_2.W(this.changedFlags | 0x1));
        return Unit.INSTANCE;
    }
}
