/*
 * Supplies the composable bodies used by the settings and update screens, with variant choosing
 * the body and every body sharing the stored view model and state holder. Variants 0 to 3 draw
 * buttons whose click actions are cached in composer slots. Variant 4 wraps a variant-3 instance
 * in ContentBox, and the default wraps a variant-6 instance in a settings row, so instances nest
 * one another. Variant 5 turns the UpdateState in the holder into a heading, status line, notes
 * and one action button. Variant 6 binds a checked control to a Boolean in the holder.
 */
package app.chat4;

import G.I2;
import G.O2;
import G.P2;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UpdateCardLambda implements Function2 {
    /**
     * Values 0 to 6 pick their own body, and any other value draws the settings row.
     */
    public final int variant;
    public final app.chat2.ChatViewModel viewModel;
    /**
     * Variant 5 reads this as an UpdateState and variant 6 as a Boolean. The other variants only
     * pass it into the actions they build.
     */
    public final J.c0_2 state;

    /**
     * Parameters run model, state, variant, unlike the field order. Variants 4 and default build
     * nested instances with this same model and state.
     */
    public UpdateCardLambda(app.chat2.ChatViewModel chatViewModel, J.c0_2 mutableState2, int i) {
        this.variant = i;
        this.viewModel = chatViewModel;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object result;
        app.chat2.ChatViewModel chatViewModel = this.viewModel;
        J.c0_2 mutableState2 = this.state;
        switch (this.variant) {
            case 0:
                J.p_2 composer = (J.p_2) obj;
                int flags = ((Number) obj2).intValue();
                // Drawing is skipped only when the flags' low two bits are 2 and B() is true, in
                // which case P() stands in for the body. Every variant repeats this test.
                if ((flags & 3) == 2 && composer.B()) {
                    composer.P();
                    result = Unit.INSTANCE;
                } else {
                    // Opens a keyed group around the cached action, closed by p(false) before the
                    // button is drawn.
                    composer.U(-1092298094);
                    boolean changed = composer.h(chatViewModel);
                    Object remembered = composer.K();
                    J.W_2 compositionLocal = J.l_2.a;
                    // The slot's action is rebuilt when h reports a new view model or when the
                    // slot still holds J.l_2.a. Otherwise the earlier ChatAction instance is
                    // reused across calls.
                    if (changed || remembered == compositionLocal) {
                        remembered = new ChatAction(chatViewModel, mutableState2, 3);
                        composer.e0(remembered);
                    }
                    Function0 clickAction = (Function0) remembered;
                    composer.p(false);
                    // The third argument is !isBusy(), so it follows the model's busy flag on each
                    // call.
                    G.E0_2.f(clickAction, null, !chatViewModel.isBusy(), null, null, null, null, null, null, MenuLambdas.resetLabelLambda, composer, 805306368, 506);
                    result = Unit.INSTANCE;
                }
                return result;
            case 1:
                J.p_2 composer2 = (J.p_2) obj;
                int flags2 = ((Number) obj2).intValue();
                if ((flags2 & 3) != 2 || !composer2.B()) {
                    composer2.U(-1092292997);
                    // No h check is made here because StateResetAction captures only the holder.
                    // It is built the first time and kept while the slot holds it.
                    Object remembered2 = composer2.K();
                    if (remembered2 == J.l_2.a) {
                        remembered2 = new StateResetAction(mutableState2, 13);
                        composer2.e0(remembered2);
                    }
                    Function0 clickAction2 = (Function0) remembered2;
                    composer2.p(false);
                    G.E0_2.f(clickAction2, null, !chatViewModel.isBusy(), null, null, null, null, null, null, MenuLambdas.keepResetLambda, composer2, 805306374, 506);
                    result = Unit.INSTANCE;
                } else {
                    composer2.P();
                    result = Unit.INSTANCE;
                }
                return result;
            case 2:
                J.p_2 composer3 = (J.p_2) obj;
                int flags3 = ((Number) obj2).intValue();
                if ((flags3 & 3) != 2 || !composer3.B()) {
                    composer3.U(808358400);
                    boolean changed3 = composer3.h(chatViewModel);
                    Object remembered3 = composer3.K();
                    if (changed3 || remembered3 == J.l_2.a) {
                        remembered3 = new ChatAction(chatViewModel, mutableState2, 4);
                        composer3.e0(remembered3);
                    }
                    Function0 clickAction3 = (Function0) remembered3;
                    composer3.p(false);
                    // Here the third argument is a constant false, unlike the isBusy-driven value
                    // in variants 0 and 1.
                    G.E0_2.f(clickAction3, null, false, null, null, null, null, null, null, SettingsLambdas.signOutLabelLambda, composer3, 805306368, 510);
                    result = Unit.INSTANCE;
                } else {
                    composer3.P();
                    result = Unit.INSTANCE;
                }
                return result;
            case 3:
                J.p_2 composer4 = (J.p_2) obj;
                int flags4 = ((Number) obj2).intValue();
                if ((flags4 & 3) != 2 || !composer4.B()) {
                    composer4.U(1683522718);
                    boolean changed4 = composer4.h(chatViewModel);
                    Object remembered4 = composer4.K();
                    J.W_2 compositionLocal2 = J.l_2.a;
                    if (changed4 || remembered4 == compositionLocal2) {
                        remembered4 = new ChatAction(chatViewModel, mutableState2, 5);
                        composer4.e0(remembered4);
                    }
                    Function0 clickAction4 = (Function0) remembered4;
                    composer4.p(false);
                    G.E0_2.f(clickAction4, null, false, null, null, null, null, null, null, SettingsLambdas.signOutDeleteLambda, composer4, 805306368, 510);
                    // A second keyed group caches the cancel action apart from the first, so each
                    // button keeps its own slot.
                    composer4.U(1683526814);
                    Object remembered5 = composer4.K();
                    if (remembered5 == compositionLocal2) {
                        remembered5 = new StateResetAction(mutableState2, 17);
                        composer4.e0(remembered5);
                    }
                    Function0 clickAction5 = (Function0) remembered5;
                    composer4.p(false);
                    G.E0_2.f(clickAction5, null, false, null, null, null, null, null, null, SettingsLambdas.defaultCancelLambda, composer4, 805306374, 510);
                    result = Unit.INSTANCE;
                } else {
                    composer4.P();
                    result = Unit.INSTANCE;
                }
                return result;
            case 4:
                J.p_2 composer5 = (J.p_2) obj;
                int flags5 = ((Number) obj2).intValue();
                if ((flags5 & 3) != 2 || !composer5.B()) {
                    // R.f_2.b receives key -1711897543 and a new variant-3 instance over the same
                    // model and holder.
                    app.ui2.SettingsScreensKt.ContentBox(R.f_2.b(-1711897543, new UpdateCardLambda(chatViewModel, mutableState2, 3), composer5), composer5, 6);
                    result = Unit.INSTANCE;
                } else {
                    composer5.P();
                    result = Unit.INSTANCE;
                }
                return result;
            case 5:
                J.p_2 composer6 = (J.p_2) obj;
                int i = ((Number) obj2).intValue();
                if ((i & 3) != 2 || !composer6.B()) {
                    V.n_2 modifier = V.n_2.a;
                    V.q_2 padded = androidx.compose.foundation.layout.a_2.f(modifier, 18);
                    s.s_2 measurePolicy = s.r_2.a(s.j_2.c, V.b_2.p, composer6, 0);
                    int keyHash = composer6.P;
                    J.n0_2 localMap = composer6.m();
                    V.q_2 materialized = V.a_2.d(composer6, padded);
                    t0.j_2 composeNode = t0.k_2.b;
                    // Begins the card's column node, built from composeNode when O is set and
                    // otherwise reached through h0. The p(true) at the end of this branch closes
                    // it.
                    composer6.Y();
                    if (composer6.O) {
                        composer6.l(composeNode);
                    } else {
                        composer6.h0();
                    }
                    J.d_2.T(t0.k_2.f, composer6, measurePolicy);
                    J.d_2.T(t0.k_2.e, composer6, localMap);
                    t0.i_2 composeNodeSetter = t0.k_2.g;
                    // The key hash is written only when O is set or K() holds a different value.
                    if (composer6.O || !Intrinsics.areEqual(composer6.K(), Integer.valueOf(keyHash))) {
                        B.p_2.p(keyHash, composer6, keyHash, composeNodeSetter);
                    }
                    J.d_2.T(t0.k_2.d, composer6, materialized);
                    J.W0_2 compositionKey = P2.a;
                    // text first carries the heading and is then reassigned to the status line
                    // below.
                    String text = "SollaNix 0.1.40";
                    I2.b(text, null, AppTheme.currentColors(composer6).accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((O2) composer6.k(compositionKey)).h, composer6, 0, 0, 65530);
                    s.c_2.a(composer6, androidx.compose.foundation.layout.c_2.g(modifier, 4));
                    // The state is read once, so every check below sees the same value during this
                    // call.
                    app.update.UpdateState updateState = (app.update.UpdateState) mutableState2.getValue();
                    // Fixed strings cover Idle, Checking, UpToDate, NeedsPermission and
                    // Installing. Available, Downloading and Ready build their text from the
                    // state's info, and Failed shows its own message.
                    if (Intrinsics.areEqual(updateState, app.update.Idle.instance)) {
                        text = "Check for the latest signed version.";
                    } else if (Intrinsics.areEqual(updateState, app.update.Checking.instance)) {
                        text = "Checking…";
                    } else if (Intrinsics.areEqual(updateState, app.update.UpToDate.instance)) {
                        text = "You have the latest version.";
                    } else if (updateState instanceof app.update.Available) {
                        StringBuilder sb = new StringBuilder("Version ");
                        app.update.Available available = (app.update.Available) updateState;
                        sb.append(available.info.version);
                        sb.append(" is available (");
                        // This is integer division by 1,000,000: 45,900,000 bytes shows as 45 MB,
                        // and anything under 1,000,000 shows as 0 MB.
                        sb.append(available.info.size / 1000000);
                        sb.append(" MB).");
                        text = sb.toString();
                    } else if (updateState instanceof app.update.Downloading) {
                        StringBuilder sb2 = new StringBuilder("Downloading ");
                        app.update.Downloading downloading = (app.update.Downloading) updateState;
                        sb2.append(downloading.info.version);
                        sb2.append("… ");
                        // Multiplying by 100 before dividing, in long arithmetic, keeps
                        // whole-percent precision, and coerceAtLeast keeps a zero size from
                        // dividing by zero. For example, 30,000,000 of 120,000,000 bytes gives
                        // 25%, while size 0 divides by 1 and gives 100 times bytes.
                        sb2.append((int) (((long) 100) * downloading.bytes / RangesKt.coerceAtLeast(downloading.info.size, 1L)));
                        sb2.append('%');
                        text = sb2.toString();
                    } else if (updateState instanceof app.update.Ready) {
                        text = B.p_2.h("Version ", ((app.update.Ready) updateState).info.version, " downloaded and verified.");
                    } else if (updateState instanceof app.update.NeedsPermission) {
                        text = "Android needs your permission to let SollaNix install updates.";
                    } else if (updateState instanceof app.update.Installing) {
                        text = "Waiting for Android's installer…";
                    } else {
                        // Any UpdateState type not matched above throws O1.p_2.
                        if (!(updateState instanceof app.update.Failed)) {
                            throw new O1.p_2();
                        }
                        text = ((app.update.Failed) updateState).message;
                    }
                    I2.b(text, null, AppTheme.currentColors(composer6).textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((O2) composer6.k(compositionKey)).k, composer6, 0, 0, 65530);
                    app.chat2.ChatViewModel viewModel = chatViewModel;
                    // Every state that carries info supplies it for the notes. Idle, Checking and
                    // UpToDate give null, and a Failed state may carry null info.
                    app.update.UpdateInfo info = updateState instanceof app.update.Available ? ((app.update.Available) updateState).info : updateState instanceof app.update.Ready ? ((app.update.Ready) updateState).info : updateState instanceof app.update.Downloading ? ((app.update.Downloading) updateState).info : updateState instanceof app.update.NeedsPermission ? ((app.update.NeedsPermission) updateState).info : updateState instanceof app.update.Installing ? ((app.update.Installing) updateState).info : updateState instanceof app.update.Failed ? ((app.update.Failed) updateState).info : null;
                    // A null info and an empty notes list both give null, so the What's new block
                    // is skipped in either case.
                    List notes = (info == null || ((List) info.notes).isEmpty()) ? null : (List) info.notes;
                    // This group is opened whether or not notes exist and is closed by the
                    // matching p(false), so both outcomes pass through one group.
                    composer6.U(-415057983);
                    if (notes != null) {
                        s.c_2.a(composer6, androidx.compose.foundation.layout.c_2.g(V.n_2.a, 12));
                        String str = "What's new";
                        I2.b(str, null, AppTheme.currentColors(composer6).accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((O2) composer6.k(compositionKey)).m, composer6, 6, 0, 65530);
                        composer6.U(-415053831);
                        for (Object note : notes) {
                            // Each note is cast to String and prefixed with a bullet, so a
                            // non-String element throws ClassCastException.
                            String str3 = "• " + (String) note;
                            C0.I_2 textStyle = ((O2) composer6.k(compositionKey)).l;
                            I2.b(str3, androidx.compose.foundation.layout.a_2.j(V.n_2.a, 0.0f, 3, 0.0f, 0.0f, 13), AppTheme.currentColors(composer6).textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer6, 48, 0, 65528);
                        }
                        composer6.p(false);
                    }
                    composer6.p(false);
                    composer6.U(-415049107);
                    J.W_2 empty = J.l_2.a;
                    // Only a Downloading state draws G.L1_2.b, after a 12 spacer. Its action, an
                    // ActionLambda over that state, is rebuilt when h reports the state changed.
                    if (updateState instanceof app.update.Downloading) {
                        s.c_2.a(composer6, androidx.compose.foundation.layout.c_2.g(V.n_2.a, 12));
                        composer6.U(-415046033);
                        boolean changed5 = composer6.h(updateState);
                        Object remembered6 = composer6.K();
                        if (changed5 || remembered6 == empty) {
                            remembered6 = new app.chat2.ActionLambda(3, (app.update.Downloading) updateState);
                            composer6.e0(remembered6);
                        }
                        Function0 clickAction6 = (Function0) remembered6;
                        composer6.p(false);
                        G.L1_2.b(clickAction6, H1.a_2.p(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.e(V.n_2.a, 1.0f), 6), x.e_2.a(3)), AppTheme.currentColors(composer6).accent, AppTheme.currentColors(composer6).border, 0, 0.0f, null, composer6, 0);
                    }
                    composer6.p(false);
                    s.c_2.a(composer6, androidx.compose.foundation.layout.c_2.g(V.n_2.a, 16));
                    // Branch order picks the single button. Available downloads, Ready installs,
                    // Downloading cancels, NeedsPermission asks for install permission and Failed
                    // retries or rechecks. Checking and Installing draw nothing, and the rest
                    // (Idle, UpToDate) offer a manual check.
                    if (updateState instanceof app.update.Available) {
                        // Each branch opens an outer and an inner keyed group. The inner group
                        // holds the cached action and is closed before the button is drawn.
                        composer6.U(-415036934);
                        composer6.U(-415035912);
                        // The action captures both model and state, so a change in either rebuilds
                        // it. The non-short-circuit | runs both h calls every time.
                        boolean changed6 = composer6.h(viewModel) | composer6.h(updateState);
                        Object remembered7 = composer6.K();
                        if (changed6 || remembered7 == empty) {
                            remembered7 = new ClipSelectAction(viewModel, (app.update.Available) updateState, 1);
                            composer6.e0(remembered7);
                        }
                        Function0 clickAction7 = (Function0) remembered7;
                        composer6.p(false);
                        app.chat.ChatSupport.primaryButton("Download update", clickAction7, null, false, false, null, composer6, 6, 60);
                        composer6.p(false);
                    } else if (updateState instanceof app.update.Ready) {
                        composer6.U(-415033544);
                        composer6.U(-415032553);
                        boolean changed7 = composer6.h(viewModel) | composer6.h(updateState);
                        Object remembered8 = composer6.K();
                        if (changed7 || remembered8 == empty) {
                            remembered8 = new ClipRemoveAction(viewModel, (app.update.Ready) updateState, 1);
                            composer6.e0(remembered8);
                        }
                        Function0 clickAction8 = (Function0) remembered8;
                        composer6.p(false);
                        app.chat.ChatSupport.primaryButton("Install update", clickAction8, null, false, false, null, composer6, 6, 60);
                        composer6.p(false);
                    } else if (updateState instanceof app.update.Downloading) {
                        composer6.U(-415030014);
                        composer6.U(-415028930);
                        boolean changed8 = composer6.h(viewModel) | composer6.h(updateState);
                        Object remembered9 = composer6.K();
                        if (changed8 || remembered9 == empty) {
                            remembered9 = new app.chat2.ActionTask(viewModel, 21, (app.update.Downloading) updateState);
                            composer6.e0(remembered9);
                        }
                        Function0 clickAction9 = (Function0) remembered9;
                        composer6.p(false);
                        app.chat.ChatSupport.secondaryButton("Cancel download", clickAction9, null, false, composer6, 6, 12);
                        composer6.p(false);
                    } else if (updateState instanceof app.update.NeedsPermission) {
                        composer6.U(-415026025);
                        composer6.U(-415024569);
                        boolean changed9 = composer6.h(viewModel);
                        Object remembered10 = composer6.K();
                        if (changed9 || remembered10 == empty) {
                            // ChatActions captures only the model here, so only h(viewModel) is
                            // checked.
                            remembered10 = new app.chat2.ChatActions(viewModel, 16);
                            composer6.e0(remembered10);
                        }
                        Function0 clickAction10 = (Function0) remembered10;
                        composer6.p(false);
                        app.chat.ChatSupport.primaryButton("Allow installs from SollaNix", clickAction10, null, false, false, null, composer6, 6, 60);
                        composer6.p(false);
                    } else if (updateState instanceof app.update.Failed) {
                        composer6.U(19231670);
                        // A Failed state that still has info offers Try again through
                        // ItemSelectAction over that state. Without info, only Check again through
                        // ChatActions variant 17 is offered.
                        if (((app.update.Failed) updateState).info != null) {
                            composer6.U(-415021004);
                            composer6.U(-415020168);
                            boolean changed10 = composer6.h(viewModel) | composer6.h(updateState);
                            Object remembered11 = composer6.K();
                            if (changed10 || remembered11 == empty) {
                                remembered11 = new ItemSelectAction(viewModel, (app.update.Failed) updateState, 1);
                                composer6.e0(remembered11);
                            }
                            Function0 clickAction11 = (Function0) remembered11;
                            composer6.p(false);
                            app.chat.ChatSupport.primaryButton("Try again", clickAction11, null, false, false, null, composer6, 6, 60);
                        } else {
                            composer6.U(-415018925);
                            composer6.U(-415017965);
                            boolean changed11 = composer6.h(viewModel);
                            Object remembered12 = composer6.K();
                            if (changed11 || remembered12 == empty) {
                                remembered12 = new app.chat2.ChatActions(viewModel, 17);
                                composer6.e0(remembered12);
                            }
                            Function0 clickAction12 = (Function0) remembered12;
                            composer6.p(false);
                            app.chat.ChatSupport.secondaryButton("Check again", clickAction12, null, false, composer6, 6, 12);
                        }
                        composer6.p(false);
                        composer6.p(false);
                    } else if (Intrinsics.areEqual(updateState, app.update.Checking.instance) || (updateState instanceof app.update.Installing)) {
                        composer6.U(-415014883);
                        composer6.p(false);
                    } else {
                        composer6.U(-415013895);
                        composer6.U(-415012749);
                        boolean changed12 = composer6.h(viewModel);
                        Object remembered13 = composer6.K();
                        if (changed12 || remembered13 == empty) {
                            remembered13 = new app.chat2.ChatActions(viewModel, 18);
                            composer6.e0(remembered13);
                        }
                        Function0 clickAction13 = (Function0) remembered13;
                        composer6.p(false);
                        app.chat.ChatSupport.secondaryButton("Check for updates", clickAction13, null, false, composer6, 6, 12);
                        composer6.p(false);
                    }
                    // Closes the column node begun with Y() near the top of this branch.
                    composer6.p(true);
                    result = Unit.INSTANCE;
                } else {
                    composer6.P();
                    result = Unit.INSTANCE;
                }
                return result;
            case 6:
                J.p_2 composer7 = (J.p_2) obj;
                int flags6 = ((Number) obj2).intValue();
                if ((flags6 & 3) != 2 || !composer7.B()) {
                    // The holder must contain a Boolean here, or the cast throws
                    // ClassCastException.
                    boolean checked = ((Boolean) mutableState2.getValue()).booleanValue();
                    composer7.U(-415006075);
                    boolean changed13 = composer7.h(chatViewModel);
                    Object remembered14 = composer7.K();
                    if (changed13 || remembered14 == J.l_2.a) {
                        // CallbackDispatch captures model and holder and is cached until h reports
                        // a new model. It is passed to the control as its Function1.
                        remembered14 = new app.update.CallbackDispatch(chatViewModel, 8, mutableState2);
                        composer7.e0(remembered14);
                    }
                    composer7.p(false);
                    androidx.compose.material3.a_2.a(checked, (Function1) remembered14, null, null, false, null, null, composer7, 0);
                    return Unit.INSTANCE;
                }
                composer7.P();
                return Unit.INSTANCE;
            default:
                J.p_2 composer8 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.B()) {
                    composer8.P();
                } else {
                    // The row content under key -1189294589 is a new variant-6 instance over the
                    // same model and holder, so this instance's holder must contain a Boolean.
                    app.ui2.SettingsScreensKt.SettingsRow("Check automatically", "Looks for a new version at most twice a day", R.f_2.b(-1189294589, new UpdateCardLambda(chatViewModel, mutableState2, 6), composer8), null, composer8, 438, 8);
                }
                return Unit.INSTANCE;
        }
    }
}
