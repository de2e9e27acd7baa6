/*
 * Draws one of four composable slot bodies from a ChatViewModel's state. Variant 0 lays out a box
 * that shows a placeholder, picked by the selected model's kind, while the draft is empty, and
 * then the inner content. Variant 1 shows a loading or empty message for the model list. Variant 2
 * shows a models button whose click action is remembered per view model. The default variant shows
 * a reset button label that depends on whether generation is running. Each branch reads the
 * composer from the second argument and integer flags from the third, then either emits content or
 * calls composer.P().
 */
package app.chat4;

import G.I2;
import G.O2;
import G.P2;
import app.chat2.ChatActions;
import app.chat2.ChatViewModel;
import chat.ModelsLoading;
import app.chat3.ModelInfo;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * One of four composable slot bodies, chosen by variant. 0 wraps an inner slot with the
 * empty-input placeholder, 1 and 2 are list items, and any other value is a button label. Every
 * path returns Unit.INSTANCE.
 */
public final class ChatInputSlots implements Function3 {
    /**
     * Picks the branch in invoke: 0, 1 and 2 have their own cases, and every other value falls to
     * the button-label default.
     */
    public final int variant;
    /**
     * Source of the draft text, the selected model, the models state and the generating flag that
     * the branches read at each call.
     */
    public final ChatViewModel viewModel;

