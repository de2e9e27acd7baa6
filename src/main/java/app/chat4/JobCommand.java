package app.chat4;

import app.chat3.ChatSession;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

/**
 * variant selects the command applied to the id in json. 0 opens that thread, 1–3 send resume,
 * pause or cancel, 4 opens that agent, and any other value sends a false approval decision.
 */
public final class JobCommand implements Function0 {
    public final int variant;
    public final ChatSession session;
    public final JSONObject json;

    public JobCommand(ChatSession chatSession, JSONObject jSONObject, int i) {
        this.variant = i;
        this.session = chatSession;
        this.json = jSONObject;
    }

    @Override
    public final Object invoke() {
        String optString;
        switch (this.variant) {
            case 0:
                // optString does not throw on a missing id, unlike getString in JobIdAction.
                optString = this.json.optString("id");
                Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                ChatSession chatSession = this.session;
                chatSession.getClass();
                chatSession.threadId.setValue(optString);
                // threadId and status are set, and delayMs is reset to 0, before poll runs. Poll
                // therefore starts from the new thread with no delay.
                chatSession.status.setValue(CollectionsKt.emptyList());
                chatSession.delayMs = 0L;
                chatSession.poll();
                return Unit.INSTANCE;
            case 1:
                optString = this.json.optString("id");
                Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                this.session.runAction(optString, "resume");
                return Unit.INSTANCE;
            case 2:
                optString = this.json.optString("id");
                Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                this.session.runAction(optString, "pause");
                return Unit.INSTANCE;
            case 3:
                optString = this.json.optString("id");
                Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                this.session.runAction(optString, "cancel");
                return Unit.INSTANCE;
            case 4:
                // Opens the agent: its id becomes the selected agent and threadId is cleared, then
                // polling restarts the same way as in case 0. This case skips the Intrinsics.checkNotNullExpressionValue call.
                String optString2 = this.json.optString("id");
                ChatSession chatSession2 = this.session;
                chatSession2.selectedAgentId.setValue(optString2);
                chatSession2.threadId.setValue(null);
                chatSession2.status.setValue(CollectionsKt.emptyList());
                chatSession2.delayMs = 0L;
                chatSession2.poll();
                return Unit.INSTANCE;
            default:
                optString = this.json.optString("id");
                Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                // false is always the decision sent for this variant.
                this.session.sendDecision(optString, false);
                return Unit.INSTANCE;
        }
    }
}
