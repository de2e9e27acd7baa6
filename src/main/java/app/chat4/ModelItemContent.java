package app.chat4;

import G.I2;
import G.O2;
import G.P2;

import app.chat3.ModelInfo;
import app.chat3.ModelVendors;
import app.chat3.RemoteControls;
import app.chat3.RemoteEvent;
import app.chat3.RemoteSessionController;
import app.chat3.RemoteSessionInfo;
import app.chat3.VideoModel;
import app.chat2.ChatViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Content for one lazy-list item, with two layouts chosen by variant: 0 draws a model row, and any
 * other value draws a remote-event row. The fields change meaning with variant. For 0 they are
 * ModelInfo items, a ChatViewModel, an Function0 click action, a kind string and a list of
 * VideoModel. Otherwise they are RemoteEvent items, RemoteControls, a RemoteSessionController, a
 * nullable RemoteSessionInfo and a J.c0_2.
 */
public final class ModelItemContent extends Lambda implements Function4 {
    public final int variant;
    public final ArrayList models;
    public final Object state;
    public final Object onClick;
    public final Object kind;
    public final Object allModels;

    /**
     * Nothing is checked here. A field of the wrong type for the chosen variant only fails later,
     * as a ClassCastException inside d.
     */
    public ModelItemContent(ArrayList models, Object state, Object onClick, Object kind, Object allModels, int variant) {
        super(4);
        this.variant = variant;
        this.models = models;
        this.state = state;
        this.onClick = onClick;
        this.kind = kind;
        this.allModels = allModels;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        kotlin.Unit unit = Unit.INSTANCE;
        Object allModelsValue = allModels;
        J.W_2 empty = J.l_2.a;
        Object kindValue = kind;
        Object onClickValue = onClick;
        Object stateValue = state;
        ArrayList items = this.models;
        switch (variant) {
            case 0:
                {
                    t.d_2 itemScope = (t.d_2) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    J.p_2 composer = (J.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int dirty;
                    // When bits 1–2 of changed are clear, the scope's flag is taken from
                    // composer.f(itemScope): 4 when true, 2 when false.
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.f(itemScope) ? 4 : 2);
                    } else {
                        dirty = changed;
                    }
                    // Worked mask: with changed = 128, and f and d both false, dirty is 128 | 2 |
                    // 16 = 146, so the body is skipped whenever composer.B() is true. With changed
                    // = 0, bit 128 is missing and the body always runs.
                    if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.B()) {
                        composer.P();
                    } else {
                        // index must lie inside models, otherwise get throws
                        // IndexOutOfBoundsException.
                        ModelInfo modelInfo = (ModelInfo) items.get(index);
                        // Each composer.U in this branch is closed by a later composer.p(false).
                        // This one is closed at the very end, so adding or removing a U without
                        // its matching p unbalances the pairs.
                        composer.U(984490716);
                        String selectedId = modelInfo.id;
                        ChatViewModel viewModel = (ChatViewModel) stateValue;
                        // If getSelectedModel returns null, equals gives false, so no row is
                        // marked selected.
                        boolean isSelected = selectedId.equals(viewModel.getSelectedModel());
                        String availability = modelInfo.availability;
                        boolean isUnavailable = availability.equals("unavailable");
                        V.n_2 modifierCompanion = V.n_2.a;
                        // The float is 0.5 for unavailable models and 1.0 otherwise, so
                        // unavailable rows are still drawn.
                        V.q_2 rowModifier = l0.c_2.g(androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.c_2.e(modifierCompanion,
                                1.0f), 64, 0.0f, 2), isUnavailable ? 0.5f : 1.0f);
                        // The row takes clicks only when the model is available and the view model
                        // is not busy.
                        boolean isClickable = !isUnavailable && !viewModel.isBusy();
                        composer.U(-2046446760);
                        // The single | makes every key check run on each pass. With || the later
                        // calls would be skipped whenever an earlier one returned true.
                        boolean modelChanged = composer.h(viewModel) | composer.h(modelInfo);
                        Function0 clickAction = (Function0) onClickValue;
                        boolean invalid = modelChanged | composer.f(clickAction);
                        Object rememberedClick = composer.K();
                        // The runner is rebuilt only when a key check reports true or the slot
                        // holds the empty marker. Otherwise the stored instance is reused.
                        if (invalid || rememberedClick == empty) {
                            rememberedClick = new ModelActionRunner(viewModel, modelInfo, clickAction, 2);
                            composer.e0(rememberedClick);
                        }
                        Function0 rowClick = (Function0) rememberedClick;
                        composer.p(false);
                        V.q_2 clickableModifier = androidx.compose.foundation.a_2.e(rowModifier, isClickable, null, null, rowClick, 6);
                        float spacing = 8;
                        V.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.g(clickableModifier, 16, spacing);
                        V.h_2 verticalAlignment = V.b_2.n;
                        s.b0_2 rowMeasurePolicy = s.a0_2.b(s.j_2.a, verticalAlignment, composer, 48);
                        int rowHash = composer.P;
                        J.n0_2 rowLocals = composer.m();
                        V.q_2 rowMaterialized = V.a_2.d(composer, paddedModifier);
                        t0.l_2.c.getClass();
                        t0.j_2 nodeFactory = t0.k_2.b;
                        // This starts the row node and is closed by composer.p(true) after the
                        // status indicator. composer.O picks between composer.l with the factory
                        // and composer.h0.
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        t0.i_2 setMeasurePolicy = t0.k_2.f;
                        J.d_2.T(setMeasurePolicy, composer, rowMeasurePolicy);
                        t0.i_2 setLocals = t0.k_2.e;
                        J.d_2.T(setLocals, composer, rowLocals);
                        t0.i_2 setCompositeHash = t0.k_2.g;
                        // The hash setter runs only when composer.O is true or the stored value
                        // differs from rowHash, so an unchanged hash is not written again.
                        if (composer.O || !Intrinsics.areEqual(composer.K(), rowHash)) {
                            B.p_2.p(rowHash, composer, rowHash, setCompositeHash);
                        }
                        t0.i_2 setModifier = t0.k_2.d;
                        J.d_2.T(setModifier, composer, rowMaterialized);
                        // The toggle is left out for the "tts" kind. This group is closed right
                        // after the if, whether or not the toggle was drawn.
                        composer.U(-2902409);
                        String kindName = (String) kindValue;
                        boolean isTts = kindName.equals("tts");
                        String modelId = modelInfo.id;
                        if (!isTts) {
                            boolean isToggled = Intrinsics.areEqual(viewModel.favoriteModelId.getValue(), modelId);
                            // The toggle stays visible while savingFavorite is true, but it is
                            // disabled.
                            boolean toggleEnabled = !(Boolean) viewModel.savingFavorite.getValue();
                            V.q_2 toggleModifier = androidx.compose.foundation.layout.c_2.l(modifierCompanion, 44);
                            composer.U(-2899123);
                            boolean toggleKeysChanged = composer.h(viewModel) | composer.h(modelInfo);
                            Object rememberedToggle = composer.K();
                            if (toggleKeysChanged || rememberedToggle == empty) {
                                rememberedToggle = new ModelToggleHandler(viewModel, modelInfo);
                                composer.e0(rememberedToggle);
                            }
                            Function1 onToggle = (Function1) rememberedToggle;
                            composer.p(false);
                            G.E0_2.d(isToggled, onToggle, toggleModifier, toggleEnabled, null, null,
                                    R.f_2.b(235871532, new ContentLambda(viewModel, 1, modelInfo), composer), composer,
                                    1573248);
                        }
                        composer.p(false);
                        // Starts the icon box, which is closed by composer.p(true) after the badge
                        // or icon. It uses the same node factory and setters as the row.
                        V.q_2 iconBoxModifier = H1.a_2.p(androidx.compose.foundation.layout.c_2.l(modifierCompanion, 36), x.e_2.a(10));
                        long iconBackground = AppTheme.currentColors(composer).surfaceVariant;
                        H0.F_2 rectangleShape = c0.H_2.a;
                        V.q_2 backgroundModifier = androidx.compose.foundation.a_2.a(iconBoxModifier, iconBackground, rectangleShape);
                        r0.G_2 boxMeasurePolicy = s.o_2.e(V.b_2.h, false);
                        int boxHash = composer.P;
                        J.n0_2 boxLocals = composer.m();
                        V.q_2 boxMaterialized = V.a_2.d(composer, backgroundModifier);
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        J.d_2.T(setMeasurePolicy, composer, boxMeasurePolicy);
                        J.d_2.T(setLocals, composer, boxLocals);
                        if (composer.O || !Intrinsics.areEqual(composer.K(), boxHash)) {
                            B.p_2.p(boxHash, composer, boxHash, setCompositeHash);
                        }
                        J.d_2.T(setModifier, composer, boxMaterialized);
                        boolean isChat = kindName.equals("chat");
                        String provider = modelInfo.provider;
                        if (isChat) {
                            composer.U(-156240656);
                            List vendorPatterns = ModelVendors.vendorPatterns;
                            // Short badge text for the provider
                            String initials;
                            // Only the "chat" kind shows text initials. A String switch throws
                            // NullPointerException if provider is null. Providers not listed fall
                            // to the default branch.
                            switch (provider) {
                                case "NVIDIA":
                                    initials = "NV";
                                    break;
                                case "OpenAI":
                                    initials = "OA";
                                    break;
                                case "SenseTime":
                                    initials = "SN";
                                    break;
                                case "Meituan":
                                    initials = "MT";
                                    break;
                                case "Xiaomi":
                                    initials = "XM";
                                    break;
                                case "Uncensored":
                                    initials = "UC";
                                    break;
                                case "Mistral":
                                    initials = "MI";
                                    break;
                                case "Anthropic":
                                    initials = "AN";
                                    break;
                                case "MAI":
                                    initials = "MA";
                                    break;
                                case "Obi":
                                    initials = "OB";
                                    break;
                                case "xAI":
                                    initials = "XA";
                                    break;
                                case "Kimi":
                                    initials = "KM";
                                    break;
                                case "Meta":
                                    initials = "ME";
                                    break;
                                case "Qwen":
                                    initials = "QW";
                                    break;
                                case "Zhipu":
                                    initials = "ZP";
                                    break;
                                case "Inception":
                                    initials = "IC";
                                    break;
                                case "DeepSeek":
                                    initials = "DS";
                                    break;
                                case "Upstage":
                                    initials = "UP";
                                    break;
                                case "SollaNix":
                                    initials = "TN";
                                    break;
                                case "Cohere":
                                    initials = "CO";
                                    break;
                                case "Google":
                                    initials = "GG";
                                    break;
                                default:
                                    // Computed initials are upper-cased with Locale.ROOT, so the
                                    // result does not depend on the device locale.
                                    initials = StringsKt.take(provider, 2).toUpperCase(Locale.ROOT);
                                    Intrinsics.checkNotNullExpressionValue(initials, "toUpperCase(...)");
                                    break;
                            }
                            C0.I_2 badgeStyle = ((O2) composer.k(P2.a)).o;
                            I2.b(initials, null, AppTheme.currentColors(composer).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    badgeStyle, composer, 0, 0, 65530);
                            composer.p(false);
                        } else {
                            composer.U(-836319752);
                            i0.e_2 imageVector;
                            // Kinds other than "video" and "tts" use the icon from l0.c_2.L().
                            if (kindName.equals("video")) {
                                imageVector = M1.m_2.w();
                            } else if (kindName.equals("tts")) {
                                imageVector = a.a_2.f;
                                // The vector is built only while a.a_2.f is null. It is then
                                // stored there, so later compositions reuse it instead of
                                // rebuilding the path.
                                if (imageVector == null) {
                                    i0.d_2 imageVectorBuilder = new i0.d_2("Outlined.RecordVoiceOver", false);
                                    int defaultFillType = app.chat.A_2.a;
                                    c0.N_2 fill = new c0.N_2(c0.t_2.b);
                                    J.U0_2 pathBuilder = new J.U0_2(2);
                                    pathBuilder.j(9.0f, 13.0f);
                                    pathBuilder.e(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
                                    pathBuilder.l(-1.79f, -4.0f, -4.0f, -4.0f);
                                    pathBuilder.l(-4.0f, 1.79f, -4.0f, 4.0f);
                                    pathBuilder.l(1.79f, 4.0f, 4.0f, 4.0f);
                                    pathBuilder.c();
                                    pathBuilder.j(9.0f, 7.0f);
                                    pathBuilder.e(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f);
                                    pathBuilder.l(-0.9f, 2.0f, -2.0f, 2.0f);
                                    pathBuilder.l(-2.0f, -0.9f, -2.0f, -2.0f);
                                    pathBuilder.l(0.9f, -2.0f, 2.0f, -2.0f);
                                    pathBuilder.c();
                                    pathBuilder.j(9.0f, 15.0f);
                                    pathBuilder.e(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f);
                                    pathBuilder.o(2.0f);
                                    pathBuilder.g(16.0f);
                                    pathBuilder.o(-2.0f);
                                    pathBuilder.e(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f);
                                    pathBuilder.c();
                                    pathBuilder.j(3.0f, 19.0f);
                                    pathBuilder.e(0.22f, -0.72f, 3.31f, -2.0f, 6.0f, -2.0f);
                                    pathBuilder.e(2.7f, 0.0f, 5.8f, 1.29f, 6.0f, 2.0f);
                                    pathBuilder.h(3.0f, 19.0f);
                                    pathBuilder.c();
                                    pathBuilder.j(15.08f, 7.05f);
                                    pathBuilder.e(0.84f, 1.18f, 0.84f, 2.71f, 0.0f, 3.89f);
                                    pathBuilder.i(1.68f, 1.69f);
                                    pathBuilder.e(2.02f, -2.02f, 2.02f, -5.07f, 0.0f, -7.27f);
                                    pathBuilder.i(-1.68f, 1.69f);
                                    pathBuilder.c();
                                    pathBuilder.j(20.07f, 2.0f);
                                    pathBuilder.i(-1.63f, 1.63f);
                                    pathBuilder.e(2.77f, 3.02f, 2.77f, 7.56f, 0.0f, 10.74f);
                                    pathBuilder.h(20.07f, 16.0f);
                                    pathBuilder.e(3.9f, -3.89f, 3.91f, -9.95f, 0.0f, -14.0f);
                                    pathBuilder.c();
                                    i0.d_2.a(imageVectorBuilder, pathBuilder.d, fill);
                                    imageVector = imageVectorBuilder.b();
                                    a.a_2.f = imageVector;
                                }
                            } else {
                                imageVector = l0.c_2.L();
                            }
                            G.r0_2.a(imageVector, null, androidx.compose.foundation.layout.c_2.l(modifierCompanion, 20), AppTheme.currentColors(composer).textPrimary, composer, 432,
                                    0);
                            composer.p(false);
                        }
                        composer.p(true);
                        // The spacer goes between the closed icon box and the text column, so it
                        // has to come after the box's p(true).
                        s.c_2.a(composer, androidx.compose.foundation.layout.c_2.p(modifierCompanion, 14));
                        V.q_2 columnModifier = s.c0_2.a();
                        s.s_2 columnMeasurePolicy = s.r_2.a(s.j_2.c, V.b_2.p, composer, 0);
                        int columnHash = composer.P;
                        J.n0_2 columnLocals = composer.m();
                        V.q_2 columnMaterialized = V.a_2.d(composer, columnModifier);
                        // Starts the text column, which is closed by composer.p(true) after the
                        // description.
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        J.d_2.T(setMeasurePolicy, composer, columnMeasurePolicy);
                        J.d_2.T(setLocals, composer, columnLocals);
                        if (composer.O || !Intrinsics.areEqual(composer.K(), columnHash)) {
                            B.p_2.p(columnHash, composer, columnHash, setCompositeHash);
                        }
                        J.d_2.T(setModifier, composer, columnMaterialized);
                        C0.I_2 titleStyle = ((O2) composer.k(P2.a)).i;
                        long titleColor = AppTheme.currentColors(composer).textPrimary;
                        // The title is limited to a single line.
                        I2.b(modelInfo.name, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 0,
                                3120, 55290);
                        // The hash comparison is only a fast path, and every branch still confirms
                        // with equals. A kind that matches none of the three cases, including
                        // "chat", falls through to the label-based description below.
                        int kindHash = kindName.hashCode();
                        String statusNote = null;
                        Object match = null;
                        String description;
                        resolved: {
                            if (kindHash != 115187) {
                                if (kindHash != 100313435) {
                                    if (kindHash == 112202875 && kindName.equals("video")) {
                                        // Takes the first entry whose videoId equals the model id.
                                        // Every element is cast to VideoModel, so any other
                                        // element type throws ClassCastException. With no match,
                                        // the description is "Video generation".
                                        Iterator iterator = ((List) allModelsValue).iterator();
                                        while (iterator.hasNext()) {
                                            Object candidate = iterator.next();
                                            if (((VideoModel) candidate).videoId.equals(modelId)) {
                                                match = candidate;
                                                break;
                                            }
                                        }
                                        VideoModel videoModel = (VideoModel) match;
                                        if (videoModel != null) {
                                            // Only an imageUrl exactly equal to "required" gives
                                            // the image-to-video prefix.
                                            String prefix = videoModel.imageUrl.equals("required") ? "Image to video · "
                                                    : "Text to video · ";
                                            ArrayList parts = new ArrayList<>();
                                            ArrayList durations = videoModel.durations;
                                            // A null or empty durations list gives "Length set by
                                            // the model" instead of a length.
                                            if (durations != null && !durations.isEmpty()) {
                                                String lengthText;
                                                lengthResolved: {
                                                    notConsecutive: {
                                                        // More than two consecutive durations are shown as a range
                                                        if (durations.size() > 2) {
                                                            Iterator durationIterator = durations.iterator();
                                                            Collection pairs;
                                                            if (!durationIterator.hasNext()) {
                                                                pairs = CollectionsKt.emptyList();
                                                            } else {
                                                                ArrayList adjacentPairs = new ArrayList<>();
                                                                Object previous = durationIterator.next();
                                                                while (durationIterator.hasNext()) {
                                                                    Object current = durationIterator.next();
                                                                    adjacentPairs.add(new Pair(previous, current));
                                                                    previous = current;
                                                                }
                                                                pairs = adjacentPairs;
                                                            }
                                                            if (!pairs.isEmpty()) {
                                                                // Every adjacent pair must rise by exactly 1. For
                                                                // example, [4, 5, 6] takes the range form. [4, 6, 8]
                                                                // or [6, 5, 4] breaks out to the joined form. Lists
                                                                // of two or fewer never reach this check.
                                                                for (Pair pair : (Collection<Pair>) pairs) {
                                                                    int first = ((Number) pair.getFirst()).intValue();
                                                                    if (((Number) pair.getSecond()).intValue() == first + 1) {
                                                                        continue;
                                                                    }
                                                                    break notConsecutive;
                                                                }
                                                            }
                                                            Object shortest = CollectionsKt.first(durations);
                                                            Object longest = CollectionsKt.last(durations);
                                                            lengthText = shortest + "–" + longest + " s";
                                                            break lengthResolved;
                                                        }
                                                    }
                                                    // The joined form lists every duration in order,
                                                    // separated by commas, followed by " s".
                                                    lengthText = CollectionsKt.joinToString(durations, ", ", "", "", -1, "...", null).concat(" s");
                                                }
                                                parts.add(lengthText);
                                            } else {
                                                parts.add("Length set by the model");
                                            }
                                            Collection qualities = videoModel.qualities;
                                            // Qualities are added only when present and non-empty,
                                            // joined with " / ".
                                            if (qualities != null && !qualities.isEmpty()) {
                                                parts.add(CollectionsKt.joinToString(videoModel.qualities, " / ", "", "", -1, "...", null));
                                            }
                                            Collection aspectRatios = videoModel.aspectRatios;
                                            if (!aspectRatios.isEmpty()) {
                                                parts.add(CollectionsKt.joinToString(aspectRatios, ", ", "", "", -1, "...", null));
                                            }
                                            description = prefix.concat(CollectionsKt.joinToString(parts, " · ", "", "", -1, "...", null));
                                            if (description == null) {
                                                description = "Video generation";
                                            }
                                        } else {
                                            description = "Video generation";
                                        }
                                        break resolved;
                                    }
                                } else if (kindName.equals("image")) {
                                    description = "Image generation · Save and share";
                                    break resolved;
                                }
                            } else if (kindName.equals("tts")) {
                                description = "Text-to-speech · Voices, playback, save and share";
                                break resolved;
                            }
                            // The label-based description is made of provider, family, image
                            // input, reasoning and status, in that order. Each optional label is
                            // null when it does not apply.
                            String family = modelInfo.family;
                            String familyLabel;
                            if (family != null) {
                                // A family for which StringsKt.isBlank returns true is treated like null,
                                // so no " family" label is added.
                                if (StringsKt.isBlank(family)) {
                                    family = null;
                                }
                                if (family != null) {
                                    familyLabel = family.concat(" family");
                                } else {
                                    familyLabel = null;
                                }
                            } else {
                                familyLabel = null;
                            }
                            String imageInputLabel = modelInfo.vision ? "Image input" : null;
                            String reasoningLabel;
                            if (modelInfo.reasoning) {
                                reasoningLabel = "Reasoning";
                            } else {
                                reasoningLabel = null;
                            }
                            // A status note is added only for "unavailable" and "degraded". Any
                            // other availability value leaves it null.
                            if (availability.equals("unavailable")) {
                                statusNote = "Unavailable right now";
                                match = statusNote;
                            } else if (availability.equals("degraded")) {
                                statusNote = "May experience issues";
                                match = statusNote;
                            }
                            description = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{provider, familyLabel, imageInputLabel, reasoningLabel, statusNote}), " · ", "", "", -1, "...", null);
                        }
                        C0.I_2 descriptionStyle = ((O2) composer.k(P2.a)).n;
                        I2.b(description, null, AppTheme.currentColors(composer).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle,
                                composer, 0, 0, 65530);
                        composer.p(true);
                        // Selected rows show a check icon described as "Selected". All other rows
                        // show a status dot.
                        if (isSelected) {
                            composer.U(-2835897);
                            i0.e_2 checkIcon = f2.k_2.a_3;
                            // The check vector is built once and kept in f2.k_2.a_3, the same way
                            // as the tts icon above.
                            if (checkIcon == null) {
                                i0.d_2 imageVectorBuilder = new i0.d_2("Outlined.Check", false);
                                int defaultFillType = app.chat.A_2.a;
                                c0.N_2 fill = new c0.N_2(c0.t_2.b);
                                ArrayList pathNodes = new ArrayList<>(32);
                                pathNodes.add(new i0.l_2(9.0f, 16.17f));
                                pathNodes.add(new i0.k_2(4.83f, 12.0f));
                                pathNodes.add(new i0.p_2(-1.42f, 1.41f));
                                pathNodes.add(new i0.k_2(9.0f, 19.0f));
                                pathNodes.add(new i0.k_2(21.0f, 7.0f));
                                pathNodes.add(new i0.p_2(-1.41f, -1.41f));
                                pathNodes.add(new i0.k_2(9.0f, 16.17f));
                                pathNodes.add(i0.h_2.b);
                                i0.d_2.a(imageVectorBuilder, pathNodes, fill);
                                checkIcon = imageVectorBuilder.b();
                                f2.k_2.a_3 = checkIcon;
                            }
                            G.r0_2.a(checkIcon, "Selected", null, AppTheme.currentColors(composer).textPrimary, composer, 48, 4);
                            composer.p(false);
                        } else {
                            composer.U(-2833816);
                            V.q_2 dotModifier = H1.a_2.p(androidx.compose.foundation.layout.c_2.l(modifierCompanion, spacing), x.e_2.a);
                            composer.U(-2832244);
                            // Both "degraded" and "unavailable" map to the same fixed colour, and
                            // "available" maps to another. Any other value, even one whose hash
                            // collides, falls back to statusDefault.
                            int availabilityHash = availability.hashCode();
                            long argb;
                            long statusColor;
                            if (availabilityHash != -733902135) {
                                if (availabilityHash != -665462704 ? availabilityHash == 688005934 && availability.equals("degraded")
                                        : availability.equals("unavailable")) {
                                    argb = 4292369243L;
                                    statusColor = c0.H_2.d(argb);
                                } else {
                                    statusColor = AppTheme.currentColors(composer).textMuted;
                                }
                            } else if (availability.equals("available")) {
                                argb = 4280006793L;
                                statusColor = c0.H_2.d(argb);
                            } else {
                                statusColor = AppTheme.currentColors(composer).textMuted;
                            }
                            composer.p(false);
                            V.q_2 statusDotModifier = androidx.compose.foundation.a_2.a(dotModifier, statusColor, rectangleShape);
                            composer.U(-2828020);
                            boolean modelInfoChanged = composer.h(modelInfo);
                            Object rememberedSemantics = composer.K();
                            // The semantics block captures modelInfo, so it is rebuilt whenever
                            // the check on modelInfo reports true.
                            if (modelInfoChanged || rememberedSemantics == empty) {
                                rememberedSemantics = new AvailabilitySemantics(3, modelInfo);
                                composer.e0(rememberedSemantics);
                            }
                            Function1 semanticsBlock = (Function1) rememberedSemantics;
                            composer.p(false);
                            s.o_2.a(A0.k_2.a(statusDotModifier, false, semanticsBlock), composer, 0);
                            composer.p(false);
                        }
                        // This closes the row node opened at the top, and the next call closes the
                        // item's first group. Keep both in this order.
                        composer.p(true);
                        composer.p(false);
                    }
                    return unit;
                }
            default:
                {
                    // Any variant other than 0 lands here, not just one specific value.
                    t.d_2 itemScope = (t.d_2) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    J.p_2 composer = (J.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.f(itemScope) ? 4 : 2);
                    } else {
                        dirty = changed;
                    }
                    if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.B()) {
                        composer.P();
                    } else {
                        // Uses the same index range rule and the same skip mask as the model row.
                        RemoteEvent remoteEvent = (RemoteEvent) items.get(index);
                        composer.U(1650208396);
                        RemoteControls remoteControls = (RemoteControls) stateValue;
                        RemoteSessionController remoteSessionController = (RemoteSessionController) onClickValue;
                        boolean isBusy = remoteSessionController.isBusy();
                        RemoteSessionInfo remoteSessionInfo = (RemoteSessionInfo) kindValue;
                        // A null session, an inactive session or a busy controller all disable the
                        // row. The session counts as active once its executor is ready.
                        boolean isEnabled = !isBusy && (remoteSessionInfo != null ? remoteSessionInfo.executorReady : false);
                        // Commands are accepted only when the session's tool list (activeTool) contains
                        // "command". A null session gives false.
                        boolean acceptsCommands = remoteSessionInfo != null && ((List) remoteSessionInfo.activeTool).contains("command");
                        composer.U(-1886425536);
                        boolean controllerChanged = composer.h(remoteSessionController);
                        Object rememberedFirst = composer.K();
                        if (controllerChanged || rememberedFirst == empty) {
                            // The two handlers share a controller and differ only by the trailing
                            // int, so each keeps its own remembered slot. Merging them would let
                            // one overwrite the other.
                            rememberedFirst = new ProcessActionHandler(remoteSessionController, 0);
                            composer.e0(rememberedFirst);
                        }
                        Function1 clickHandler = (Function1) rememberedFirst;
                        composer.p(false);
                        composer.U(-1886424029);
                        boolean controllerChanged2 = composer.h(remoteSessionController);
                        Object rememberedSecond = composer.K();
                        if (controllerChanged2 || rememberedSecond == empty) {
                            rememberedSecond = new ProcessActionHandler(remoteSessionController, 1);
                            composer.e0(rememberedSecond);
                        }
                        Function1 clickHandler2 = (Function1) rememberedSecond;
                        composer.p(false);
                        composer.U(-1886422331);
                        J.c0_2 sharedState = (J.c0_2) allModelsValue;
                        // The command action depends on both the shared state and the controller,
                        // so a change to either rebuilds it.
                        boolean commandKeysChanged = composer.f(sharedState) | composer.h(remoteSessionController);
                        Object rememberedCommand = composer.K();
                        if (commandKeysChanged || rememberedCommand == empty) {
                            rememberedCommand = new FilePickerContent(remoteSessionController, sharedState, 1);
                            composer.e0(rememberedCommand);
                        }
                        Function2 commandAction = (Function2) rememberedCommand;
                        composer.p(false);
                        composer.U(-1886419860);
                        boolean controllerChanged3 = composer.h(remoteSessionController);
                        Object rememberedAccount = composer.K();
                        if (controllerChanged3 || rememberedAccount == empty) {
                            rememberedAccount = AccountScreensKt.approvalHandler(remoteSessionController);
                            composer.e0(rememberedAccount);
                        }
                        kotlin.jvm.functions.Function2 accountAction = (kotlin.jvm.functions.Function2) rememberedAccount;
                        composer.p(false);
                        // remoteControls is never null-checked here, so a null state throws
                        // NullPointerException at .stop (the flag that is on while an approval can be waiting).
                        app.chat.ComposeSupport.ChatItem(remoteEvent, remoteControls.stop, isEnabled, acceptsCommands, clickHandler, clickHandler2, commandAction, accountAction);
                        composer.p(false);
                    }
                    return unit;
                }
        }
    }
}