    public ChatInputSlots(ChatViewModel chatViewModel, int variant) {
        this.variant = variant;
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every branch casts obj2 to J.p_2 and obj3 to Number, but obj must be a Function2, a
        // t.d_2 or an s.c_2 depending on variant, so a mismatched variant and argument fail with
        // ClassCastException.
        switch (this.variant) {
            case 0:
                Function2 function2 = (Function2) obj;
                J.p_2 composer = (J.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(function2, "inner");
                // If neither bit 2 nor bit 4 of the flags is set, sets 4 when composer.h reports
                // the inner slot changed and 2 otherwise; for example, flags 0 with h true become
                // 4.
                if ((intValue & 6) == 0) {
                    intValue |= composer.h(function2) ? 4 : 2;
                }
                // The body runs unless (flags & 19) equals 18 and composer.B() returns true; in
                // that case only composer.P() runs. For example, flags 18 give 18 & 19 = 18, so
                // the result depends on B, while flags 20 give 16 and always run the body.
                if ((intValue & 19) != 18 || !composer.B()) {
                    V.i_2 alignment = V.b_2.g;
                    V.n_2 modifier = V.n_2.a;
                    r0.G_2 measurePolicy = s.o_2.e(alignment, false);
                    int compositeKey = composer.P;
                    J.n0_2 locals = composer.m();
                    V.q_2 materialized = V.a_2.d(composer, modifier);
                    t0.j_2 factory = t0.k_2.b;
                    // The same sequence of Y, then l(factory) or h0() depending on composer.O,
                    // then the J.d_2.T writes appears in ModelMenuContent's sheet branch. It is
                    // closed by composer.p(true) at the end of this branch, so the two must stay
                    // paired.
                    composer.Y();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.h0();
                    }
                    J.d_2.T(t0.k_2.f, composer, measurePolicy);
                    J.d_2.T(t0.k_2.e, composer, locals);
                    t0.i_2 setCompositeKey = t0.k_2.g;
                    // The key write runs whenever composer.O is true or Intrinsics.areEqual finds the stored
                    // value differs from compositeKey.
                    if (composer.O || !Intrinsics.areEqual(composer.K(), compositeKey)) {
                        B.p_2.p(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    J.d_2.T(t0.k_2.d, composer, materialized);
                    // composer.U here pairs with composer.p(false) after the placeholder block, so
                    // the placeholder is emitted or left out inside that bracket.
                    composer.U(925769043);
                    ChatViewModel chatViewModel = this.viewModel;
                    // Placeholder shown while the input is empty, chosen by the selected model's kind.
                    if (((String) chatViewModel.draftInput.getValue()).length() == 0) {
                        // findSelectedModel may return null, which leaves the kind null and keeps
                        // the default placeholder.
                        ModelInfo selectedModel = chatViewModel.findSelectedModel();
                        String currentReplyUiKind;
                        if (selectedModel != null) {
                            currentReplyUiKind = selectedModel.kind;
                        } else {
                            currentReplyUiKind = null;
                        }
                        String placeholder = "Message SollaNix";
                        String placeholder2;
                        if (currentReplyUiKind != null) {
                            // Each case re-checks equals, so a kind that only shares a hash keeps
                            // the default. Null and any other kind also keep "Message SollaNix".
                            switch (currentReplyUiKind.hashCode()) {
                                case 115187:
                                    placeholder2 = (!currentReplyUiKind.equals("tts") ? "Message SollaNix" : "Enter text to speak…");
                                    placeholder = placeholder2;
                                    break;
                                case 100313435:
                                    // Example: kind "image" lands in this case, equals succeeds
                                    // and the text becomes "Describe your image…".
                                    placeholder2 = (!currentReplyUiKind.equals("image") ? "Message SollaNix" : "Describe your image…");
                                    placeholder = placeholder2;
                                    break;
                                case 112202875:
                                    placeholder2 = (!currentReplyUiKind.equals("video") ? "Message SollaNix" : "Describe your video…");
                                    placeholder = placeholder2;
                                    break;
                            }
                        }
                        // placeholder2 is reset from placeholder so the text drawn is the resolved
                        // one whether or not the switch matched.
                        placeholder2 = placeholder;
                        // The placeholder uses the j style of the typography read through
                        // composer.k(P2.a) and the theme's textMuted color.
                        C0.I_2 messageMedium = ((O2) composer.k(P2.a)).j;
                        I2.b(placeholder2, null, AppTheme.currentColors(composer).textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageMedium, composer, 0, 0, 65530);
                    }
                    composer.p(false);
                    // The inner slot is invoked after the placeholder with only bits 2, 4 and 8 of
                    // the flags (flags & 14), so it is laid out in the same box on top of the
                    // placeholder.
                    function2.invoke(composer, intValue & 14);
                    composer.p(true);
                    break;
                }
                composer.P();
                break;
            case 1:
                t.d_2 itemScope = (t.d_2) obj;
                J.p_2 composer2 = (J.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // Same gating as variant 0, but with mask 17 and expected value 16.
                if ((intValue2 & 17) != 16 || !composer2.B()) {
                    // "Loading models…" appears only when Intrinsics.areEqual matches the models state
                    // against ModelsLoading.INSTANCE. Every other state shows "No models found."
                    String message = Intrinsics.areEqual(this.viewModel.getModelsState(), ModelsLoading.INSTANCE) ? "Loading models…" : "No models found.";
                    long mutedColor = AppTheme.currentColors(composer2).textMuted;
                    // The message gets a modifier built by a_2.f from V.n_2.a and 24, along with
                    // the theme's textMuted color.
                    I2.b(message, androidx.compose.foundation.layout.a_2.f(V.n_2.a, 24), mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 48, 0, 131064);
                    break;
                }
                composer2.P();
                break;
            case 2:
                t.d_2 itemScope2 = (t.d_2) obj;
                J.p_2 composer3 = (J.p_2) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope2, "$this$item");
                if ((intValue3 & 17) != 16 || !composer3.B()) {
                    composer3.U(1122380715);
                    ChatViewModel chatViewModel2 = this.viewModel;
                    // The ChatActions(viewModel, 7) click handler is built on the first pass, when
                    // the remembered value is J.l_2.a, or when composer.h reports a different view
                    // model. Otherwise the stored instance is reused across recompositions.
                    boolean changedInstance = composer3.h(chatViewModel2);
                    Object rememberedValue = composer3.K();
                    if (changedInstance || rememberedValue == J.l_2.a) {
                        rememberedValue = new ChatActions(chatViewModel2, 7);
                        composer3.e0(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer3.p(false);
                    // The button's content is ChatComposables.modelsButtonContent, and the
                    // remembered action is its click handler.
                    G.E0_2.f(onClick, null, false, null, null, null, null, null, null, ChatComposables.modelsButtonContent, composer3, 805306368, 510);
                    break;
                }
                composer3.P();
                break;
            default:
                s.c0_2 rowScope = (s.c0_2) obj;
                J.p_2 composer4 = (J.p_2) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((intValue4 & 17) != 16 || !composer4.B()) {
                    String buttonLabel;
                    // isGenerating is read on every pass, so the label switches between the two
                    // strings as that flag changes.
                    if (this.viewModel.isGenerating()) {
                        buttonLabel = "Confirming…";
                    } else {
                        buttonLabel = "Use 1 Reset";
                    }
                    I2.b(buttonLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                    break;
                }
                composer4.P();
                break;
        }
        return Unit.INSTANCE;
    }
}
