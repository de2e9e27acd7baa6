/*
 * Draws the saved usage resets panel as a padded column: a heading, then content chosen by
 * accountEmail and viewModel.rewardsState, then lastError and a website link button. With an
 * email, a ReadyState shows counts, explanatory text, a redeem button, optional notifications and,
 * while showDialog holds true, a dialog. A FailedState shows its message and a retry button, and
 * any other state shows a spinner with loading text. showDialog is shared mutable state handed to
 * the redeem handler and to every dialog lambda, and click handlers are remembered in the composer
 * and rebuilt only when what they capture changes.
 */
package app.chat4;

import G.I2;
import G.O2;
import G.P2;

import app.chat2.ChatActions;
import app.chat2.ChatState;
import app.chat2.ChatViewModel;
import app.chat2.FailedState;
import app.chat2.ReadyState;

import app.chat3.RewardNotification;
import app.chat3.Rewards;

import android.content.Context;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Saved-resets panel. A null accountEmail shows only a sign-in prompt and never reads rewardsState.
 * The lastError text and the link button at the end are drawn on every path, including that one.
 */
public final class SavedResetsScreen implements Function2 {
    /**
     * Only tested for null here; its text is never displayed.
     */
    public final String accountEmail;
    public final ChatViewModel viewModel;
    /**
     * When false, the notification list under the redeem button is left out.
     */
    public final boolean showItems;
    public final Context context;
    /**
     * Holds the Boolean tested before the dialog is drawn; it must not hold null, because that
     * value is unboxed.
     */
    public final J.c0_2 showDialog;

