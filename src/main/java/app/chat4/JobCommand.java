package app.chat4;

import app.chat3.ChatSession;
import t1.t_2;
import org.json.JSONObject;

/**
 * variant selects the command applied to the id in json. 0 opens that thread, 1–3 send resume,
 * pause or cancel, 4 opens that agent, and any other value sends a false approval decision.
 */
public final class JobCommand implements E1.a_2 {
    public final int variant;
    public final ChatSession session;
    public final JSONObject json;

    public JobCommand(ChatSession chatSession, JSONObject jSONObject, int i) {
        this.variant = i;
        this.session = chatSession;
        this.json = jSONObject;
    }

    @Override
    public final Object b() {
        String optString;
        switch (this.variant) {
            case 0:
                // optString does not throw on a missing id, unlike getString in JobIdAction.
                optString = this.json.optString("id");
                F1.k_2.d(optString, "optString(...)");
                ChatSession chatSession = this.session;
                chatSession.getClass();
                chatSession.threadId.setValue(optString);
                // threadId and status are set, and delayMs is reset to 0, before poll runs. Poll
                // therefore starts from the new thread with no delay.
                chatSession.status.setValue(t_2.d);
                chatSession.delayMs = 0L;
                chatSession.poll();
                return s1.n_2.a;
            case 1:
                optString = this.json.optString("id");
                F1.k_2.d(optString, "optString(...)");
                this.session.runAction(optString, "resume");
                return s1.n_2.a;
            case 2:
                optString = this.json.optString("id");
                F1.k_2.d(optString, "optString(...)");
                this.session.runAction(optString, "pause");
                return s1.n_2.a;
            case 3:
                optString = this.json.optString("id");
                F1.k_2.d(optString, "optString(...)");
                this.session.runAction(optString, "cancel");
                return s1.n_2.a;
            case 4:
                // Opens the agent: its id becomes the selected agent and threadId is cleared, then
                // polling restarts the same way as in case 0. This case skips the F1.k_2.d call.
                String optString2 = this.json.optString("id");
                ChatSession chatSession2 = this.session;
                chatSession2.selectedAgentId.setValue(optString2);
                chatSession2.threadId.setValue(null);
                chatSession2.status.setValue(t_2.d);
                chatSession2.delayMs = 0L;
                chatSession2.poll();
                return s1.n_2.a;
            default:
                optString = this.json.optString("id");
                F1.k_2.d(optString, "optString(...)");
                // false is always the decision sent for this variant.
                this.session.sendDecision(optString, false);
                return s1.n_2.a;
        }
    }
}
