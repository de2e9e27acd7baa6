/*
 * Emits the contents of two UI sections, chosen by kind. Kind 0 emits three entries through
 * G.p_2.b: a Pin/Unpin label with a ModelActionRunner, then two fixed slots from
 * DialogComposables, each with a ResetPickerAction. Kind 1 emits option panels for a VideoModel's
 * aspect ratios, durations and qualities through ComposeSupport.showPanel. Unless imageUrl is
 * "none", it also emits a control through G.E0_2.f. Each callback is stored with e0 and reused
 * from K; it is rebuilt only when the h or f checks report true or K returns the J.l_2.a marker.
 */
package app.chat4;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class OptionsMenuContent implements Function3 {
    public final int kind;
    /**
     * Every field except kind is shared by both kinds with different contents. options holds the
     * ChatViewModel (kind 0) or the VideoModel (kind 1). model holds the ConversationInfo or the
     * ModelSelector. sessionState holds a state or the c.i_2 object. picker holds a state or the
     * PreviewCache. state holds a state in both kinds.
     */
    public final J.c0_2 state;
    public final Object options;
    public final Object model;
    public final Object sessionState;
    public final Object picker;

    public OptionsMenuContent(app.chat2.ChatViewModel chatViewModel, app.chat3.ConversationInfo conversationInfo, J.c0_2 mutableState, J.c0_2 mutableState2, J.c0_2 mutableState3) {
        this.kind = 0;
        this.options = chatViewModel;
        this.model = conversationInfo;
        this.state = mutableState;
        this.sessionState = mutableState2;
        this.picker = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                s.t_2 menuScope = (s.t_2) obj;
                J.p_2 composer = (J.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(menuScope, "$this$DropdownMenu");
                // The bit test passes only when bit 16 is set and bit 1 is clear: 16 and 48 pass,
                // but 17 does not. Only then, and only when B() is true, is the whole body
                // replaced by P().
                if ((intValue & 17) == 16 && composer.B()) {
                    composer.P();
                } else {
                    app.chat3.ConversationInfo conversationInfo = (app.chat3.ConversationInfo) this.model;
                    // The label content is ChatActionContent kind 0, so it reads "Unpin" or "Pin"
                    // for this conversation.
                    R.a_2 composableLambda = R.f_2.b(-262890558, new ChatActionContent(conversationInfo, 0), composer);
                    // Every U call here and below is matched by a later p(false) on every path,
                    // including skipped branches. Keep them paired when adding or removing blocks.
                    composer.U(859768821);
                    app.chat2.ChatViewModel chatViewModel = (app.chat2.ChatViewModel) this.options;
                    // The non-short-circuit | makes both h and f run on every pass, even when the
                    // first already reports true.
                    boolean changed = composer.h(chatViewModel) | composer.f(conversationInfo);
                    Object rememberedValue = composer.K();
                    J.W_2 empty = J.l_2.a;
                    if (changed || rememberedValue == empty) {
                        // ModelActionRunner kind 1 captures the view model, the conversation and
                        // the state field.
                        rememberedValue = new ModelActionRunner(chatViewModel, conversationInfo, this.state, 1);
                        composer.e0(rememberedValue);
                    }
                    composer.p(false);
                    G.p_2.b(composableLambda, (Function0) rememberedValue, null, null, null, false, null, null, null, composer, 6, 508);
                    R.a_2 composer0 = DialogComposables.DialogSlot01;
                    composer.U(859772932);
                    // Only the conversation is checked here, because this action does not capture
                    // the view model.
                    boolean changedInstance = composer.f(conversationInfo);
                    Object rememberedValue2 = composer.K();
                    if (changedInstance || rememberedValue2 == empty) {
                        // First slot: its action writes the conversation into sessionState and
                        // nulls state.
                        rememberedValue2 = new ResetPickerAction(conversationInfo, (J.c0_2) this.sessionState, this.state, 0);
                        composer.e0(rememberedValue2);
                    }
                    composer.p(false);
                    G.p_2.b(composer0, (Function0) rememberedValue2, null, null, null, false, null, null, null, composer, 6, 508);
                    R.a_2 composer02 = DialogComposables.DialogSlot02;
                    composer.U(859777124);
                    boolean changedInstance2 = composer.f(conversationInfo);
                    Object rememberedValue3 = composer.K();
                    if (changedInstance2 || rememberedValue3 == empty) {
                        // Second slot: the same two steps, but it writes picker instead.
                        // ResetPickerAction kinds 0 and 1 behave alike, so only the target state
                        // differs.
                        rememberedValue3 = new ResetPickerAction(conversationInfo, (J.c0_2) this.picker, this.state, 1);
                        composer.e0(rememberedValue3);
                    }
                    composer.p(false);
                    G.p_2.b(composer02, (Function0) rememberedValue3, null, null, null, false, null, null, null, composer, 6, 508);
                }
                return Unit.INSTANCE;
            default:
                s.L_2 rowScope = (s.L_2) obj;
                J.p_2 composer2 = (J.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$FlowRow");
                if ((intValue2 & 17) == 16 && composer2.B()) {
                    composer2.P();
                } else {
                    composer2.U(1027250969);
                    app.chat3.VideoModel videoModel = (app.chat3.VideoModel) this.options;
                    List aspectRatios = videoModel.aspectRatios;
                    J.W_2 empty2 = J.l_2.a;
                    app.chat3.ModelSelector modelSelector = (app.chat3.ModelSelector) this.model;
                    // Aspect ratios get a panel only when there are at least two; with zero or
                    // one, nothing is emitted for them.
                    if (aspectRatios.size() > 1) {
                        String str = (String) modelSelector.aspectRatio.getValue();
                        composer2.U(1027253262);
                        boolean changed2 = composer2.h(modelSelector);
                        Object rememberedValue4 = composer2.K();
                        if (changed2 || rememberedValue4 == empty2) {
                            // A bound reference to pickAspect on the captured selector, so
                            // choosing an entry calls that method with the chosen string.
                            rememberedValue4 = new ModelSelectorPick(1, modelSelector, app.chat3.ModelSelector.class, "pickAspect", "pickAspect(Ljava/lang/String;)V", 0, 7);
                            composer2.e0(rememberedValue4);
                        }
                        composer2.p(false);
                        app.chat.ComposeSupport.showPanel(str, aspectRatios, (Function1) rememberedValue4);
                    }
                    composer2.p(false);
                    composer2.U(1027254479);
                    ArrayList arrayList2 = videoModel.durations;
                    // durations may be null; in that case the duration block is skipped, while the
                    // outer U/p pair still closes.
                    if (arrayList2 != null) {
                        composer2.U(1027254788);
                        if (arrayList2.size() > 1) {
                            // The current value is shown with an " s" suffix, so 8 becomes "8 s".
                            String str2 = ((Integer) modelSelector.duration.getValue()) + " s";
                            // Options become plain strings without the suffix: [5, 10] becomes
                            // ["5", "10"]. The capacity starts at the list's size, because
                            // collectionSizeOrDefault uses 10 only for values that are not
                            // collections.
                            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                            Iterator it = arrayList2.iterator();
                            while (it.hasNext()) {
                                arrayList3.add(String.valueOf(((Number) it.next()).intValue()));
                            }
                            composer2.U(-507512036);
                            boolean changed3 = composer2.h(modelSelector);
                            Object rememberedValue5 = composer2.K();
                            if (changed3 || rememberedValue5 == empty2) {
                                rememberedValue5 = new IntegerInputCallback(modelSelector, 0);
                                composer2.e0(rememberedValue5);
                            }
                            composer2.p(false);
                            app.chat.ComposeSupport.showPanel(str2, arrayList3, (Function1) rememberedValue5);
                        }
                        composer2.p(false);
                    }
                    composer2.p(false);
                    composer2.U(1027258627);
                    ArrayList arrayList4 = videoModel.qualities;
                    // Unlike ratios and durations, qualities get a panel even with a single entry;
                    // only a null list skips them.
                    if (arrayList4 != null) {
                        String str3 = (String) modelSelector.resolution.getValue();
                        // A null resolution shows the placeholder "Quality".
                        if (str3 == null) {
                            str3 = "Quality";
                        }
                        composer2.U(-507508850);
                        boolean changed4 = composer2.h(modelSelector);
                        Object rememberedValue6 = composer2.K();
                        if (changed4 || rememberedValue6 == empty2) {
                            rememberedValue6 = new ModelSelectorPick(1, modelSelector, app.chat3.ModelSelector.class, "pickQuality", "pickQuality(Ljava/lang/String;)V", 0, 8);
                            composer2.e0(rememberedValue6);
                        }
                        composer2.p(false);
                        app.chat.ComposeSupport.showPanel(str3, arrayList4, (Function1) rememberedValue6);
                    }
                    composer2.p(false);
                    // Any imageUrl other than "none" adds the control. imageUrl must be non-null,
                    // or equals throws a NullPointerException.
                    if (!videoModel.imageUrl.equals("none")) {
                        composer2.U(1027262169);
                        c.i_2 chatCallbacks = (c.i_2) this.sessionState;
                        boolean changed5 = composer2.h(chatCallbacks);
                        Object rememberedValue7 = composer2.K();
                        if (changed5 || rememberedValue7 == empty2) {
                            // ActionLambda is built with 1 and the captured c.i_2 object, and is
                            // rebuilt whenever h reports that object changed.
                            rememberedValue7 = new app.chat2.ActionLambda(1, chatCallbacks);
                            composer2.e0(rememberedValue7);
                        }
                        composer2.p(false);
                        // The third argument is false while the PreviewCache reports loading and
                        // true otherwise. The content is ModelPickerContent kind 1 over the state
                        // field.
                        G.E0_2.f((Function0) rememberedValue7, null, !((app.chat3.PreviewCache) this.picker).isLoading(), null, null, null, null, null, null, R.f_2.b(982918280, new ModelPickerContent(1, this.state), composer2), composer2, 805306368, 506);
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The second constructor sets kind 1, so invoke() takes the video options branch.
     */
    public OptionsMenuContent(app.chat3.VideoModel videoModel, app.chat3.ModelSelector modelSelector, c.i_2 chatCallbacks, app.chat3.PreviewCache previewCache, J.c0_2 mutableState) {
        this.kind = 1;
        this.options = videoModel;
        this.model = modelSelector;
        this.sessionState = chatCallbacks;
        this.picker = previewCache;
        this.state = mutableState;
    }
}