    public SavedResetsScreen(String accountEmail, ChatViewModel viewModel, boolean showItems, Context context, J.c0_2 showDialog) {
        this.accountEmail = accountEmail;
        this.viewModel = viewModel;
        this.showItems = showItems;
        this.context = context;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.p_2 composer = (J.p_2) obj;
        // When bits 0x3 of the changed value equal 2 and composer.B() allows it, the whole panel
        // is skipped and nothing is drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            V.n_2 modifierCompanion = V.n_2.a;
            V.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.f(modifierCompanion, 18);
            s.b_2 arrangement = s.j_2.a;
            s.s_2 columnMeasurePolicy = s.r_2.a(new s.g_2(12), V.b_2.p, composer, 6);
            int compositeKey = composer.P;
            J.n0_2 localMap = composer.m();
            V.q_2 materializedModifier = V.a_2.d(composer, paddedModifier);
            t0.l_2.c.getClass();
            t0.j_2 nodeFactory = t0.k_2.b;
            // The column node is created from nodeFactory while inserting and reused otherwise;
            // policy, locals, composite key and modifier are then written in that order.
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            J.d_2.T(t0.k_2.f, composer, columnMeasurePolicy);
            J.d_2.T(t0.k_2.e, composer, localMap);
            t0.i_2 compositeKeySetter = t0.k_2.g;
            if (composer.O || !Intrinsics.areEqual(composer.K(), compositeKey)) {
                B.p_2.p(compositeKey, composer, compositeKey, compositeKeySetter);
            }
            J.d_2.T(t0.k_2.d, composer, materializedModifier);
            I2.b("Saved usage resets", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, G.E0_2.h(composer).h, composer, 6, 0, 65534);
            J.W_2 empty = J.l_2.a;
            String email = this.accountEmail;
            ChatViewModel viewModel = this.viewModel;
            // The sign-in and rewards paths open groups with different keys, so switching
            // accountEmail between null and non-null gives each path its own slots.
            if (email == null) {
                composer.U(-1542305100);
                I2.b("Sign in with your personal account to see saved resets.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, G.E0_2.h(composer).l, composer, 6, 0, 65534);
                composer.p(false);
            } else {
                composer.U(-566629858);
                // Read once per composition; ReadyState and FailedState get their own layouts, and
                // every other state falls to the loading spinner.
                ChatState chatState = (ChatState) viewModel.rewardsState.getValue();
                if (chatState instanceof ReadyState) {
                    composer.U(-566577871);
                    Rewards rewards = (Rewards) ((ReadyState) chatState).value;
                    I2.b(rewards.available + " available", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, G.E0_2.h(composer).e, composer, 0, 0, 65534);
                    long held = rewards.held;
                    // For example, held 3 appends " · 3 under review", while held 0 or less
                    // appends nothing.
                    String heldSuffix = held > 0L ? " · " + held + " under review" : "";
                    I2.b("Your earned usage resets never expire. No storage limit. " + rewards.redeemed + " redeemed" + heldSuffix + ".", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, G.E0_2.h(composer).l, composer, 0, 0, 65534);
                    // Locale.US keeps a dot as the decimal separator on any device; resetUsd 2.5
                    // renders as "$2.50".
                    I2.b(B.p_2.h("One reset restores the configured Free Text allowance, currently ", String.format(Locale.US, "$%.2f", Arrays.copyOf(new Object[]{Double.valueOf(rewards.resetUsd)}, 1)), " across all text models. Video, speech, paid usage and purchased API balances do not change."), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, G.E0_2.h(composer).l, composer, 0, 0, 65534);
                    composer.U(-1542277470);
                    // The group around this check is opened and closed whether or not the line is
                    // drawn, so the slot layout stays the same.
                    if (!rewards.free) {
                        C0.I_2 textStyle = G.E0_2.h(composer).l;
                        I2.b("Your resets stay saved while you have a paid plan.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 65534);
                    }
                    composer.p(false);
                    composer.U(-1542272878);
                    if (!rewards.programAvailable) {
                        I2.b("New referral acquisition is currently unavailable. Already-earned resets remain valid.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, G.E0_2.h(composer).l, composer, 6, 0, 65534);
                    }
                    // The redeem handler has no key, so it is built once with the first showDialog
                    // and never replaced.
                    Object objK = u0.K_2.a(composer, false, -1542266405);
                    J.c0_2 showDialog = this.showDialog;
                    if (objK == empty) {
                        objK = new StateResetAction(showDialog, 12);
                        composer.e0(objK);
                    }
                    Function0 function0 = (Function0) objK;
                    composer.p(false);
                    // The redeem button is enabled only while rewards.isRedeemable() is true and the
                    // view model is not busy.
                    G.E0_2.b(function0, null, rewards.isRedeemable() && !viewModel.isBusy(), null, null, null, null, null, null, R.f_2.b(-1079376394, new ChatInputSlots(viewModel, 3), composer), composer, 805306374, 506);
                    composer.U(-1542261483);
                    // Each notification draws its title and then its message; an empty list draws
                    // nothing.
                    if (this.showItems) {
                        for (Iterator iterator = ((Iterable) rewards.notifications).iterator(); iterator.hasNext();) {
                            RewardNotification rewardNotification = (RewardNotification) iterator.next();
                            String title = rewardNotification.title;
                            J.W0_2 localTypography = P2.a;
                            I2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((O2) composer.k(localTypography)).i, composer, 0, 0, 65534);
                            C0.I_2 messageStyle = ((O2) composer.k(localTypography)).l;
                            I2.b(rewardNotification.message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 65534);
                        }
                    }
                    composer.p(false);
                    if ((Boolean) showDialog.getValue()) {
                        composer.U(-1542254032);
                        // Keyed only on viewModel, so a different showDialog with the same
                        // viewModel keeps the old ChatAction.
                        boolean zH = composer.h(viewModel);
                        Object objK2 = composer.K();
                        if (zH || objK2 == empty) {
                            objK2 = new ChatAction(viewModel, showDialog, 2);
                            composer.e0(objK2);
                        }
                        Function0 function02 = (Function0) objK2;
                        composer.p(false);
                        // The last content lambda captures the same rewards value read above, so
                        // the dialog shows what the panel shows.
                        G.E0_2.a(function02, R.f_2.b(489148762, new UpdateCardLambda(viewModel, showDialog, 0), composer), null, R.f_2.b(-626819364, new UpdateCardLambda(viewModel, showDialog, 1), composer), null, MenuLambdas.savedResetLambda, R.f_2.b(1994195743, new ValueContent(3, rewards), composer), null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772592, 0, 16276);
                    }
                    composer.p(false);
                } else if (chatState instanceof FailedState) {
                    composer.U(-564470832);
                    // The retry handler ChatActions(viewModel, 11) is rebuilt only when viewModel
                    // changes.
                    I2.b(((FailedState) chatState).message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, G.E0_2.h(composer).l, composer, 0, 0, 65534);
                    composer.U(-1542226691);
                    boolean zH = composer.h(viewModel);
                    Object objK3 = composer.K();
                    if (zH || objK3 == empty) {
                        objK3 = new ChatActions(viewModel, 11);
                        composer.e0(objK3);
                    }
                    Function0 function03 = (Function0) objK3;
                    composer.p(false);
                    G.E0_2.f(function03, null, false, null, null, null, null, null, null, MenuLambdas.retryRewardsLambda, composer, 805306368, 510);
                    composer.p(false);
                } else {
                    composer.U(-564310438);
                    G.L1_2.a(androidx.compose.foundation.layout.c_2.l(modifierCompanion, 24), 0L, 0.0F, 0L, 0, composer, 6, 30);
                    I2.b("Loading saved rewards…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, G.E0_2.h(composer).l, composer, 6, 0, 65534);
                    composer.p(false);
                }
                // Closes the group opened for a non-null email, after the inner group of whichever
                // state was drawn.
                composer.p(false);
            }
            // This error is separate from FailedState, so a failure message and lastError can both
            // appear.
            String lastError = (String) viewModel.lastError.getValue();
            composer.U(-1542218811);
            if (lastError != null) {
                I2.b(lastError, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((O2) composer.k(P2.a)).l, composer, 0, 0, 65534);
            }
            composer.p(false);
            composer.U(-1542215771);
            Context context = this.context;
            // OpenExternalUrlAction(context, 0) is rebuilt only when a different Context arrives.
            boolean zH = composer.h(context);
            Object objK4 = composer.K();
            if (zH || objK4 == empty) {
                objK4 = new OpenExternalUrlAction(context, 0);
                composer.e0(objK4);
            }
            Function0 function04 = (Function0) objK4;
            composer.p(false);
            G.E0_2.f(function04, null, false, null, null, null, null, null, null, MenuLambdas.rewardsWebsiteLambda, composer, 805306368, 510);
            // p(true) ends the column node, so every child, the link button included, must be
            // emitted before it.
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
