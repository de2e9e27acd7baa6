package app.chat4;

import G.I2;
import G.O2;
import G.P2;
import app.ui.ApiHelpers;
import app.chat2.ChatViewModel;
import app.chat3.ChatSession;

import org.json.JSONObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Mode 0 is the card body and mode 1 wraps it in a card. Other modes draw the drawer sheet,
 * reusing the fields with different types.
 */
public final class SkillDetailContent implements Function3 {
    public final int mode;
    public final Object skillJson;
    public final Object integrationsRepository;
    public final Object nameState;
    public final Object instructionsState;
    public final Object savingState;
    public final Object expandedState;
    public final Object selectedState;

    public SkillDetailContent(Object skillJson, Object integrationsRepository, Object nameState, Object instructionsState, Object savingState, Object expandedState, Object selectedState, int mode) {
        this.mode = mode;
        this.skillJson = skillJson;
        this.integrationsRepository = integrationsRepository;
        this.nameState = nameState;
        this.instructionsState = instructionsState;
        this.savingState = savingState;
        this.expandedState = expandedState;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch (mode) {
            case 0:
                {
                    s.t_2 scope = (s.t_2) receiver;
                    J.p_2 composer = (J.p_2) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Card");
                    // Skips only when the changed flags mark the inputs unchanged and the composer
                    // allows skipping.
                    if ((intValue & 0x11) == 16 && composer.B()) {
                        composer.P();
                    } else {
                        V.n_2 modifierCompanion = V.n_2.a;
                        V.q_2 padded = androidx.compose.foundation.layout.a_2.f(modifierCompanion, 16);
                        s.s_2 columnScope = s.r_2.a(s.j_2.c, V.b_2.p, composer, 0);
                        int keyHash1 = composer.P;
                        J.n0_2 context1 = composer.m();
                        V.q_2 modifier1 = V.a_2.d(composer, padded);
                        t0.l_2.c.getClass();
                        t0.j_2 factory = t0.k_2.b;
                        composer.Y();
                        // On insertion the node is created through the factory. On later passes
                        // the existing node is reused.
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.h0();
                        }
                        t0.i_2 setColumn = t0.k_2.f;
                        J.d_2.T(setColumn, composer, columnScope);
                        t0.i_2 setContext = t0.k_2.e;
                        J.d_2.T(setContext, composer, context1);
                        t0.i_2 setIndex = t0.k_2.g;
                        // The key hash is written only on insertion or when the stored value
                        // differs.
                        if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.K(), keyHash1)) {
                            B.p_2.p(keyHash1, composer, keyHash1, setIndex);
                        }
                        t0.i_2 setModifier = t0.k_2.d;
                        J.d_2.T(setModifier, composer, modifier1);
                        JSONObject skill = (JSONObject) this.skillJson;
                        String instructions = skill.optString("instructions");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(instructions, "optString(...)");
                        I2.b(instructions, null, AppTheme.currentColors(composer).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 0, 0, 131066);
                        s.b0_2 columnMeasure = s.a0_2.b(s.j_2.a, V.b_2.m, composer, 0);
                        int keyHash2 = composer.P;
                        J.n0_2 context2 = composer.m();
                        V.q_2 modifier2 = V.a_2.d(composer, modifierCompanion);
                        composer.Y();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.h0();
                        }
                        J.d_2.T(setColumn, composer, columnMeasure);
                        J.d_2.T(setContext, composer, context2);
                        if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.K(), keyHash2)) {
                            B.p_2.p(keyHash2, composer, keyHash2, setIndex);
                        }
                        J.d_2.T(setModifier, composer, modifier2);
                        // Each U group is closed by the p(false) after its remember block, and the
                        // groups must stay balanced.
                        composer.U(49699518);
                        boolean changedSkill = composer.h(skill);
                        Object rememberedEdit = composer.K();
                        J.W_2 empty = J.l_2.a;
                        // Rebuilt when the skill changes, so the edit action never loads an
                        // earlier JSON into the fields.
                        if (changedSkill || rememberedEdit == empty) {
                            // SkillSaveAction takes these by position, so its skillState slot
                            // receives nameState here and its savingState slot receives
                            // expandedState.
                            rememberedEdit = new SkillSaveAction(skill, (J.c0_2) nameState, (J.c0_2) instructionsState, (J.c0_2) savingState, (J.c0_2) expandedState, 0);
                            composer.e0(rememberedEdit);
                        }
                        Function0 action = (Function0) rememberedEdit;
                        composer.p(false);
                        G.E0_2.f(action, null, false, null, null, null, null, null, null, DialogLambdas.editButtonLabel, composer, 805306368, 510);
                        composer.U(49704097);
                        ChatSession chatSession = (ChatSession) this.integrationsRepository;
                        // Keyed on both session and skill, so a change to either rebuilds the
                        // task.
                        boolean changedSession = composer.h(chatSession) | composer.h(skill);
                        Object rememberedSync = composer.K();
                        if (changedSession || rememberedSync == empty) {
                            rememberedSync = new app.chat2.ActionTask(chatSession, 5, skill);
                            composer.e0(rememberedSync);
                        }
                        Function0 action1 = (Function0) rememberedSync;
                        composer.p(false);
                        // The enabled flag is read on every recomposition, not remembered, so it
                        // follows isBusy directly.
                        G.E0_2.f(action1, null, !chatSession.isBusy(), null, null, null, null, null, null,
                                R.f_2.b(-1695822593, new AgentDetailContent(skill, 1), composer), composer, 805306368, 506);
                        composer.U(49710596);
                        boolean changedSkillAgain = composer.h(skill);
                        Object rememberedSelect = composer.K();
                        if (changedSkillAgain || rememberedSelect == empty) {
                            rememberedSelect = new app.chat2.ActionTask(skill, 6, (J.c0_2) selectedState);
                            composer.e0(rememberedSelect);
                        }
                        Function0 action3 = (Function0) rememberedSelect;
                        composer.p(false);
                        G.E0_2.f(action3, null, false, null, null, null, null, null, null, DialogLambdas.selectButtonLabel, composer, 805306368, 510);
                        // Closes the row opened above. The later p(true) closes the column.
                        composer.p(true);
                        long bodyColor = AppTheme.currentColors(composer).textMuted;
                        C0.I_2 textStyle = ((O2) composer.k(P2.a)).l;
                        J.p_2 innerComposer;
                        J.p_2 composerCopy = innerComposer = composer;
                        I2.b("Integrations and shared skills use the same account configuration as the website. Device-specific grants remain on the originating device.",
                                null, bodyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, innerComposer, 6, 0,
                                65530);
                        composerCopy.p(true);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    t.d_2 item = (t.d_2) receiver;
                    J.p_2 composer = (J.p_2) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$this$item");
                    if ((intValue & 0x11) == 16 && composer.B()) {
                        composer.P();
                    } else {
                        G.D colors = G.E0_2.g(AppTheme.currentColors(composer).surfaceVariant, composer);
                        J.c0_2 expanded = (J.c0_2) expandedState;
                        J.c0_2 selected = (J.c0_2) selectedState;
                        // The same holders are handed to a mode 0 instance inside the card, so
                        // edits land in the caller's states.
                        G.E0_2.c(null, null, colors, null, null,
                                R.f_2.b(1442148977,
                                new SkillDetailContent((JSONObject) this.skillJson, (ChatSession) this.integrationsRepository, (J.c0_2) nameState, (J.c0_2) instructionsState, (J.c0_2) savingState, expanded,
                                selected, 0), composer), composer, 196608, 27);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    s.t_2 scope = (s.t_2) receiver;
                    J.p_2 composer = (J.p_2) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$ModalDrawerSheet");
                    if ((intValue & 0x11) == 16 && composer.B()) {
                        composer.P();
                    } else {
                        composer.U(1294089859);
                        // In this mode expandedState holds a coroutine scope and selectedState a
                        // drawer state. skillJson is the view model and the other fields are
                        // callbacks.
                        T1.c_2 drawerScope = (T1.c_2) expandedState;
                        boolean changedScope = composer.h(drawerScope);
                        G.l0_2 drawerState = (G.l0_2) selectedState;
                        // The close action is rebuilt when either the scope or the drawer state
                        // changes.
                        boolean changed = changedScope | composer.f(drawerState);
                        Object rememberedClose = composer.K();
                        if (changed || rememberedClose == J.l_2.a) {
                            rememberedClose = new DrawerAction(drawerScope, drawerState, 1);
                            composer.e0(rememberedClose);
                        }
                        Function0 action = (Function0) rememberedClose;
                        composer.p(false);
                        Function0 sidebarAction = (Function0) nameState;
                        ApiHelpers.Sidebar((ChatViewModel) this.skillJson, (Function0) this.integrationsRepository, sidebarAction, (Function0) instructionsState, (Function0) savingState, action, composer, 0);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
