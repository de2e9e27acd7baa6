/*
 * A no-argument command built for one agent and kind; invoke reads the agent id from the JSON,
 * acts through the session, then resets state.
 */
package app.chat4;

import app.chat3.ChatSession;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;

/**
 * Commands sent for one agent or approval. Kinds 0 and 1 send the text held in state to the agent
 * (0 as a chat message, 1 as a run note) and clear it; 2 archives and 3 deletes the agent, then
 * clear state (the agent its confirm dialog holds).
 */
public final class AgentActionHandler implements Function0 {
    public final int kind;
    public final ChatSession session;
    public final JSONObject json;
    public final J.c0_2 state;

    public AgentActionHandler(ChatSession chatSession, JSONObject jSONObject, J.c0_2 state, int i) {
        this.kind = i;
        this.session = chatSession;
        this.json = jSONObject;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The id is read for every kind but used only by kinds 0 and 1; kinds 2 and 3 pass the
        // whole JSON.
        String optString = this.json.optString("id");
        Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
        switch (this.kind) {
            case 0:
            case 1:
                String text = StringsKt.trim((String) this.state.getValue()).toString();
                // The flag is true for kind 0 and false for kind 1, which is all that separates
                // the two sends.
                this.session.sendText(optString, text, this.kind == 0);
                // State is reset to an empty string here, but to null in the other cases.
                this.state.setValue("");
                return Unit.INSTANCE;
            case 2:
                this.session.archiveAgent(this.json);
                this.state.setValue(null);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 deletes, not only kind 3.
            default:
                this.session.deleteAgent(this.json);
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
