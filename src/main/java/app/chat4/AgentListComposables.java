/*
 * Supplies four Compose content lambdas behind one Function3, chosen by the branch given to the
 * constructor. payload and controller are cast to a different type in each branch, so a caller
 * must pair a branch with matching objects or the casts in invoke throw ClassCastException. Branch
 * 0 lays out an agent card as a column that holds the texts and then a row of chips, and which
 * chips appear depends on the agent's status string. Branch 1 and the default are list items, and
 * branch 2 wraps an inner text field in a bordered box. Every branch returns Unit.INSTANCE.
 */
package app.chat4;

import G.I2;
import G.O2;
import G.P2;
import app.chat3.ChatSession;
import app.chat3.PreviewCache;
import app.chat3.SyncState;
import app.chat3.SyncStatus;
import app.chat2.ActionTask;
import app.chat2.ChatViewModel;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable lambdas, selected by branch:
//   branch 0 = agent card content: name, status line, optional summary and action chips.
//   branch 1 = empty-list message for the chat list.
//   branch 2 = text field decoration that shows a placeholder while the text is empty.
//   default  = chip that triggers a refresh.
public final class AgentListComposables implements Function3 {
    /**
     * Fixed at construction; any value other than 0, 1 and 2 falls through to the refresh chip.
     */
    public final int branch;
    public final Object payload;     // agent, view model, current text or state, depending on branch
    public final Object controller;  // session, sync state, placeholder or key, depending on branch

