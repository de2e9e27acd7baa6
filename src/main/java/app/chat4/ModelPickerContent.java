/*
 * Builds four button slot bodies chosen by caseIndex, each turning the single captured value into
 * a label. Case 0 shows a model name, case 1 an icon and an image status, case 2 an icon beside a
 * version string, and every other index a desktop tools summary. Cases 1 and 2 build their icon
 * objects from a fixed path on first use and keep them in static fields shared by all instances.
 * Each body is bypassed, with composer.P() called instead, when intValue & 17 equals 16 and
 * composer.B() returns true.
 */
package app.chat4;

import app.chat3.ModelInfo;
import app.chat3.RemoteSessionInfo;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

/**
 * One slot body per caseIndex, and the type of captured depends on it. Case 0 expects a ModelInfo
 * or null, case 1 a MutableState2 holding a String, case 2 an UpdateInfo, and any other index a
 * RemoteSessionInfo or null. If the two don't match, invoke fails with a ClassCastException.
 */
public final class ModelPickerContent implements Function3 {
    /**
     * Values 0, 1 and 2 select their own cases; every other value, including a negative one, falls
     * to the default summary.
     */
    public final int caseIndex;

    public final Object captured;

    public ModelPickerContent(int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        s.c0_2 fillLayout;
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                fillLayout = (s.c0_2) obj;
                J.p_2 composer = (J.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkParameterIsNotNull(fillLayout, "$this$TextButton");
                // Skip when the composer reports nothing changed.
                if ((intValue & 17) != 16 || !composer.B()) {
                    ModelInfo model = (ModelInfo) this.captured;
                    String label;
                    // A null model and a model with a null name both fall back to "Choose model";
                    // a model named "Fast" shows "Fast".
                    if (model == null || (label = model.name) == null) {
                        label = "Choose model";
                    }
                    G.I2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.P();
                    return unit;
                }
                return unit;
            case 1:
                fillLayout = (s.c0_2) obj;
                J.p_2 composer2 = (J.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkParameterIsNotNull(fillLayout, "$this$TextButton");
                if ((intValue2 & 17) != 16 || !composer2.B()) {
                    // Builds the icon once and caches it.
                    i0.e_2 photoIcon = H1.a_2.addPhotoAlternate;
                    // H1.a_2.addPhotoAlternate is static, so the first case 1 call from any
                    // instance runs the builder below and stores its result, and every later call
                    // from any instance reuses that object.
                    if (photoIcon == null) {
                        i0.d_2 builder = new i0.d_2("Outlined.AddPhotoAlternate", false);
                        int fillType = app.chat.A_2.a;
                        c0.N_2 fill = new c0.N_2(c0.t_2.b);
                        // The path calls form three groups, each ended by path.c() before the next
                        // path.j(...) starts a new one; path.d is read only after the last group.
                        J.U0_2 path = new J.U0_2(2);
                        path.j(18.0f, 20.0f);
                        path.h(4.0f, 20.0f);
                        path.h(4.0f, 6.0f);
                        path.g(9.0f);
                        path.h(13.0f, 4.0f);
                        path.h(4.0f, 4.0f);
                        path.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.o(14.0f);
                        path.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.g(14.0f);
                        path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.o(-9.0f);
                        path.g(-2.0f);
                        path.o(9.0f);
                        path.c();
                        path.j(10.21f, 16.83f);
                        path.i(-1.96f, -2.36f);
                        path.h(5.5f, 18.0f);
                        path.g(11.0f);
                        path.i(-3.54f, -4.71f);
                        path.c();
                        path.j(20.0f, 4.0f);
                        path.h(20.0f, 1.0f);
                        path.g(-2.0f);
                        path.o(3.0f);
                        path.g(-3.0f);
                        path.e(0.01f, 0.01f, 0.0f, 2.0f, 0.0f, 2.0f);
                        path.g(3.0f);
                        path.o(2.99f);
                        path.e(0.01f, 0.01f, 2.0f, 0.0f, 2.0f, 0.0f);
                        path.h(20.0f, 6.0f);
                        path.g(3.0f);
                        path.h(23.0f, 4.0f);
                        path.g(-3.0f);
                        path.c();
                        i0.d_2.a(builder, path.d, fill);
                        photoIcon = builder.b();
                        H1.a_2.addPhotoAlternate = photoIcon;
                    }
                    G.r0_2.a(photoIcon, null, null, 0L, composer2, 48, 12);
                    // captured must be the state holder itself rather than its String, because the
                    // value is read again on each run: null shows "Starting image" and any
                    // non-null string shows "Image attached".
                    J.c0_2 mutableState2 = (J.c0_2) this.captured;
                    G.I2.b(((String) mutableState2.getValue()) == null ? "Starting image" : "Image attached", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.P();
                    return unit;
                }
                return unit;
            case 2:
                fillLayout = (s.c0_2) obj;
                J.p_2 composer3 = (J.p_2) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkParameterIsNotNull(fillLayout, "$this$TextButton");
                if ((intValue3 & 17) != 16 || !composer3.B()) {
                    // Builds the icon once and caches it.
                    i0.e_2 updateIcon = l0.c_2.systemUpdate;
                    // This is the same build-once rule, stored in l0.c_2.systemUpdate. The
                    // chained assignment caches and uses the icon in one step.
                    if (updateIcon == null) {
                        i0.d_2 updateBuilder = new i0.d_2("Outlined.SystemUpdate", false);
                        int updateFillType = app.chat.A_2.a;
                        c0.N_2 updateFill = new c0.N_2(c0.t_2.b);
                        // As in case 1, the path is built in three groups ended by updatePath.c(),
                        // and updatePath.d is read only after the last group.
                        J.U0_2 updatePath = new J.U0_2(2);
                        updatePath.j(17.0f, 1.01f);
                        updatePath.h(7.0f, 1.0f);
                        updatePath.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        updatePath.o(18.0f);
                        updatePath.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        updatePath.g(10.0f);
                        updatePath.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        updatePath.h(19.0f, 3.0f);
                        updatePath.e(0.0f, -1.1f, -0.9f, -1.99f, -2.0f, -1.99f);
                        updatePath.c();
                        updatePath.j(17.0f, 19.0f);
                        updatePath.h(7.0f, 19.0f);
                        updatePath.h(7.0f, 5.0f);
                        updatePath.g(10.0f);
                        updatePath.o(14.0f);
                        updatePath.c();
                        updatePath.j(16.0f, 13.0f);
                        updatePath.g(-3.0f);
                        updatePath.h(13.0f, 8.0f);
                        updatePath.g(-2.0f);
                        updatePath.o(5.0f);
                        updatePath.h(8.0f, 13.0f);
                        updatePath.i(4.0f, 4.0f);
                        updatePath.i(4.0f, -4.0f);
                        updatePath.c();
                        i0.d_2.a(updateBuilder, updatePath.d, updateFill);
                        updateIcon = l0.c_2.systemUpdate = updateBuilder.b();
                    }
                    G.r0_2.a(updateIcon, null, androidx.compose.foundation.layout.c_2.l(V.n_2.a, 16), 0L, composer3, 432, 8);
                    s.c_2.a(composer3, androidx.compose.foundation.layout.c_2.p(V.n_2.a, 4));
                    // Unlike cases 0 and 3, captured must be a non-null UpdateInfo here: the chip
                    // shows its version next to the update icon.
                    G.I2.b(((app.update.UpdateInfo) this.captured).version, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, ((G.O2) composer3.k(G.P2.a)).i, composer3, 0, 3072, 57342);
                } else {
                    composer3.P();
                    return unit;
                }
                return unit;
            default:
                fillLayout = (s.c0_2) obj;
                J.p_2 composer4 = (J.p_2) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkParameterIsNotNull(fillLayout, "$this$TextButton");
                if ((intValue4 & 17) != 16 || !composer4.B()) {
                    RemoteSessionInfo remoteSessionInfo = (RemoteSessionInfo) this.captured;
                    // activeTool is cast to List and counted, and approvalsPending is joined with
                    // " / " with no length limit; two active tools with pending entries a and b
                    // give "2 desktop tools · a / b", and a null captured gives "0 desktop tools ·
                    // Awaiting workspace".
                    G.I2.b((remoteSessionInfo != null ? ((List) remoteSessionInfo.activeTool).size() : 0) + " desktop tools \u00b7 " + (remoteSessionInfo != null ? CollectionsKt.joinToString((Iterable) remoteSessionInfo.approvalsPending, " / ", "", "", -1, "...", null) : "Awaiting workspace"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer4, 0, 3120, 120830);
                } else {
                    composer4.P();
                    return unit;
                }
                return unit;
        }
    }
}
