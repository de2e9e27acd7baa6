/*
 * Draws one clip's card content as a box followed by a row. The box holds a decoded bitmap when an
 * image clip has a file; otherwise it holds an icon and a status label. The row holds the prompt
 * text with download and remove icon buttons. Click handlers are SetValueAction and
 * LaunchJobAction objects built from the captured clip and J.c0_2 states, and they are rebuilt
 * only when the composer checks described below call for it. One case-sensitive test of status
 * against "completed" gates the box tap, the play label and the download button.
 */
package app.chat4;

import G.I2;
import app.chat.ChatSupport;
import app.chat.ComposeSupport;
import app.chat3.ImagineMedia;
import app.chat3.PreviewCache;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Card content for one clip: an image preview or a status row (tappable once the clip is
 * completed), followed by the prompt with download and remove actions.
 */
public final class ClipCard implements Function3 {
    public final ImagineMedia clip;
    public final J.c0_2 playState;
    /**
     * May be null; then the icon-and-label branch is drawn, even for an image clip.
     */
    public final File imageFile;
    public final O1.w_2 scope;
    public final PreviewCache previewCache;
    public final c.i_2 saveLauncher;
    public final J.c0_2 fileState;
    public final J.c0_2 errorState;
    public final J.c0_2 removeState;

    public ClipCard(ImagineMedia clip, J.c0_2 playState, File imageFile, O1.w_2 scope, PreviewCache previewCache, c.i_2 saveLauncher, J.c0_2 fileState, J.c0_2 errorState, J.c0_2 removeState) {
        this.clip = clip;
        this.playState = playState;
        this.imageFile = imageFile;
        this.scope = scope;
        this.previewCache = previewCache;
        this.saveLauncher = saveLauncher;
        this.fileState = fileState;
        this.errorState = errorState;
        this.removeState = removeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        s.t_2 Row = (s.t_2) obj;
        J.p_2 composer = (J.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(Row, "$this$Card");
        // When the low bits of intValue equal 16 and composer.B() returns true, only composer.P()
        // runs and the card is not emitted.
        if ((intValue & 17) == 16 && composer.B()) {
            composer.P();
        } else {
            V.n_2 modifierCompanion = V.n_2.a;
            V.q_2 modifierE = androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), 180, 0.0f, 2);
            ImagineMedia clip = this.clip;
            String str = clip.status;
            // z and clickAction both go to androidx.compose.foundation.a_2.e. Any status other
            // than exactly "completed", such as "Completed" or "rendering", makes z false.
            boolean z = str.equals("completed");
            composer.U(328729837);
            boolean zF = composer.f(clip);
            Object objK = composer.K();
            J.W_2 empty = J.l_2.a;
            if (zF || objK == empty) {
                // The last argument tells the two SetValueAction uses apart: 0 pairs the clip with
                // playState here, and 1 pairs it with removeState for the remove button. This one
                // is rebuilt only when composer.f(clip) returns true or the slot holds J.l_2.a.
                objK = new SetValueAction(clip, this.playState, 0);
                composer.e0(objK);
            }
            Function0 clickAction = (Function0) objK;
            composer.p(false);
            V.q_2 modifierE2 = androidx.compose.foundation.a_2.e(modifierE, z, null, null, clickAction, 6);

            r0.G_2 columnMeasurePolicyE = s.o_2.e(V.b_2.h, false);
            int iIntValue = composer.P;
            J.n0_2 localHolderManagerM = composer.m();
            V.q_2 modifierD = V.a_2.d(composer, modifierE2);
            t0.l_2.c.getClass();
            t0.j_2 composeNodeFactories2 = t0.k_2.b;
            // Emits the box node. composer.O picks composer.l or composer.h0, then the measure
            // policy, local map, the value from composer.P (only on insert or when composer.K()
            // differs) and the modifier are applied in that order.
            composer.Y();
            if (composer.O) {
                composer.l(composeNodeFactories2);
            } else {
                composer.h0();
            }
            t0.i_2 setMeasurePolicy = t0.k_2.f;
            J.d_2.T(setMeasurePolicy, composer, columnMeasurePolicyE);
            t0.i_2 setLocalMap = t0.k_2.e;
            J.d_2.T(setLocalMap, composer, localHolderManagerM);
            t0.i_2 composeNodeSetterB = t0.k_2.g;
            if (composer.O || !Intrinsics.areEqual(composer.K(), iIntValue)) {
                B.p_2.p(iIntValue, composer, iIntValue, composeNodeSetterB);
            }
            t0.i_2 setModifier = t0.k_2.d;
            J.d_2.T(setModifier, composer, modifierD);

            String mediaType = clip.kind;
            String basePrompt = clip.prompt;
            File imgFile = this.imageFile;
            // The preview path needs both a non-null file and a kind of exactly "image". A video
            // clip with a file, or an image clip without one, takes the else branch.
            if (imgFile != null && mediaType.equals("image")) {
                composer.U(1958083677);
                composer.U(-491025055);
                boolean z_16 = composer.f(imgFile);
                Object objK_16 = composer.K();
                if (z_16 || objK_16 == empty) {
                    // The decode runs only when composer.f(imgFile) returns true or the slot holds
                    // J.l_2.a. Otherwise the bitmap read back from composer.K() is used.
                    objK_16 = ComposeSupport.decodeSampledBitmap(imgFile);
                    composer.e0(objK_16);
                }
                c0.g_2 imageBitmap = (c0.g_2) objK_16;
                composer.p(false);
                // A null bitmap leaves the box with no preview and no fallback label, because the
                // status row exists only in the else branch.
                if (imageBitmap != null) {
                    j2.c_2.f(imageBitmap, basePrompt, androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), 0.0f, 380, 1), null, composer, 384, 248);
                }
                composer.p(false);
            } else {
                composer.U(-491020362);
                V.q_2 modifierF = androidx.compose.foundation.layout.a_2.f(modifierCompanion, 30);
                V.g_2 horizontalAlignment = V.b_2.q;
                s.s_2 columnMeasurePolicyA = s.r_2.a(s.j_2.c, horizontalAlignment, composer, 48);
                int iIntValue2 = composer.P;
                J.n0_2 localHolderManagerM2 = composer.m();
                V.q_2 modifierD2 = V.a_2.d(composer, modifierF);
                composer.Y();
                if (composer.O) {
                    composer.l(composeNodeFactories2);
                } else {
                    composer.h0();
                }
                J.d_2.T(setMeasurePolicy, composer, columnMeasurePolicyA);
                J.d_2.T(setLocalMap, composer, localHolderManagerM2);
                if (composer.O || !Intrinsics.areEqual(composer.K(), iIntValue2)) {
                    B.p_2.p(iIntValue2, composer, iIntValue2, composeNodeSetterB);
                }
                J.d_2.T(setModifier, composer, modifierD2);

                // The video kind gets M1.m_2.w(); every other kind, image included, gets
                // l0.c_2.L().
                i0.e_2 imageVectorDocumentIcon = mediaType.equals("video") ? M1.m_2.w() : l0.c_2.L();
                long jD = AppTheme.currentColors(composer).textMuted;
                G.r0_2.a(imageVectorDocumentIcon, null, androidx.compose.foundation.layout.c_2.l(modifierCompanion, 28), jD, composer, 432, 0);
                String label;
                // A completed clip with duration 12 reads "Play clip · 12 s". Otherwise the error
                // text (statusText) wins when set. If it is null, the raw status is shown, with the progress percent
                // appended only when progress is above 0. For example, status "rendering" with
                // progress 40 gives "rendering · 40%", and progress 0 gives just "rendering".
                if (str.equals("completed")) {
                    label = "Play clip · " + clip.duration + " s";
                } else {
                    label = clip.error;
                    if (label == null) {
                        int i3 = clip.progress;
                        // Progress of 0 or below adds nothing, so progress -5 with status "queued"
                        // still shows just "queued".
                        label = str + (i3 > 0 ? B.p_2.h(" · ", i3, "%") : "");
                    }
                }
                long jD_16 = AppTheme.currentColors(composer).textSecondary;
                I2.b(label, androidx.compose.foundation.layout.a_2.j(modifierCompanion, 0.0f, 12, 0.0f, 0.0f, 13), jD_16, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131064);
                // composer.p(true) closes the inner column and composer.p(false) closes group
                // -491020362. The composer.p(true) after the if closes the box on either path.
                composer.p(true);
                composer.p(false);
            }
            composer.p(true);

            V.q_2 modifierF_16 = androidx.compose.foundation.layout.a_2.f(modifierCompanion, 12);
            V.h_2 verticalAlignment = V.b_2.n;
            // Second child: a row emitted with the same node steps, which holds the prompt text
            // and both buttons.
            s.b0_2 columnLayoutB = s.a0_2.b(s.j_2.a, verticalAlignment, composer, 48);
            int iIntValue_16 = composer.P;
            J.n0_2 localHolderManagerM_16 = composer.m();
            V.q_2 modifierD_16 = V.a_2.d(composer, modifierF_16);
            composer.Y();
            if (composer.O) {
                composer.l(composeNodeFactories2);
            } else {
                composer.h0();
            }
            J.d_2.T(setMeasurePolicy, composer, columnLayoutB);
            J.d_2.T(setLocalMap, composer, localHolderManagerM_16);
            if (composer.O || !Intrinsics.areEqual(composer.K(), iIntValue_16)) {
                B.p_2.p(iIntValue_16, composer, iIntValue_16, composeNodeSetterB);
            }
            J.d_2.T(setModifier, composer, modifierD_16);

            long jD_26 = AppTheme.currentColors(composer).textSecondary;
            I2.b(basePrompt, s.c0_2.a(), jD_26, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, null, composer, 0, 3072, 122872);

            // Download icon, built once and cached
            i0.e_2 imageVector29 = H1.a_2.f;
            // The vector is built on the first call and stored in the static H1.a_2.f. Every later
            // card and call reuses it.
            if (imageVector29 == null) {
                i0.d_2 builder = new i0.d_2("Outlined.Download", false);
                int defaultFillType = app.chat.A_2.a;
                c0.N_2 solidColor2 = new c0.N_2(c0.t_2.b);
                // The path has three subpaths, each ended by pathBuilder.c(), and is added to the
                // builder with a solid fill of c0.t_2.b.
                J.U0_2 pathBuilder = new J.U0_2(2);
                pathBuilder.j(19.0f, 9.0f);
                pathBuilder.g(-4.0f);
                pathBuilder.h(15.0f, 3.0f);
                pathBuilder.h(9.0f, 3.0f);
                pathBuilder.o(6.0f);
                pathBuilder.h(5.0f, 9.0f);
                pathBuilder.i(7.0f, 7.0f);
                pathBuilder.i(7.0f, -7.0f);
                pathBuilder.c();
                pathBuilder.j(11.0f, 11.0f);
                pathBuilder.h(11.0f, 5.0f);
                pathBuilder.g(2.0f);
                pathBuilder.o(6.0f);
                pathBuilder.g(1.17f);
                pathBuilder.h(12.0f, 13.17f);
                pathBuilder.h(9.83f, 11.0f);
                pathBuilder.h(11.0f, 11.0f);
                pathBuilder.c();
                pathBuilder.j(5.0f, 18.0f);
                pathBuilder.g(14.0f);
                pathBuilder.o(2.0f);
                pathBuilder.h(5.0f, 20.0f);
                pathBuilder.c();
                i0.d_2.a(builder, pathBuilder.d, solidColor2);
                imageVector29 = builder.b();
                H1.a_2.f = imageVector29;
            }

            composer.U(-491001024);
            O1.w_2 scope = this.scope;
            boolean z1 = composer.h(scope);
            PreviewCache previewCache = this.previewCache;
            boolean zF2 = z1 | composer.h(previewCache) | composer.f(clip);
            c.i_2 saveLauncher = this.saveLauncher;
            boolean zH_23 = zF2 | composer.h(saveLauncher);
            Object objK_26 = composer.K();
            // The download action is keyed on scope, previewCache, clip and saveLauncher.
            // fileState and errorState are captured, but a change to them alone does not
            // rebuild it.
            if (zH_23 || objK_26 == empty) {
                // The resulting LaunchJobAction gets the scope, the cache, the clip, the launcher
                // and the two states as its only inputs.
                objK_26 = new LaunchJobAction(scope, previewCache, clip, saveLauncher, this.fileState, this.errorState);
                composer.e0(objK_26);
            }
            Function0 downloadAction = (Function0) objK_26;
            composer.p(false);
            // The sixth argument is the same completed check that gates the box tap.
            ChatSupport.iconButton(imageVector29, "Download", downloadAction, null, 0L, str.equals("completed"), composer, 48, 24);

            i0.e_2 clipIcon = M1.m_2.t();
            composer.U(-490992213);
            boolean zF_26 = composer.f(clip);
            Object objK_29 = composer.K();
            if (zF_26 || objK_29 == empty) {
                // Mode 1 pairs the clip with removeState. It is keyed on clip alone, so a new
                // removeState with the same clip keeps the old action.
                objK_29 = new SetValueAction(clip, this.removeState, 1);
                composer.e0(objK_29);
            }
            Function0 removeAction = (Function0) objK_29;
            composer.p(false);
            // The sixth argument is a constant false with mask 56, unlike the completed check
            // passed for the download button.
            ChatSupport.iconButton(clipIcon, "Remove from history", removeAction, null, 0L, false, composer, 48, 56);
            // Closes the row opened for the prompt and buttons.
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
