/*
 * Renders one row of a conversation list as a four-argument function taking a scope, an index into
 * conversations, a composer and an int of flags. Unless the flag checks route to composer.P(), it
 * takes the ConversationInfo at that index and builds an outer box. The box holds a row (an
 * optional pin icon, the title and an options icon button) followed by a menu. The row background
 * depends on whether the conversation id equals viewModel.getOpenThreadId(). menuTarget is shared:
 * the menu shows when its value equals this row's id, and the same holder goes to both
 * StateSyncAction instances, ClearStateAction and OptionsMenuContent.
 */
package app.chat4;

import G.I2;
import G.O2;
import G.P2;
import app.chat.ChatSupport;
import app.chat2.ChatViewModel;
import app.chat3.ConversationInfo;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ChatItemContent extends Lambda implements Function4 {
    public final List conversations;
    public final ChatViewModel viewModel;
    public final Function0 onChatOpened;
    public final J.c0_2 menuTarget;
    public final J.c0_2 renameTarget;
    public final J.c0_2 deleteTarget;

    public ChatItemContent(List list, ChatViewModel chatViewModel, Function0 onChatOpened, J.c0_2 menuTarget, J.c0_2 renameTarget, J.c0_2 deleteTarget) {
        super(4);
        this.conversations = list;
        this.viewModel = chatViewModel;
        this.onChatOpened = onChatOpened;
        this.menuTarget = menuTarget;
        this.renameTarget = renameTarget;
        this.deleteTarget = deleteTarget;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        t.d_2 lazyItemScope = (t.d_2) obj;
        int intValue = ((Number) obj2).intValue();
        J.p_2 composer = (J.p_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Bits 4 and 2 (mask 6) take the scope check and bits 32 and 16 (mask 48) the index check,
        // each filled in only when the caller left both bits of its pair clear; for example an
        // incoming 0, with f returning false and d returning true, becomes 2 | 32 = 34.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.f(lazyItemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.d(intValue) ? 32 : 16;
        }
        // 146 is 128 + 16 + 2, so the skip path needs the 2 and 16 results from the checks above
        // plus bit 128 from the caller, and B() must also return true; with 34 from the example,
        // 34 & 147 = 2, so the row is built.
        if ((intValue2 & 147) == 146 && composer.B()) {
            composer.P();
        } else {
            // List.get throws IndexOutOfBoundsException for an index outside conversations, and
            // the cast throws ClassCastException if the element is not a ConversationInfo.
            ConversationInfo conversation = (ConversationInfo) this.conversations.get(intValue);
            composer.U(1106065012);
            // areEqual decides the highlighted background below. It compares the conversation id
            // with getOpenThreadId().
            boolean areEqual = Intrinsics.areEqual(conversation.id, this.viewModel.getOpenThreadId());
            V.n_2 companion = V.n_2.a;
            r0.G_2 boxPolicy = s.o_2.e(V.b_2.d, false);
            int compoundKey = composer.P;
            J.n0_2 localMap = composer.m();
            V.q_2 boxModifier = V.a_2.d(composer, companion);
            t0.j_2 nodeFactory = t0.k_2.b;
            composer.Y();
            // When composer.O is true a node is made through l(nodeFactory), otherwise h0() is
            // called; the calls after it then apply the measure policy, local map, compound key
            // and modifier in that order.
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            t0.i_2 setMeasurePolicy = t0.k_2.f;
            J.d_2.T(setMeasurePolicy, composer, boxPolicy);
            t0.i_2 setLocalMap = t0.k_2.e;
            J.d_2.T(setLocalMap, composer, localMap);
            t0.i_2 setCompoundKey = t0.k_2.g;
            // B.p_2.p runs for the compound key only when composer.O is true or the value read by
            // K() is not the boxed compoundKey, so an unchanged key skips it.
            if (composer.O || !Intrinsics.areEqual(composer.K(), Integer.valueOf(compoundKey))) {
                B.p_2.p(compoundKey, composer, compoundKey, setCompoundKey);
            }
            t0.i_2 setModifier = t0.k_2.d;
            J.d_2.T(setModifier, composer, boxModifier);
            V.q_2 rowSize = androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.c_2.e(companion, 1.0f), 52, 0.0f, 2);
            float f = 14;
            V.q_2 clipped = H1.a_2.p(rowSize, x.e_2.a(f));
            composer.U(-1936432278);
            // A matching id gives the theme accent passed through c0.t_2.b with 0.6f; every other
            // row uses c0.t_2.f.
            long background = areEqual ? c0.t_2.b(0.6f, AppTheme.currentColors(composer).accent) : c0.t_2.f;
            composer.p(false);
            V.q_2 withBackground = androidx.compose.foundation.a_2.a(clipped, background, c0.H_2.a);
            composer.U(-1936425097);
            boolean changed = composer.f(conversation);
            Object rememberedValue = composer.K();
            J.W_2 empty = J.l_2.a;
            J.c0_2 menuTarget = this.menuTarget;
            // The value read by K() is reused unless the conversation check reports a change or
            // the slot holds J.l_2.a; then a new StateSyncAction with variant 0 is built and
            // handed to e0 so later passes read it back.
            if (changed || rememberedValue == empty) {
                rememberedValue = new StateSyncAction(conversation, menuTarget, 0);
                composer.e0(rememberedValue);
            }
            Function0 openMenu = (Function0) rememberedValue;
            composer.p(false);
            composer.U(-1936424443);
            // The non-short-circuit | runs the h check and both f checks on every pass, so
            // ModelActionRunner is rebuilt when any of viewModel, conversation or onChatOpened
            // reports a change; || would stop calling them after the first true result.
            boolean changed2 = composer.h(this.viewModel) | composer.f(conversation);
            Function0 onChatOpened = this.onChatOpened;
            boolean changed3 = changed2 | composer.f(onChatOpened);
            Object rememberedValue2 = composer.K();
            if (changed3 || rememberedValue2 == empty) {
                rememberedValue2 = new ModelActionRunner(this.viewModel, conversation, onChatOpened, 0);
                composer.e0(rememberedValue2);
            }
            Function0 openChat = (Function0) rememberedValue2;
            composer.p(false);
            // Click opens the chat, long click opens the options menu
            V.q_2 rowModifier = androidx.compose.foundation.layout.a_2.j(V.a_2.b(withBackground, new o.x_2(true, "Open chat", null, "Chat options", openMenu, null, openChat)), f, 0.0f, 0.0f, 0.0f, 14);
            V.h_2 vertical = V.b_2.n;
            s.b0_2 rowPolicy = s.a0_2.b(s.j_2.a, vertical, composer, 48);
            int compoundKey2 = composer.P;
            J.n0_2 localMap2 = composer.m();
            V.q_2 rowContentModifier = V.a_2.d(composer, rowModifier);
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            J.d_2.T(setMeasurePolicy, composer, rowPolicy);
            J.d_2.T(setLocalMap, composer, localMap2);
            if (composer.O || !Intrinsics.areEqual(composer.K(), Integer.valueOf(compoundKey2))) {
                B.p_2.p(compoundKey2, composer, compoundKey2, setCompoundKey);
            }
            J.d_2.T(setModifier, composer, rowContentModifier);
            composer.U(859745054);
            // The pin icon and the 6-wide spacer after it appear only for pinned conversations,
            // while the U(859745054) and p(false) pair around this branch runs either way.
            if (conversation.pinned) {
                i0.e_2 imageVector = H1.a_2.h;
                // The vector is built on the first pinned row and stored in the static H1.a_2.h,
                // so later rows and passes reuse that object instead of replaying the path
                // commands.
                if (imageVector == null) {
                    i0.d_2 imageVectorBuilder = new i0.d_2("Outlined.PushPin", false);
                    int defaultFillType = app.chat.A_2.a;
                    long black = c0.t_2.b;
                    c0.N_2 fill = new c0.N_2(black);
                    J.U0_2 pathBuilder = new J.U0_2(2);
                    pathBuilder.j(14.0f, 4.0f);
                    pathBuilder.o(5.0f);
                    pathBuilder.e(0.0f, 1.12f, 0.37f, 2.16f, 1.0f, 3.0f);
                    pathBuilder.f(9.0f);
                    pathBuilder.e(0.65f, -0.86f, 1.0f, -1.9f, 1.0f, -3.0f);
                    pathBuilder.n(4.0f);
                    pathBuilder.f(14.0f);
                    pathBuilder.j(17.0f, 2.0f);
                    pathBuilder.f(7.0f);
                    pathBuilder.d(6.45f, 2.0f, 6.0f, 2.45f, 6.0f, 3.0f);
                    pathBuilder.e(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                    pathBuilder.e(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
                    pathBuilder.i(1.0f, 0.0f);
                    pathBuilder.o(5.0f);
                    pathBuilder.e(0.0f, 1.66f, -1.34f, 3.0f, -3.0f, 3.0f);
                    pathBuilder.o(2.0f);
                    pathBuilder.g(5.97f);
                    pathBuilder.o(7.0f);
                    pathBuilder.i(1.0f, 1.0f);
                    pathBuilder.i(1.0f, -1.0f);
                    pathBuilder.o(-7.0f);
                    pathBuilder.f(19.0f);
                    pathBuilder.o(-2.0f);
                    pathBuilder.e(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
                    pathBuilder.e(-1.66f, 0.0f, -3.0f, -1.34f, -3.0f, -3.0f);
                    pathBuilder.n(4.0f);
                    pathBuilder.i(1.0f, 0.0f);
                    pathBuilder.e(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
                    pathBuilder.e(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                    pathBuilder.d(18.0f, 2.45f, 17.55f, 2.0f, 17.0f, 2.0f);
                    pathBuilder.h(17.0f, 2.0f);
                    pathBuilder.c();
                    i0.d_2.a(imageVectorBuilder, pathBuilder.d, fill);
                    imageVector = imageVectorBuilder.b();
                    H1.a_2.h = imageVector;
                }
                long pinTint = AppTheme.currentColors(composer).textSecondary;
                G.r0_2.a(imageVector, null, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.l(companion, f), 0.0f, 0.0f, 0, 0.0f, 11), pinTint, composer, 432, 0);
                s.c_2.a(composer, androidx.compose.foundation.layout.c_2.p(companion, 6));
            }
            composer.p(false);
            C0.I_2 textStyle = ((O2) composer.k(P2.a)).k;
            long textColor = AppTheme.currentColors(composer).textPrimary;
            V.q_2 titleModifier = s.c0_2.a();
            I2.b(conversation.title, titleModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composer, 0, 3120, 55288);
            i0.e_2 imageVector2 = a.a_2.e;
            if (imageVector2 == null) {
                i0.d_2 imageVectorBuilder2 = new i0.d_2("Outlined.MoreVert", false);
                int defaultFillType2 = app.chat.A_2.a;
                long black2 = c0.t_2.b;
                c0.N_2 fill2 = new c0.N_2(black2);
                J.U0_2 pathBuilder2 = new J.U0_2(2);
                pathBuilder2.j(12.0f, 8.0f);
                pathBuilder2.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder2.l(-0.9f, -2.0f, -2.0f, -2.0f);
                pathBuilder2.l(-2.0f, 0.9f, -2.0f, 2.0f);
                pathBuilder2.l(0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder2.c();
                pathBuilder2.j(12.0f, 10.0f);
                pathBuilder2.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                pathBuilder2.l(0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder2.l(2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder2.l(-0.9f, -2.0f, -2.0f, -2.0f);
                pathBuilder2.c();
                pathBuilder2.j(12.0f, 16.0f);
                pathBuilder2.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                pathBuilder2.l(0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder2.l(2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder2.l(-0.9f, -2.0f, -2.0f, -2.0f);
                pathBuilder2.c();
                i0.d_2.a(imageVectorBuilder2, pathBuilder2.d, fill2);
                // The chained assignment stores the built vector in the static a.a_2.e and in
                // imageVector2 at once, so the options icon is built only while that static is
                // null.
                imageVector2 = a.a_2.e = imageVectorBuilder2.b();
            }
            // Java string concatenation turns a null title into "Options for null" rather than
            // throwing.
            String contentDescription = "Options for " + conversation.title;
            long optionsTint = AppTheme.currentColors(composer).textSecondary;
            V.q_2 buttonSize = androidx.compose.foundation.layout.c_2.l(companion, 44);
            composer.U(859758262);
            boolean changed4 = composer.f(conversation);
            Object rememberedValue3 = composer.K();
            // The options button gets its own StateSyncAction, variant 1, over the same
            // conversation and menuTarget, remembered separately from the long-click one.
            if (changed4 || rememberedValue3 == empty) {
                rememberedValue3 = new StateSyncAction(conversation, menuTarget, 1);
                composer.e0(rememberedValue3);
            }
            Function0 showOptions = (Function0) rememberedValue3;
            composer.p(false);
            ChatSupport.iconButton(imageVector2, contentDescription, showOptions, buttonSize, optionsTint, false, composer, 3072, 32);
            // This p(true) pairs with the Y() call made before rowPolicy was applied, so the menu
            // that follows sits in the outer box, not the row.
            composer.p(true);
            // Only rows whose id equals the string held in menuTarget get true; a null value
            // leaves every row with a non-null id closed.
            boolean menuOpen = Intrinsics.areEqual((String) menuTarget.getValue(), conversation.id);
            composer.U(-1936400009);
            Object rememberedValue4 = composer.K();
            // This slot has no change check, so ClearStateAction is built once, when K() returns
            // J.l_2.a, and reused on every later pass.
            if (rememberedValue4 == empty) {
                rememberedValue4 = new ClearStateAction(menuTarget);
                composer.e0(rememberedValue4);
            }
            Function0 dismissMenu = (Function0) rememberedValue4;
            composer.p(false);
            long menuColor = AppTheme.currentColors(composer).surface;
            // OptionsMenuContent receives the view model, this conversation and all three shared
            // holders, wrapped by R.f_2.b under the key -1771268718.
            G.p_2.a(menuOpen, dismissMenu, null, 0L, null, null, null, menuColor, 0.0f, 0.0f, null, R.f_2.b(-1771268718, new OptionsMenuContent(this.viewModel, conversation, this.menuTarget, this.renameTarget, this.deleteTarget), composer), composer, 48, 48, 1916);
            // This p(true) closes the outer box opened by the first Y(), and the p(false) after it
            // pairs with U(1106065012); dropping or reordering either leaves the calls unbalanced.
            composer.p(true);
            composer.p(false);
        }
        return Unit.INSTANCE;
    }
}
