package app.chat4;

import app.chat.ComposeSupport;
import org.json.JSONObject;
import kotlin.Unit;

/**
 * Re-runs ComposeSupport.AgentRow with the arguments captured at construction. The incoming int
 * argument is read but ignored, and the flags passed on are always J.d_2.W(changedFlags | 1).
 */
public final class AgentRowContent implements E1.e_2 {
    public final JSONObject agent;
    public final boolean isExpanded;
    public final boolean isCompact;
    public final E1.c_2 onClick;
    public final E1.c_2 onLongClick;
    public final E1.e_2 content;
    public final int changedFlags;

    public AgentRowContent(JSONObject agent, boolean isExpanded, boolean isCompact, E1.c_2 onClick, E1.c_2 onLongClick, E1.e_2 content, int changedFlags) {
        this.agent = agent;
        this.isExpanded = isExpanded;
        this.isCompact = isCompact;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        J.p_2 composer = (J.p_2) obj;
        ((Integer) obj2).intValue();
        int W = J.d_2.W(this.changedFlags | 1);
        E1.e_2 content = this.content;
        ComposeSupport.AgentRow(this.agent, this.isExpanded, this.isCompact, this.onClick, this.onLongClick, content, composer, W);
        return Unit.INSTANCE;
    }
}
