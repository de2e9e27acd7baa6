package app.chat4;

import app.chat.ComposeSupport;
import app.chat3.RemoteDevice;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import functions.ClickAction;
import kotlin.jvm.functions.Function2;
import graphics.Shapes;
import icons.StarBorderIcons;
import layout.Arrangement;
import layout.BoxLayout;
import layout.ColumnKt;
import layout.ColumnLayout;
import layout.ColumnMeasurePolicy;
import layout.ColumnScope;
import layout.FillLayout;
import material.LocalTypography;
import material.TextComposable;
import material.TypographyScheme;
import node.ComposeNodeFactories;
import node.ComposeNodeSetter;
import node.ComposeUiNode;
import node.NodeConstructor;
import runtime.Composer;
import runtime.CompositionContext;
import runtime.CompositionLocalKey;
import runtime.Updater;
import shapes.PercentCornerSize;
import shapes.RoundedShape;
import support.NodeSupport;
import text.TextStyle;
import ui.Alignment;
import ui.BoxMeasure;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.Vertical;

/**
 * Row for one remote device: a clickable row holding a text column (name and status) followed by a
 * round status dot.
 */
public final class AgentRowContent2 implements Function2 {
    public final RemoteDevice agent;
    public final boolean selected;

    public final ClickAction onClick;

    public AgentRowContent2(ClickAction clickAction, RemoteDevice remoteDevice, boolean z) {
        this.onClick = clickAction;
        this.agent = remoteDevice;
        this.selected = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the masked flags equal 2 and the composer allows skipping. Otherwise the
        // whole row is emitted again.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), false, null, null, this.onClick, 7), 16);
            Vertical centerVertically = Alignment.centerVertically;
            ColumnMeasurePolicy rowPolicy = ColumnLayout.measurePolicy(Arrangement.start, centerVertically, composer, 48);
            int rowKeyHash = composer.compoundKeyHash;
            CompositionContext rowLocals = composer.currentLocalMap();
            Modifier rowMaterialized = BoxMeasure.materialize(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            NodeConstructor constructor = ComposeNodeFactories.constructor;
            // A new node is created on first insertion; otherwise the existing node is reused. The
            // setters below run in both cases.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(ComposeNodeFactories.setMeasurePolicy, composer, rowPolicy);
            Updater.set(ComposeNodeFactories.setLocalMap, composer, rowLocals);
            ComposeNodeSetter setKeyHash = ComposeNodeFactories.setCompositeKeyHash;
            // The key hash is rewritten only on insertion or when the remembered value differs,
            // which avoids a redundant update.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                NodeSupport.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            Updater.set(ComposeNodeFactories.setModifier, composer, rowMaterialized);
            Modifier columnModifier = FillLayout.fillModifier();
            ColumnScope columnPolicy = ColumnKt.measurePolicy(Arrangement.top, Alignment.start, composer, 0);
            int columnKeyHash = composer.compoundKeyHash;
            CompositionContext columnLocals = composer.currentLocalMap();
            Modifier columnMaterialized = BoxMeasure.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(ComposeNodeFactories.setMeasurePolicy, composer, columnPolicy);
            Updater.set(ComposeNodeFactories.setLocalMap, composer, columnLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                NodeSupport.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            Updater.set(ComposeNodeFactories.setModifier, composer, columnMaterialized);
            RemoteDevice remoteDevice = this.agent;
            // Selection only appends a suffix, for example "Laptop · Selected".
            String str = remoteDevice.deviceName.concat(this.selected ? " · Selected" : "");
            CompositionLocalKey typographyKey = LocalTypography.local;
            TextStyle titleStyle = ((TypographyScheme) composer.consume(typographyKey)).titleSmall;
            TextComposable.text(str, null, AppTheme.currentColors(composer).title, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530);
            boolean online = remoteDevice.online;
            String status;
            // Online with activeSessions 2 shows "2 working". Online with 0 shows "Online".
            // Offline shows "Disconnected, last seen " plus the formatted lastSeenAt.
            if (online) {
                int working = remoteDevice.activeSessions;
                status = working > 0 ? working + " working" : "Online";
            } else {
                status = "Disconnected, last seen ".concat(ComposeSupport.formatDateTime(remoteDevice.lastSeenAt));
            }
            String details = remoteDevice.platform + " · " + status;
            TextStyle bodySmall = ((TypographyScheme) composer.consume(typographyKey)).bodySmall;
            TextComposable.text(details, null, AppTheme.currentColors(composer).subtitle, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 0, 0, 65530);
            // This closes the column node started above. The end(true) further down closes the
            // row, so the two must stay paired in this order.
            composer.end(true);
            // Round status dot.
            Modifier dotSize = androidx.compose.foundation.layout.c_2.l(modifierCompanion, 10);
            // 50% corners on all four sides make the 10-unit box round.
            PercentCornerSize corner = new PercentCornerSize(50);
            Modifier dot = StarBorderIcons.clip(dotSize, new RoundedShape(corner, corner, corner, corner));
            long dotColor;
            // Each state has its own group key, so switching between online and offline replaces
            // the group rather than reusing it. Both are closed by the end(false) below.
            if (online) {
                composer.startReplaceGroup(226811465);
                dotColor = AppTheme.currentColors(composer).online;
            } else {
                composer.startReplaceGroup(226811973);
                dotColor = AppTheme.currentColors(composer).muted;
            }
            composer.end(false);
            BoxLayout.box(androidx.compose.foundation.a_2.a(dot, dotColor, Shapes.rectangle), composer, 0);
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
