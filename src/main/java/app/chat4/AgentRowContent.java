/*
 * Re-invokes ComposeSupport.AgentRow with the agent, flags, click handlers and content captured at
 * construction, passing along the composer it gets as its first argument.
 */
package app.chat4;

import app.chat.ComposeSupport;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AgentRowContent implements Function2 {
    public final JSONObject agent;
    public final boolean isExpanded;
    public final boolean isCompact;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function2 content;
    public final int changedFlags;

    public AgentRowContent(JSONObject agent, boolean isExpanded, boolean isCompact, Function1 onClick, Function1 onLongClick, Function2 content, int changedFlags) {
        this.agent = agent;
        this.isExpanded = isExpanded;
        this.isCompact = isCompact;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.p_2 composer = (J.p_2) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed and ignored. The flags passed on are J.d_2.W of the
        // stored changedFlags with bit 1 set, so a stored 0 turns into J.d_2.W(1).
        int W = J.d_2.W(this.changedFlags | 1);
        Function2 content = this.content;
        ComposeSupport.AgentRow(this.agent, this.isExpanded, this.isCompact, this.onClick, this.onLongClick, content, composer, W);
        return Unit.INSTANCE;
    }
}
