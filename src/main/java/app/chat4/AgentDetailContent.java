package app.chat4;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import collections.CollectionUtils;
import functions.ClickHandler;
import functions.ComposeSlot;
import layout.Arrangement;
import layout.Card;
import layout.ColumnKt;
import layout.ColumnScope;
import layout.FillLayout;
import mapping.JsonArrayItemText;
import material.LocalTypography;
import material.TextComposable;
import material.TypographyScheme;
import node.ComposeNodeFactories;
import node.ComposeNodeSetter;
import node.ComposeUiNode;
import node.NodeConstructor;
import org.json.JSONArray;
import org.json.JSONObject;
import ranges.ClosedIntRange;
import runtime.Composer;
import runtime.ComposerConstants;
import runtime.CompositionContext;
import runtime.CompositionLocalKey;
import runtime.Updater;
import strings.StringUtils;
import support.NodeSupport;
import ui.Alignment;
import ui.BoxMeasure;
import ui.Modifier;
import ui.ModifierCompanion;
import util.CloseableUtils;

/**
 * Case 0 is the agent card body. Any other index is the pause/resume button label.
 */
public final class AgentDetailContent implements ComposeSlot {
    public final int caseIndex;

    public final JSONObject agent;

    public AgentDetailContent(JSONObject jSONObject, int caseIndex) {
        this.caseIndex = caseIndex;
        this.agent = jSONObject;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str;
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                Card card = (Card) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkParameterIsNotNull(card, "$this$Card");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    Modifier paddedModifier = androidx.compose.foundation.layout.a_2.f(ModifierCompanion.INSTANCE, 18);
                    ColumnScope columnPolicy = ColumnKt.measurePolicy(Arrangement.top, Alignment.start, composer, 0);
                    int keyHash = composer.compoundKeyHash;
                    CompositionContext locals = composer.currentLocalMap();
                    Modifier materialized = BoxMeasure.materialize(composer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    NodeConstructor constructor = ComposeNodeFactories.constructor;
                    // The node is created on insertion and reused otherwise. The setters below
                    // apply in both cases.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeNodeFactories.setMeasurePolicy, composer, columnPolicy);
                    Updater.set(ComposeNodeFactories.setLocalMap, composer, locals);
                    ComposeNodeSetter setKeyHash = ComposeNodeFactories.setCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        NodeSupport.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    Updater.set(ComposeNodeFactories.setModifier, composer, materialized);
                    JSONObject jSONObject = this.agent;
                    // optString returns "" for a missing name, so the title can render empty but
                    // never null.
                    String optString = jSONObject.optString("name");
                    Intrinsics.checkExpressionValueIsNotNull(optString, "optString(...)");
                    CompositionLocalKey typographyKey = LocalTypography.local;
                    TextComposable.text(optString, null, AppTheme.currentColors(composer).title, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TypographyScheme) composer.consume(typographyKey)).title, composer, 0, 0, 65530);
                    String optString2 = jSONObject.optString("description");
                    // A blank description falls back to status. For example, description "  " with
                    // status "running" shows "running".
                    if (StringUtils.isBlank(optString2)) {
                        optString2 = jSONObject.optString("status");
                    }
                    Intrinsics.checkExpressionValueIsNotNull(optString2, "ifBlank(...)");
                    TextComposable.text(optString2, androidx.compose.foundation.layout.a_2.j(ModifierCompanion.INSTANCE, 0.0f, 8, 0.0f, 0.0f, 13), AppTheme.currentColors(composer).subtitle, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131064);
                    JSONArray optJSONArray = jSONObject.optJSONArray("capabilities");
                    // This outer group wraps both branches, so the group structure stays the same
                    // whether or not capabilities is present. It is closed at the end(false) after
                    // the branch.
                    composer.startReplaceGroup(-1597690989);
                    String capabilities;
                    if (optJSONArray == null) {
                        capabilities = null;
                    } else {
                        ClosedIntRange indices = CloseableUtils.until(0, optJSONArray.length());
                        // Remembers the index-to-text mapping for this array.
                        composer.startReplaceGroup(49690690);
                        // The mapper is rebuilt only when the array instance changes or nothing
                        // has been remembered yet. Otherwise the stored one is reused.
                        boolean changed = composer.changed(optJSONArray);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == ComposerConstants.EMPTY) {
                            remembered = new JsonArrayItemText(2, optJSONArray);
                            composer.updateRememberedValue(remembered);
                        }
                        ClickHandler itemText = (ClickHandler) remembered;
                        composer.end(false);
                        // The text for each index is joined with " · ", so three items give "x · y
                        // · z".
                        capabilities = CollectionUtils.joinToString(indices, " · ", null, null, itemText, 30);
                    }
                    composer.end(false);
                    // With no capabilities array, an empty line is still emitted, so the layout
                    // keeps three texts.
                    if (capabilities == null) {
                        capabilities = "";
                    }
                    TextComposable.text(capabilities, null, AppTheme.currentColors(composer).muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TypographyScheme) composer.consume(typographyKey)).bodySmall, composer, 0, 0, 65530);
                    // Closes the column node opened above.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                    return unit;
                }
                return unit;
            default:
                FillLayout fillLayout = (FillLayout) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkParameterIsNotNull(fillLayout, "$this$TextButton");
                if ((intValue2 & 17) != 16 || !composer2.getSkipping()) {
                    // Only an exact "paused" gives "Resume agent". Any other status, including a
                    // missing one, gives "Pause agent".
                    if (Intrinsics.areEqual(this.agent.optString("status"), "paused")) {
                        str = "Resume agent";
                    } else {
                        str = "Pause agent";
                    }
                    TextComposable.text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                return unit;
        }
    }
}
