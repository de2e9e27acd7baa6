package app.chat4;

import app.chat.ImageVector;
import app.chat.ImageVectorBuilder;
import app.chat.VectorDefaults;
import app.chat3.ModelInfo;
import app.chat3.RemoteSessionInfo;
import base.Account;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import collections.CollectionUtils;
import functions.ComposeSlot;
import graphics.Color;
import graphics.SolidColor;
import icons.StarBorderIcons;
import java.util.List;
import layout.FillLayout;
import layout.Spacer;
import material.IconView;
import material.LocalTypography;
import material.TextComposable;
import material.TypographyScheme;
import runtime.Composer;
import runtime.MutableState2;
import runtime.PathBuilder;
import ui.ModifierCompanion;
import util.CloseableUtils;

/**
 * One slot body per caseIndex, and the type of captured depends on it. Case 0 expects a ModelInfo
 * or null, case 1 a MutableState2 holding a String, case 2 an Account, and any other index a
 * RemoteSessionInfo or null. If the two don't match, invoke fails with a ClassCastException.
 */
public final class ModelPickerContent implements ComposeSlot {
    public final int caseIndex;

    public final Object captured;

    public ModelPickerContent(int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FillLayout fillLayout;
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                fillLayout = (FillLayout) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // A null receiver throws here, before anything is emitted.
                Intrinsics.checkParameterIsNotNull(fillLayout, "$this$TextButton");
                // Skip when the composer reports nothing changed.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    ModelInfo model = (ModelInfo) this.captured;
                    String label;
                    // Both a missing model and a model without a name fall back to "Choose model".
                    // For example, captured == null shows "Choose model".
                    if (model == null || (label = model.name) == null) {
                        label = "Choose model";
                    }
                    TextComposable.text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    // Nothing new is emitted, so the content from the last composition stays as it
                    // was.
                    composer.skipToGroupEnd();
                    return unit;
                }
                return unit;
            case 1:
                fillLayout = (FillLayout) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkParameterIsNotNull(fillLayout, "$this$TextButton");
                if ((intValue2 & 17) != 16 || !composer2.getSkipping()) {
                    // Builds the icon once and caches it.
                    ImageVector photoIcon = StarBorderIcons.addPhotoAlternate;
                    // The cache is a static field shared by every instance. Only a render that
                    // finds it null runs the path code below.
                    if (photoIcon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.AddPhotoAlternate", false);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidColor fill = new SolidColor(Color.black);
                        // Three subpaths, each closed before the next moveTo. All of them become
                        // one path with a single black fill.
                        PathBuilder path = new PathBuilder(2);
                        path.moveTo(18.0f, 20.0f);
                        path.lineTo(4.0f, 20.0f);
                        path.lineTo(4.0f, 6.0f);
                        path.horizontalLineToRelative(9.0f);
                        path.lineTo(13.0f, 4.0f);
                        path.lineTo(4.0f, 4.0f);
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.verticalLineToRelative(14.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.horizontalLineToRelative(14.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.verticalLineToRelative(-9.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineToRelative(9.0f);
                        path.close();
                        path.moveTo(10.21f, 16.83f);
                        path.lineToRelative(-1.96f, -2.36f);
                        path.lineTo(5.5f, 18.0f);
                        path.horizontalLineToRelative(11.0f);
                        path.lineToRelative(-3.54f, -4.71f);
                        path.close();
                        path.moveTo(20.0f, 4.0f);
                        path.lineTo(20.0f, 1.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineToRelative(3.0f);
                        path.horizontalLineToRelative(-3.0f);
                        path.curveToRelative(0.01f, 0.01f, 0.0f, 2.0f, 0.0f, 2.0f);
                        path.horizontalLineToRelative(3.0f);
                        path.verticalLineToRelative(2.99f);
                        path.curveToRelative(0.01f, 0.01f, 2.0f, 0.0f, 2.0f, 0.0f);
                        path.lineTo(20.0f, 6.0f);
                        path.horizontalLineToRelative(3.0f);
                        path.lineTo(23.0f, 4.0f);
                        path.horizontalLineToRelative(-3.0f);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        photoIcon = builder.build();
                        StarBorderIcons.addPhotoAlternate = photoIcon;
                    }
                    // The icon is emitted before the label, so it comes first in the button
                    // content.
                    IconView.icon(photoIcon, null, null, 0L, composer2, 48, 12);
                    MutableState2 mutableState2 = (MutableState2) this.captured;
                    // The label checks only whether the state's String is null. Any non-null value
                    // shows "Image attached".
                    TextComposable.text(((String) mutableState2.getValue()) == null ? "Starting image" : "Image attached", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                return unit;
            case 2:
                fillLayout = (FillLayout) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkParameterIsNotNull(fillLayout, "$this$TextButton");
                if ((intValue3 & 17) != 16 || !composer3.getSkipping()) {
                    // Builds the icon once and caches it.
                    ImageVector updateIcon = CloseableUtils.systemUpdate;
                    // This is the same build-once rule, stored in CloseableUtils.systemUpdate. The
                    // chained assignment caches and uses the icon in one step.
                    if (updateIcon == null) {
                        ImageVectorBuilder updateBuilder = new ImageVectorBuilder("Outlined.SystemUpdate", false);
                        int updateFillType = VectorDefaults.defaultFillType;
                        SolidColor updateFill = new SolidColor(Color.black);
                        PathBuilder updatePath = new PathBuilder(2);
                        updatePath.moveTo(17.0f, 1.01f);
                        updatePath.lineTo(7.0f, 1.0f);
                        updatePath.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        updatePath.verticalLineToRelative(18.0f);
                        updatePath.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        updatePath.horizontalLineToRelative(10.0f);
                        updatePath.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        updatePath.lineTo(19.0f, 3.0f);
                        updatePath.curveToRelative(0.0f, -1.1f, -0.9f, -1.99f, -2.0f, -1.99f);
                        updatePath.close();
                        updatePath.moveTo(17.0f, 19.0f);
                        updatePath.lineTo(7.0f, 19.0f);
                        updatePath.lineTo(7.0f, 5.0f);
                        updatePath.horizontalLineToRelative(10.0f);
                        updatePath.verticalLineToRelative(14.0f);
                        updatePath.close();
                        updatePath.moveTo(16.0f, 13.0f);
                        updatePath.horizontalLineToRelative(-3.0f);
                        updatePath.lineTo(13.0f, 8.0f);
                        updatePath.horizontalLineToRelative(-2.0f);
                        updatePath.verticalLineToRelative(5.0f);
                        updatePath.lineTo(8.0f, 13.0f);
                        updatePath.lineToRelative(4.0f, 4.0f);
                        updatePath.lineToRelative(4.0f, -4.0f);
                        updatePath.close();
                        ImageVectorBuilder.addPath(updateBuilder, updatePath.nodes, updateFill);
                        updateIcon = CloseableUtils.systemUpdate = updateBuilder.build();
                    }
                    // Icon, spacer and name are emitted in this order inside the button.
                    IconView.icon(updateIcon, null, androidx.compose.foundation.layout.c_2.l(ModifierCompanion.INSTANCE, 16), 0L, composer3, 432, 8);
                    Spacer.emit(composer3, androidx.compose.foundation.layout.c_2.p(ModifierCompanion.INSTANCE, 4));
                    // Unlike cases 0 and 3, captured must be a non-null Account here, and its
                    // displayName must be a String.
                    TextComposable.text((String) ((Account) this.captured).displayName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, ((TypographyScheme) composer3.consume(LocalTypography.local)).subtitle, composer3, 0, 3072, 57342);
                } else {
                    composer3.skipToGroupEnd();
                    return unit;
                }
                return unit;
            default:
                fillLayout = (FillLayout) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkParameterIsNotNull(fillLayout, "$this$TextButton");
                if ((intValue4 & 17) != 16 || !composer4.getSkipping()) {
                    RemoteSessionInfo remoteSessionInfo = (RemoteSessionInfo) this.captured;
                    // A null session shows "0 desktop tools · Awaiting workspace". Otherwise, with
                    // 3 tools and names [a, b], it shows "3 desktop tools · a / b".
                    TextComposable.text((remoteSessionInfo != null ? ((List) remoteSessionInfo.tools).size() : 0) + " desktop tools \u00b7 " + (remoteSessionInfo != null ? CollectionUtils.joinToString((Iterable) remoteSessionInfo.names, " / ", null, null, null, 62) : "Awaiting workspace"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer4, 0, 3120, 120830);
                } else {
                    composer4.skipToGroupEnd();
                    return unit;
                }
                return unit;
        }
    }
}
