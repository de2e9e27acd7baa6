/*
 * Emits one entry of the approvals lazy list. invoke receives the item scope, the index, the
 * composer and the change flags, reads the approval JSONObject at that index, and emits its two
 * text lines and three buttons. Each button's click callback is held through composer.K and
 * composer.e0. It is built again only when composer.h is true for the session or the approval, or
 * when the held value is still J.l_2.a. Approve writes into the shared state, while Deny and Open
 * run build JobCommand objects on the same session.
 */
package app.chat4;

import app.chat3.ChatSession;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Row of one pending approval: its title, the agent that asks, Approve, which puts the approval in
 * state for its confirmation dialog, Deny, which sends the decision (both disabled while the session
 * is busy), and Open run.
 */
public final class ApprovalItemContent extends Lambda implements Function4 {
    public final int kind;
    /**
     * Must be an ArrayList of JSONObject, because invoke casts the list and each element without
     * checks; an index outside it throws IndexOutOfBoundsException.
     */
    public final List items;
    /**
     * Its isBusy value enables Approve and Deny, and the Deny and Open run commands are built on
     * this session.
     */
    public final ChatSession session;
    /**
     * Shared with the confirmation dialog: Approve stores the tapped approval here with setValue.
     */
    public final J.c0_2 state;

    public ApprovalItemContent(List list, ChatSession chatSession, J.c0_2 state, int i) {
        // Arity 4 matches invoke's scope, index, composer and flags arguments.
        super(4);
        this.kind = i;
        this.items = list;
        this.session = chatSession;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        t.d_2 lazyItemScope = (t.d_2) obj;
        int index = ((Number) obj2).intValue();
        J.p_2 composer = (J.p_2) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        // Example: when bits 6 of changed are clear, dirty becomes changed | 2 if
        // composer.f(lazyItemScope) is false and changed | 4 if it is true.
        if ((changed & 6) == 0) {
            dirty = (composer.f(lazyItemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // 146 is 0x92, so the skip branch needs bit 0x80, which only changed can supply. For
        // example, changed 0 with both checks false gives 2 | 16 = 18, which masks to 18, so the
        // row is emitted.
        if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.B()) {
            composer.P();
        } else {
            JSONObject approval = (JSONObject) ((ArrayList) this.items).get(index);
            ChatSession chatSession = this.session;
            // This group is closed by the last composer.p(false) after Open run, so the three
            // button groups opened below must stay nested between the two.
            composer.U(-1371186433);
            // optString gives "" for a missing title, so the row still draws.
            G.I2.b(approval.optString("title"), null, AppTheme.currentColors(composer).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            G.I2.b(approval.optString("agent_name"), null, AppTheme.currentColors(composer).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            composer.U(-1371180770);
            // The non-short-circuit | calls composer.h for both the session and the approval on
            // every pass.
            boolean zH = composer.h(chatSession) | composer.h(approval);
            Object objK = composer.K();
            if (zH || objK == J.l_2.a) {
                // Approve only holds the approval in state, whose dialog asks before it is allowed.
                J.c0_2 confirming = this.state;
                // The lambda captures this row's approval, so a held callback keeps that approval
                // until the check above rebuilds it.
                objK = (Function0) () -> {
                    confirming.setValue(approval);
                    return Unit.INSTANCE;
                };
                composer.e0(objK);
            }
            composer.p(false);
            // isBusy is read during composition, so the enabled state is the one seen in this
            // pass.
            G.E0_2.f((Function0) objK, null, !chatSession.isBusy(), null, null, null, null, null, null, new R.a_2(-1371178621, new LabelContent("Approve", 1), false), composer, 805306368, 506);
            composer.U(-1371175467);
            boolean zH2 = composer.h(chatSession) | composer.h(approval);
            Object objK2 = composer.K();
            if (zH2 || objK2 == J.l_2.a) {
                // JobCommand's default kind sends a deny decision.
                objK2 = new JobCommand(chatSession, approval, 5);
                composer.e0(objK2);
            }
            composer.p(false);
            G.E0_2.f((Function0) objK2, null, !chatSession.isBusy(), null, null, null, null, null, null, new R.a_2(-1371173292, new LabelContent("Deny", 1), false), composer, 805306368, 506);
            composer.U(-1371170107);
            boolean zH3 = composer.h(chatSession) | composer.h(approval);
            Object objK3 = composer.K();
            if (zH3 || objK3 == J.l_2.a) {
                // Opens the approval's run: JobIdAction hands its job_id to JobCommand 0.
                objK3 = new JobIdAction((Function1<Object, Object>) runId -> new JobCommand(chatSession, new JSONObject(java.util.Map.of("id", runId)), 0).invoke(), approval, 0);
                composer.e0(objK3);
            }
            composer.p(false);
            // Unlike Approve and Deny, this button gets the constant false where they pass
            // !isBusy.
            G.E0_2.f((Function0) objK3, null, false, null, null, null, null, null, null, new R.a_2(-1371168001, new LabelContent("Open run", 1), false), composer, 805306368, 510);
            composer.p(false);
        }
        return Unit.INSTANCE;
    }
}
