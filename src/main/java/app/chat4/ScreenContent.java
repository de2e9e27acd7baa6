/*
 * Composable lambda that renders one chat item. It passes the stored run state, the enabled,
 * visible and loading switches, the header and footer content, and the action and close callbacks
 * unchanged to ComposeSupport.ChatItem.
 */
package app.chat4;

import app.chat.ComposeSupport;
import app.chat3.RemoteEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final RemoteEvent runState;
    public final boolean enabled;
    public final boolean visible;
    public final boolean loading;
    public final Function1 header;
    public final Function1 footer;
    public final Function2 onAction;
    public final Function2 onClose;
    /**
     * Kept from the constructor, but invoke never passes it on.
     */
    public final int flags;

    public ScreenContent(RemoteEvent remoteEvent, boolean enabled, boolean visible, boolean loading, Function1 header, Function1 footer, Function2 onAction, Function2 onClose, int flags) {
        this.runState = remoteEvent;
        this.enabled = enabled;
        this.visible = visible;
        this.loading = loading;
        this.header = header;
        this.footer = footer;
        this.onAction = onAction;
        this.onClose = onClose;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        J.p_2 composer = (J.p_2) composerArg;
        ((Integer) changedFlags).intValue();
        ComposeSupport.ChatItem(this.runState, this.enabled, this.visible, this.loading, this.header, this.footer, this.onAction, this.onClose);
        return Unit.INSTANCE;
    }
}
