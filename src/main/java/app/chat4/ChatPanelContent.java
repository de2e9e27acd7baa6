/*
 * Stores a ChatViewModel, five Function0 callbacks and a flag word. A later invoke with a p_2 and
 * a Number passes exactly those values, in constructor order, to ApiHelpers.Sidebar.
 */
package app.chat4;

import app.chat2.ChatViewModel;
import app.ui.ApiHelpers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import J.d_2;
import J.p_2;
import kotlin.Unit;

public final class ChatPanelContent implements Function2 {
    public final ChatViewModel state;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onAttach;
    public final Function0 onRetry;
    public final Function0 onDismiss;
    public final int changedFlags;

    public ChatPanelContent(ChatViewModel state, Function0 onPrimary, Function0 onSecondary, Function0 onAttach, Function0 onRetry, Function0 onDismiss, int changedFlags) {
        this.state = state;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onAttach = onAttach;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        p_2 composer = (p_2)obj;
        ((Number)obj2).intValue();
        // The callbacks are passed by position, so swapping two constructor arguments swaps the
        // handlers Sidebar receives. changedFlags gets bit 0 set first, so 4 becomes 5.
        ApiHelpers.Sidebar(this.state, this.onPrimary, this.onSecondary, this.onAttach, this.onRetry, this.onDismiss, composer, d_2.W(this.changedFlags | 0x1));
        return Unit.INSTANCE;
    }
}