    public AgentListComposables(Object payload, int branch, Object controller) {
        this.branch = branch;
        this.payload = payload;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.branch) {
            case 0: {
                s.t_2 Card = (s.t_2) obj;
                J.p_2 composer = (J.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Card, "$this$Card");
                // When the low bits of intValue equal 16 and composer.B() returns true, only
                // composer.P() runs and nothing of the card is emitted; any other combination
                // rebuilds the whole card.
                if ((intValue & 17) == 16 && composer.B()) {
                    composer.P();
                } else {
                    V.n_2 modifierCompanion = V.n_2.a;
                    V.q_2 modifierF = androidx.compose.foundation.layout.a_2.f(modifierCompanion, 16);
                    s.s_2 columnLayoutB = s.r_2.a(s.j_2.c, V.b_2.p, composer, 0);
                    int iIntValue = composer.P;
                    J.n0_2 localHolderManagerM = composer.m();
                    V.q_2 modifierD = V.a_2.d(composer, modifierF);
                    t0.l_2.c.getClass();
                    t0.j_2 composeNodeFactories2 = t0.k_2.b;
                    // Node emission for the outer column: composer.O chooses between composer.l
                    // with the factory and composer.h0. Then the measure policy and local map are
                    // set, the value read from composer.P goes through B.p_2.p only on insert or
                    // when composer.K() differs from it, and the modifier is set last.
                    composer.Y();
                    if (composer.O) {
                        composer.l(composeNodeFactories2);
                    } else {
                        composer.h0();
                    }
                    t0.i_2 setMeasurePolicy = t0.k_2.f;
                    J.d_2.T(setMeasurePolicy, composer, columnLayoutB);
                    t0.i_2 setLocalMap = t0.k_2.e;
                    J.d_2.T(setLocalMap, composer, localHolderManagerM);
                    t0.i_2 composeNodeSetterB = t0.k_2.g;
                    if (composer.O || !Intrinsics.areEqual(composer.K(), iIntValue)) {
                        B.p_2.p(iIntValue, composer, iIntValue, composeNodeSetterB);
                    }
                    t0.i_2 setModifier = t0.k_2.d;
                    J.d_2.T(setModifier, composer, modifierD);

                    // payload must be a JSONObject here. optString gives an empty string and
                    // optInt gives 0 for a missing key, so an object without these keys still
                    // renders an empty name and "· 0 steps · 0 tools".
                    JSONObject agent = (JSONObject) this.payload;
                    String localhostInjectScriptPrefix = agent.optString("agent_name");
                    Intrinsics.checkNotNullExpressionValue(localhostInjectScriptPrefix, "optString(...)");
                    I2.b(localhostInjectScriptPrefix, null, AppTheme.currentColors(composer).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                    // For example, status "running" with step_count 5 and tool_call_count 2
                    // renders "running · 5 steps · 2 tools".
                    I2.b(agent.optString("status") + " · " + agent.optInt("step_count") + " steps · " + agent.optInt("tool_call_count") + " tools", null, AppTheme.currentColors(composer).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                    String url1 = agent.optString("summary");
                    Intrinsics.checkNotNull(url1);
                    // A summary that StringsKt.isBlank accepts is dropped, and then no summary line or its
                    // top padding is drawn.
                    if (StringsKt.isBlank(url1)) {
                        url1 = null;
                    }
                    // This group key and the composer.p(false) after the if bracket the optional
                    // summary, and the pair stays balanced whether or not the summary is drawn.
                    composer.U(-1597613646);
                    if (url1 != null) {
                        long j = AppTheme.currentColors(composer).textSecondary;
                        I2.b(url1, androidx.compose.foundation.layout.a_2.j(modifierCompanion, 0.0f, 8, 0.0f, 0.0f, 13), j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131064);
                    }
                    composer.p(false);

                    // Second child of the column: a row emitted with the same steps as the column,
                    // holding the chips.
                    s.b0_2 columnLayoutB2 = s.a0_2.b(s.j_2.a, V.b_2.m, composer, 0);
                    int iIntValue2 = composer.P;
                    J.n0_2 localHolderManagerM2 = composer.m();
                    V.q_2 modifierD2 = V.a_2.d(composer, modifierCompanion);
                    composer.Y();
                    if (composer.O) {
                        composer.l(composeNodeFactories2);
                    } else {
                        composer.h0();
                    }
                    J.d_2.T(setMeasurePolicy, composer, columnLayoutB2);
                    J.d_2.T(setLocalMap, composer, localHolderManagerM2);
                    if (composer.O || !Intrinsics.areEqual(composer.K(), iIntValue2)) {
                        B.p_2.p(iIntValue2, composer, iIntValue2, composeNodeSetterB);
                    }
                    J.d_2.T(setModifier, composer, modifierD2);

                    composer.U(49769368);
                    // controller must be a ChatSession in this branch. Each chip's click handler
                    // is a JobCommand over it and the agent, told apart by the last argument: 0
                    // open, 1 resume, 2 pause, 3 stop.
                    ChatSession chatSession = (ChatSession) this.controller;
                    boolean zH = composer.h(chatSession) | composer.h(agent);
                    Object objK = composer.K();
                    J.W_2 companion = J.l_2.a;
                    // A new JobCommand is made only if either composer.h check returns true or
                    // composer.K() yields the J.l_2.a value. Otherwise the object read back from
                    // composer.K() is reused as the handler.
                    if (zH || objK == companion) {
                        objK = new JobCommand(chatSession, agent, 0);
                        composer.e0(objK);
                    }
                    Function0 chatControllerClick = (Function0) objK;
                    composer.p(false);
                    G.E0_2.f(chatControllerClick, null, false, null, null, null, null, null, null, AgentChipLabels.openLabel, composer, 805306368, 510);

                    composer.U(49771327);
                    // Resume appears only for the exact, case-sensitive status "paused", and its
                    // third argument is tied to !chatSession.isBusy().
                    if (Intrinsics.areEqual(agent.optString("status"), "paused")) {
                        composer.U(49773025);
                        boolean zH_1 = composer.h(chatSession) | composer.h(agent);
                        Object objK_16 = composer.K();
                        if (zH_1 || objK_16 == companion) {
                            objK_16 = new JobCommand(chatSession, agent, 1);
                            composer.e0(objK_16);
                        }
                        Function0 chatControllerClick_16 = (Function0) objK_16;
                        composer.p(false);
                        G.E0_2.f(chatControllerClick_16, null, !chatSession.isBusy(), null, null, null, null, null, null, AgentChipLabels.resumeLabel, composer, 805306368, 506);
                    }
                    composer.p(false);

                    composer.U(49776063);
                    // Pause and stop appear together for the four listed statuses. For example,
                    // "queued" yields Open, Pause and Stop, while "completed" or an empty status
                    // leaves only Open.
                    if (CollectionsKt.listOf(new String[]{"running", "queued", "waiting_device", "waiting_approval"}).contains(agent.optString("status"))) {
                        composer.U(49779424);
                        boolean zH_2 = composer.h(chatSession) | composer.h(agent);
                        Object objK_26 = composer.K();
                        if (zH_2 || objK_26 == companion) {
                            objK_26 = new JobCommand(chatSession, agent, 2);
                            composer.e0(objK_26);
                        }
                        Function0 chatControllerClick_26 = (Function0) objK_26;
                        composer.p(false);
                        G.E0_2.f(chatControllerClick_26, null, !chatSession.isBusy(), null, null, null, null, null, null, AgentChipLabels.pauseLabel, composer, 805306368, 506);
                        composer.U(49782753);
                        boolean zH_3 = composer.h(chatSession) | composer.h(agent);
                        Object objK_29 = composer.K();
                        if (zH_3 || objK_29 == companion) {
                            objK_29 = new JobCommand(chatSession, agent, 3);
                            composer.e0(objK_29);
                        }
                        Function0 chatControllerClick_310 = (Function0) objK_29;
                        composer.p(false);
                        G.E0_2.f(chatControllerClick_310, null, !chatSession.isBusy(), null, null, null, null, null, null, AgentChipLabels.stopLabel, composer, 805306368, 506);
                    }
                    // Closes group 49776063. The two composer.p(true) calls that follow close the
                    // chip row and then the outer column, in reverse order of their composer.Y()
                    // calls.
                    composer.p(false);
                    composer.p(true);
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Empty-list item: payload must be a ChatViewModel and controller a J.c0_2 whose
                // value is a SyncStatus.
                t.d_2 item = (t.d_2) obj;
                J.p_2 composer2 = (J.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if ((intValue2 & 17) == 16 && composer2.B()) {
                    composer2.P();
                } else {
                    // A query that StringsKt.isBlank rejects gives the no-match text first, even mid-sync.
                    // Otherwise a Syncing phase shows the fetching text, and any other phase shows
                    // the default hint.
                    String text = !StringsKt.isBlank((String) ((ChatViewModel) this.payload).searchQuery.getValue()) ? "No matching chats." : ((SyncStatus) ((J.c0_2) this.controller).getValue()).phase == SyncState.Syncing ? "Fetching your saved conversations…" : "Your synced chats appear here. Start a new chat or tap refresh.";
                    // The style is the l field of what composer2.k returns for P2.a, and the text
                    // gets a padding of 16 on every side.
                    C0.I_2 textStyle = ((O2) composer2.k(P2.a)).l;
                    long jD2 = AppTheme.currentColors(composer2).textMuted;
                    I2.b(text, androidx.compose.foundation.layout.a_2.f(V.n_2.a, 16), jD2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 48, 0, 65528);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // obj is the inner text-field content; payload is the current text and controller
                // the placeholder string.
                Function2 inner = (Function2) obj;
                J.p_2 composer3 = (J.p_2) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(inner, "inner");
                int changed;
                // When the bits under mask 6 of intValue are unset, changed gains 4 if
                // composer3.h(inner) returns true and 2 otherwise. Both the skip test below and
                // the changed & 14 passed to inner depend on this result.
                if ((intValue3 & 6) == 0) {
                    changed = intValue3 | (composer3.h(inner) ? 4 : 2);
                } else {
                    changed = intValue3;
                }
                if ((changed & 19) == 18 && composer3.B()) {
                    composer3.P();
                } else {
                    V.q_2 modifierI = androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.c_2.e(V.n_2.a, 1.0f), 52, 0.0f, 2);
                    // The same 16 goes to x.e_2.a for the clip and border shapes and to the
                    // padding call.
                    float f = 16;
                    V.q_2 modifierG = androidx.compose.foundation.layout.a_2.g(h1.r_2.A(androidx.compose.foundation.a_2.a(H1.a_2.p(modifierI, x.e_2.a(f)), AppTheme.currentColors(composer3).surface, c0.H_2.a), 1, AppTheme.currentColors(composer3).border, x.e_2.a(f)), f, 14);
                    r0.G_2 boxLayoutE = s.o_2.e(V.b_2.g, false);
                    int iIntValue3 = composer3.P;
                    J.n0_2 localHolderManagerM3 = composer3.m();
                    V.q_2 modifierD3 = V.a_2.d(composer3, modifierG);
                    t0.l_2.c.getClass();
                    t0.j_2 composeNodeFactories23 = t0.k_2.b;
                    composer3.Y();
                    if (composer3.O) {
                        composer3.l(composeNodeFactories23);
                    } else {
                        composer3.h0();
                    }
                    J.d_2.T(t0.k_2.f, composer3, boxLayoutE);
                    J.d_2.T(t0.k_2.e, composer3, localHolderManagerM3);
                    t0.i_2 composeNodeSetterB3 = t0.k_2.g;
                    if (composer3.O || !Intrinsics.areEqual(composer3.K(), iIntValue3)) {
                        B.p_2.p(iIntValue3, composer3, iIntValue3, composeNodeSetterB3);
                    }
                    J.d_2.T(t0.k_2.d, composer3, modifierD3);
                    composer3.U(-399262699);
                    // Placeholder while the field is empty
                    if (((String) this.payload).length() == 0) {
                        C0.I_2 queryControllerQuery = ((O2) composer3.k(P2.a)).j;
                        long jD_32 = AppTheme.currentColors(composer3).textMuted;
                        I2.b((String) this.controller, null, jD_32, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, queryControllerQuery, composer3, 0, 0, 65530);
                    }
                    composer3.p(false);
                    // Only the bits of changed under mask 14 are forwarded to inner.
                    inner.invoke(composer3, changed & 14);
                    composer3.p(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                t.d_2 item2 = (t.d_2) obj;
                J.p_2 composer4 = (J.p_2) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item2, "$this$item");
                if ((intValue4 & 17) == 16 && composer4.B()) {
                    composer4.P();
                } else {
                    composer4.U(328711191);
                    // payload must be a PreviewCache and controller a String. The chip's
                    // ActionTask takes both, with the constant 10 between them.
                    PreviewCache state = (PreviewCache) this.payload;
                    boolean zH2 = composer4.h(state);
                    String str = (String) this.controller;
                    // The ActionTask is rebuilt only when composer.h(state) or composer.f(str)
                    // returns true, or composer.K() yields J.l_2.a.
                    boolean zF2 = zH2 | composer4.f(str);
                    Object objK2 = composer4.K();
                    if (zF2 || objK2 == J.l_2.a) {
                        objK2 = new ActionTask(state, 10, str);
                        composer4.e0(objK2);
                    }
                    Function0 clickAction = (Function0) objK2;
                    composer4.p(false);
                    // zB is the inverse of state.refreshing, so the chip's third argument stays
                    // false for as long as refreshing holds true.
                    boolean zB = !((Boolean) state.refreshing.getValue()).booleanValue();
                    G.E0_2.f(clickAction, null, zB, null, null, null, null, null, null, SheetComposables.refreshLabel, composer4, 805306368, 506);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
