/*
 * Draws one lazy-list row, with kind choosing the layout. Kind 0 shows a JSONObject from items as
 * a full-width card holding AgentListComposables with a ChatSession. Kind 1 shows the same kind of
 * item as a clickable rounded card whose tap runs a JobCommand. Any other kind shows an Attachment
 * row with a label and a remove button bound to a ChatViewModel. Each branch first folds the scope
 * and index into change bits and may skip; otherwise it opens a keyed group, draws, and closes
 * that group.
 */
package app.chat4;

import G.I2;
import G.O2;
import G.P2;


import app.chat2.ChatViewModel;

import app.chat3.Attachment;
import app.chat3.ChatSession;
import app.chat3.ModelInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class RewardsListContent extends Lambda implements Function4 {
    /**
     * Only 0 and 1 have their own cases; every other value falls to the attachment row.
     */
    public final int kind;
    public final List items;
    /**
     * A ChatSession for kinds 0 and 1 and a ChatViewModel otherwise; any other pairing throws
     * ClassCastException when the row is drawn.
     */
    public final Object source;

    public RewardsListContent(List list, Object obj, int i) {
        super(4);
        this.kind = i;
        this.items = list;
        this.source = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0: {
                t.d_2 lazyItemScope = (t.d_2) obj;
                int index = ((Number) obj2).intValue();
                J.p_2 composer = (J.p_2) obj3;
                int changed = ((Number) obj4).intValue();
                int dirty;
                // Bits 0x6 of changed describe the scope and bits 0x30 the index; when the caller
                // left them zero they are filled here (4 or 2 from composer.f, 32 or 16 from
                // composer.d). The skip test masks with 0x93 and needs exactly 146 = 128 + 16 + 2.
                // For example, changed 0 with both checks false gives 2 | 16 = 18, which masks to
                // 18, not 146, so the item is drawn.
                if ((changed & 6) == 0) {
                    dirty = (composer.f(lazyItemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                // skip when nothing changed and the composer allows skipping
                if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.B()) {
                    composer.P();
                } else {
                    // index comes from the lazy list and must lie within items, or get throws
                    // IndexOutOfBoundsException.
                    JSONObject item = (JSONObject) ((ArrayList) this.items).get(index);
                    composer.U(1629850279);
                    G.E0_2.c(androidx.compose.foundation.layout.c_2.e(V.n_2.a, 1.0F), null, G.E0_2.g(AppTheme.currentColors(composer).surfaceVariant, composer), null, null, R.f_2.b(538669721, new AgentListComposables(item, 0, (ChatSession) this.source), composer), composer, 196614, 26);
                    composer.p(false);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                t.d_2 lazyItemScope = (t.d_2) obj;
                int index = ((Number) obj2).intValue();
                J.p_2 composer = (J.p_2) obj3;
                int changed = ((Number) obj4).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.f(lazyItemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.B()) {
                    composer.P();
                } else {
                    JSONObject item = (JSONObject) ((ArrayList) this.items).get(index);
                    composer.U(1627331436);
                    V.q_2 fillWidthModifier = androidx.compose.foundation.layout.c_2.e(V.n_2.a, 1.0F);
                    composer.U(745231903);
                    ChatSession session = (ChatSession) this.source;
                    // A new JobCommand(session, item, 4) is built and stored only when session or
                    // item changed or the slot is still empty; otherwise the stored handler is
                    // reused, so the clickable receives the same onClick object.
                    boolean zH = composer.h(session) | composer.h(item);
                    Object objK = composer.K();
                    if (zH || objK == J.l_2.a) {
                        objK = new JobCommand(session, item, 4);
                        composer.e0(objK);
                    }
                    Function0 onClick = (Function0) objK;
                    composer.p(false);
                    V.q_2 clickableModifier = androidx.compose.foundation.a_2.e(fillWidthModifier, false, null, null, onClick, 7);
                    G.D cardColors = G.E0_2.g(AppTheme.currentColors(composer).surfaceVariant, composer);
                    G.E0_2.c(clickableModifier, x.e_2.a(18), cardColors, null, null, R.f_2.b(-58513219, new AgentDetailContent(item, 0), composer), composer, 196608, 24);
                    composer.p(false);
                }
                return Unit.INSTANCE;
            }
            default: {
                t.d_2 lazyItemScope = (t.d_2) obj;
                int index = ((Number) obj2).intValue();
                J.p_2 composer = (J.p_2) obj3;
                int changed = ((Number) obj4).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.f(lazyItemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.B()) {
                    composer.P();
                } else {
                    // Unlike kinds 0 and 1, items is read through List here, so it need not be an
                    // ArrayList.
                    Attachment attachment = (Attachment) this.items.get(index);
                    composer.U(-1367777065);
                    V.n_2 modifierCompanion = V.n_2.a;
                    float cornerSize = 12;
                    V.q_2 rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.a(H1.a_2.p(modifierCompanion, x.e_2.a(cornerSize)), AppTheme.currentColors(composer).surfaceContainer, c0.H_2.a), cornerSize, 0.0F, 0.0F, 0.0F, 14);
                    V.h_2 verticalAlignment = V.b_2.n;
                    s.b0_2 rowMeasurePolicy = s.a0_2.b(s.j_2.a, verticalAlignment, composer, 48);
                    int compositeKey = composer.P;
                    J.n0_2 localMap = composer.m();
                    V.q_2 materializedModifier = V.a_2.d(composer, rowModifier);
                    t0.l_2.c.getClass();
                    t0.j_2 nodeFactory = t0.k_2.b;
                    // While inserting (composer.O true) a new row node is created from
                    // nodeFactory, otherwise the existing one is reused. Measure policy, locals,
                    // composite key and modifier are then written into it in that order, the key
                    // only when it is new or differs.
                    composer.Y();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    J.d_2.T(t0.k_2.f, composer, rowMeasurePolicy);
                    J.d_2.T(t0.k_2.e, composer, localMap);
                    t0.i_2 compositeKeySetter = t0.k_2.g;
                    if (composer.O || !Intrinsics.areEqual(composer.K(), compositeKey)) {
                        B.p_2.p(compositeKey, composer, compositeKey, compositeKeySetter);
                    }
                    J.d_2.T(t0.k_2.d, composer, materializedModifier);
                    ChatViewModel chatViewModel = (ChatViewModel) this.source;
                    ModelInfo modelInfo = chatViewModel.findSelectedModel();
                    // With a selected model whose kind is "video", the first pending file is
                    // labelled "Start: " and every other "Last frame: "; any other kind, or no
                    // selected model, gives the bare name. For example, pending [a, b] with a
                    // video model shows "Start: a" and "Last frame: b", and an attachment missing
                    // from the pending list gets index -1 and so "Last frame: ".
                    String label = (Intrinsics.areEqual(modelInfo != null ? modelInfo.kind : null, "video")
                            ? chatViewModel.getPendingFiles().indexOf(attachment) == 0 ? "Start: " : "Last frame: " : "") + attachment.name;
                    C0.I_2 textStyle = ((O2) composer.k(P2.a)).n;
                    long textColor = AppTheme.currentColors(composer).textSecondary;
                    I2.b(label, androidx.compose.foundation.layout.c_2.q(modifierCompanion, 180), textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composer, 48, 3120, 55288);
                    i0.e_2 closeIcon = l0.c_2.J();
                    String description = "Remove " + attachment.name;
                    long tint = AppTheme.currentColors(composer).textSecondary;
                    V.q_2 buttonModifier = androidx.compose.foundation.layout.c_2.l(modifierCompanion, 40);
                    composer.U(-1475499822);
                    // A new ViewModelItemAction(viewModel, 2, attachment) replaces the stored
                    // handler only when viewModel or attachment changes.
                    boolean z = composer.h(chatViewModel) | composer.f(attachment);
                    Object objK = composer.K();
                    if (z || objK == J.l_2.a) {
                        objK = new ViewModelItemAction(chatViewModel, 2, attachment);
                        composer.e0(objK);
                    }
                    Function0 onRemove = (Function0) objK;
                    composer.p(false);
                    i0.v_2.h(closeIcon, description, onRemove, buttonModifier, tint, false, composer, 3072, 32);
                    // p(true) ends the row node started above, and only then does p(false) close
                    // the -1367777065 group; the order mirrors how they were opened.
                    composer.p(true);
                    composer.p(false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
