/*
 * Builds dropdown menu and bottom sheet content for choosing a model or option, selected by
 * variant. Variants 0 and 2 turn strings or key/label pairs into menu items whose remembered
 * DismissAction passes the key to a Function1 callback together with the shared state. Variant 1
 * turns ModelInfo entries into items that are enabled only for usable models, each with a
 * ChatAction over both states. The default variant lays out a sheet with a title, a note, a search
 * field backed by a remembered query, and a filtered list of tool-capable chat models bound to a
 * RemoteSessionController.
 */
package app.chat4;

import G.I2;
import G.O2;
import G.P2;
import app.chat2.ChatViewModel;
import app.chat3.ChatAction;
import app.chat3.ModelInfo;
import data.ModelListContent;
import app.chat3.RemoteSessionController;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ModelMenuContent implements Function3 {
    public final int variant;
    /**
     * A list of strings, ModelInfo entries or Pairs for variants 0 to 2, and a ChatViewModel for
     * the sheet variant.
     */
    public final Object source;
    /**
     * The Function1 callback for variants 0 and 2, a second state for variant 1, and the
     * RemoteSessionController for the sheet.
     */
    public final Object target;
    public final J.c0_2 state;

    public ModelMenuContent(Object obj, Object obj2, J.c0_2 state, int variant) {
        this.variant = variant;
        this.source = obj;
        this.target = obj2;
        this.state = state;
    }

    /**
     * Fixes variant 1 and stores the second state in target, which the variant 1 branch casts back
     * to J.c0_2.
     */
    public ModelMenuContent(ArrayList arr, J.c0_2 state, J.c0_2 state2) {
        this.variant = 1;
        this.source = arr;
        this.state = state;
        this.target = state2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                s.t_2 dropdownScope = (s.t_2) obj;
                J.p_2 composer = (J.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(dropdownScope, "$this$DropdownMenu");
                // Same gating as the other menus: the items are emitted unless (flags & 17) equals
                // 16 and composer.B() returns true.
                if ((intValue & 17) != 16 || !composer.B()) {
                    // Variant 0 expects source to be a List<String> and target to be the Function1
                    // callback. Each option string serves as both label and callback key.
                    for (String model : (List<String>) this.source) {
                        R.a_2 content = R.f_2.b(-1937940176, new TextLabel(model, 0), composer);
                        composer.U(2119389636);
                        Function1 onClick = (Function1) this.target;
                        // The non-short-circuit | evaluates both composer.f checks every time, and
                        // a change in either the callback or the option rebuilds the
                        // DismissAction.
                        boolean keyChanged = composer.f(onClick) | composer.f(model);
                        Object rememberedValue = composer.K();
                        if (keyChanged || rememberedValue == J.l_2.a) {
                            rememberedValue = new DismissAction(onClick, model, this.state, 0);
                            composer.e0(rememberedValue);
                        }
                        Function0 clickAction = (Function0) rememberedValue;
                        composer.p(false);
                        // Passes false where variant 1 passes its computed enabled flag.
                        G.p_2.b(content, clickAction, null, null, null, false, null, null, null, composer, 6, 508);
                    }
                    break;
                }
                composer.P();
                break;
            case 1:
                s.t_2 dropdownScope2 = (s.t_2) obj;
                J.p_2 composer2 = (J.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(dropdownScope2, "$this$DropdownMenu");
                if ((intValue2 & 17) != 16 || !composer2.B()) {
                    for (ModelInfo info : (ArrayList<ModelInfo>) this.source) {
                        R.a_2 content2 = R.f_2.b(1242429400, new ModelItemLabel(1, info), composer2);
                        composer2.U(-490962500);
                        // The remembered ChatAction is keyed only on info, so a change to state or
                        // target alone does not rebuild it.
                        boolean changedInstance = composer2.h(info);
                        Object rememberedValue2 = composer2.K();
                        if (changedInstance || rememberedValue2 == J.l_2.a) {
                            rememberedValue2 = new ChatAction(info, this.state, (J.c0_2) this.target, 4);
                            composer2.e0(rememberedValue2);
                        }
                        Function0 clickAction2 = (Function0) rememberedValue2;
                        composer2.p(false);
                        // Example: available true with availability "unavailable" gives false, and
                        // the item is disabled.
                        boolean enabled = info.available && !info.availability.equals("unavailable");
                        G.p_2.b(content2, clickAction2, null, null, null, enabled, null, null, null, composer2, 6, 476);
                    }
                    break;
                }
                composer2.P();
                break;
            case 2:
                s.t_2 dropdownScope3 = (s.t_2) obj;
                J.p_2 composer3 = (J.p_2) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(dropdownScope3, "$this$DropdownMenu");
                if ((intValue3 & 17) != 16 || !composer3.B()) {
                    // option.getFirst() is the key handed to the callback and option.getSecond() is the label shown;
                    // both must be Strings.
                    for (Pair option : (ArrayList<Pair>) this.source) {
                        // Both parts of the Pair are cast to String, so a Pair holding any other
                        // type throws here.
                        String key4 = (String) option.getFirst();
                        String str = (String) option.getSecond();
                        R.a_2 content3 = R.f_2.b(-126681620, new TextLabel(str, 3), composer3);
                        composer3.U(2100425102);
                        Function1 onClick2 = (Function1) this.target;
                        boolean keyChanged2 = composer3.f(onClick2) | composer3.f(key4);
                        Object rememberedValue3 = composer3.K();
                        if (keyChanged2 || rememberedValue3 == J.l_2.a) {
                            // Same remember pattern as variant 0, but the DismissAction is built
                            // with variant 1.
                            rememberedValue3 = new DismissAction(onClick2, key4, this.state, 1);
                            composer3.e0(rememberedValue3);
                        }
                        Function0 clickAction3 = (Function0) rememberedValue3;
                        composer3.p(false);
                        G.p_2.b(content3, clickAction3, null, null, null, false, null, null, null, composer3, 6, 508);
                    }
                    break;
                }
                composer3.P();
                break;
            default:
                s.t_2 modalScope = (s.t_2) obj;
                J.p_2 composer4 = (J.p_2) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(modalScope, "$this$ModalBottomSheet");
                if ((intValue4 & 17) != 16 || !composer4.B()) {
                    composer4.U(-1113457095);
                    Object rememberedValue4 = composer4.K();
                    J.W_2 empty = J.l_2.a;
                    // The query state is created once with an initial value of "" and is reused on
                    // later passes, since it has no keys.
                    if (rememberedValue4 == empty) {
                        rememberedValue4 = J.d_2.L("", J.W_2.i);
                        composer4.e0(rememberedValue4);
                    }
                    J.c0_2 query = (J.c0_2) rememberedValue4;
                    composer4.p(false);
                    V.q_2 sheetModifier = androidx.compose.foundation.layout.a_2.f(s.c_2.h(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.e(V.n_2.a,
                            1.0F), 0.8F)), 16);
                    s.s_2 columnPolicy = s.r_2.a(s.j_2.c, V.b_2.p, composer4, 0);
                    int compositeKey = composer4.P;
                    J.n0_2 locals = composer4.m();
                    V.q_2 materialized = V.a_2.d(composer4, sheetModifier);
                    t0.j_2 factory = t0.k_2.b;
                    composer4.Y();
                    if (composer4.O) {
                        composer4.l(factory);
                    } else {
                        composer4.h0();
                    }
                    J.d_2.T(t0.k_2.f, composer4, columnPolicy);
                    J.d_2.T(t0.k_2.e, composer4, locals);
                    t0.i_2 setCompositeKey = t0.k_2.g;
                    if (composer4.O || !Intrinsics.areEqual(composer4.K(), compositeKey)) {
                        B.p_2.p(compositeKey, composer4, compositeKey, setCompositeKey);
                    }
                    J.d_2.T(t0.k_2.d, composer4, materialized);
                    J.W0_2 typographyLocal = P2.a;
                    C0.I_2 titleLarge = ((O2) composer4.k(typographyLocal)).g;
                    I2.b("Remote coding model", null, AppTheme.currentColors(composer4).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, titleLarge, composer4, 6, 0, 65530);
                    C0.I_2 messageSmall = ((O2) composer4.k(typographyLocal)).l;
                    I2.b("Only live models advertising tool calling. This changes this remote conversation, not your favorite or normal phone chat.",
                            null, AppTheme.currentColors(composer4).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageSmall,
                            composer4, 6, 0, 65530);
                    String value = (String) query.getValue();
                    composer4.U(165248742);
                    Object rememberedValue5 = composer4.K();
                    // TextFieldUpdater(query, 10) is remembered once, with no keys, and is the
                    // field's change callback, which writes to query.
                    if (rememberedValue5 == empty) {
                        rememberedValue5 = new TextFieldUpdater(query, 10);
                        composer4.e0(rememberedValue5);
                    }
                    Function1 onQueryChange = (Function1) rememberedValue5;
                    composer4.p(false);
                    i0.v_2.t(value, onQueryChange, "Search coding models", null, false, 0, 0, 0, null, composer4, 432, 504);
                    // Live chat models with tool calling whose name matches the search text.
                    Iterable models = ((ChatViewModel) this.source).getModels();
                    ArrayList list = new ArrayList();
                    for (Object element : models) {
                        ModelInfo info2 = (ModelInfo) element;
                        if (info2.kind.equals("chat") && info2.tools && !info2.availability.equals("unavailable")) {
                            String searchQuery = (String) query.getValue();
                            // Matching ignores case; for example, a name of "CodeLlama" matches
                            // the search "code".
                            if (StringsKt.contains(info2.name, searchQuery, true)) {
                                list.add(element);
                            }
                        }
                    }
                    composer4.U(165254825);
                    // The empty message also shows when models exist but none match the search
                    // text.
                    if (list.isEmpty()) {
                        I2.b("No tool-capable models loaded. Check your connection and retry.", null, AppTheme.currentColors(composer4).textSecondary,
                                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0,
                                131066);
                    }
                    composer4.p(false);
                    composer4.U(165259430);
                    RemoteSessionController controller = (RemoteSessionController) this.target;
                    // A new ArrayList is built on each pass, so ModelListContent is rebuilt
                    // whenever composer.h reports the list, the controller or the state changed.
                    boolean value2 = composer4.h(list) | composer4.h(controller) | composer4.f(this.state);
                    Object rememberedValue6 = composer4.K();
                    if (value2 || rememberedValue6 == empty) {
                        rememberedValue6 = new ModelListContent(list, controller, this.state, 1);
                        composer4.e0(rememberedValue6);
                    }
                    Function1 listContent = (Function1) rememberedValue6;
                    composer4.p(false);
                    i0.v_2.i(null, null, null, false, null, null, null, false, listContent, composer4, 0, 255);
                    // Closes the layout opened by composer4.Y() above.
                    composer4.p(true);
                    break;
                }
                composer4.P();
                break;
        }
        return Unit.INSTANCE;
    }
}
