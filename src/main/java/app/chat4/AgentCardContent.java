/*
 * Composable item body for one agent: it draws a text field bound to state and two chips whose
 * handlers are AgentActionHandler kinds 0 and 1 over the same session, agent and state. Each
 * updater and handler object is created only when the composer's checks on its inputs return true
 * or the cached slot holds J.l_2.a; otherwise the cached object is reused across recompositions.
 */
package app.chat4;

import app.chat.ChatSupport;
import app.chat3.ChatSession;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Item under the selected agent's detail card: a message field over state and two chips that send
 * its text to the agent, as a chat message or as a run note. Both are disabled while the text is
 * blank or the session is busy.
 */
public final class AgentCardContent implements Function3 {
    public final J.c0_2 state;
    public final ChatSession session;
    public final JSONObject agent;

    public AgentCardContent(J.c0_2 state, ChatSession chatSession, JSONObject agent) {
        this.state = state;
        this.session = chatSession;
        this.agent = agent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        t.d_2 item = (t.d_2) obj;
        J.p_2 composer = (J.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // For example, a third argument of 16 or 48 passes the mask test (16 & 17 and 48 & 17 are
        // both 16), while 17 does not and always leads to the full build.
        if ((intValue & 17) == 16 && composer.B()) {
            composer.P();
        } else {
            J.c0_2 text = this.state;
            ChatSession chatSession = this.session;
            JSONObject jSONObject = this.agent;
            composer.U(-1086457046);
            boolean zF = composer.f(text);
            Object objK = composer.K();
            if (zF || objK == J.l_2.a) {
                objK = new TextFieldUpdater(text, 3);
                composer.e0(objK);
            }
            composer.p(false);
            ChatSupport.textInput((String) text.getValue(), (Function1) objK, "Message this agent", null, false, 0, 0, 0, null, composer, 0, 504);
            // Computed once for both chips, so they are always enabled or disabled together; text
            // "  " counts as blank and disables them.
            boolean enabled = !StringsKt.isBlank((String) text.getValue()) && !chatSession.isBusy();
            composer.U(-1086451310);
            // The non-short-circuiting | runs all three checks every time, even when an earlier
            // one is already true.
            boolean zH = composer.h(chatSession) | composer.h(jSONObject) | composer.f(text);
            Object objK2 = composer.K();
            if (zH || objK2 == J.l_2.a) {
                objK2 = new AgentActionHandler(chatSession, jSONObject, text, 0);
                composer.e0(objK2);
            }
            composer.p(false);
            G.E0_2.f((Function0) objK2, null, enabled, null, null, null, null, null, null, new R.a_2(-1086449202, new LabelContent("Chat", 1), false), composer, 805306368, 506);
            composer.U(-1086446059);
            boolean zH2 = composer.h(chatSession) | composer.h(jSONObject) | composer.f(text);
            Object objK3 = composer.K();
            if (zH2 || objK3 == J.l_2.a) {
                objK3 = new AgentActionHandler(chatSession, jSONObject, text, 1);
                composer.e0(objK3);
            }
            composer.p(false);
            G.E0_2.f((Function0) objK3, null, enabled, null, null, null, null, null, null, new R.a_2(-1086443947, new LabelContent("Run", 1), false), composer, 805306368, 506);
        }
        return Unit.INSTANCE;
    }
}
