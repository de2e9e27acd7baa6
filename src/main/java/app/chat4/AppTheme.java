/*
 * Builds the app's fixed theme data once in the static block: two colour palettes, a text and a
 * mono font family, twelve text styles and five corner sizes. ApplyTheme maps a ThemeMode to the
 * dark or light palette and derives a colour scheme from that palette. It then hands the palette,
 * through localColors, and the content, wrapped with the scheme, to the composer. currentColors
 * reads the palette back through localColors.
 */
package app.chat4;

import G.O2;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.chat3.ThemeMode;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppTheme {
    /**
     * Both palettes fill the same sixteen colour slots in the same order, then a flag that is true
     * here and false in lightColors. ApplyTheme reads the slots by field name, so a new slot has
     * to be given a value in both palettes.
     */
    public static final AppColors darkColors = new AppColors(c0.H_2.d(4279374354L), c0.H_2.d(4280163870L), c0.H_2.d(4280098077L), c0.H_2.d(4281545523L), c0.H_2.d(4279769112L), c0.H_2.d(4294967295L), c0.H_2.d(4288914339L), c0.H_2.d(4285756275L), c0.H_2.c(268435455), c0.H_2.c(452984831), c0.H_2.d(4279440147L), c0.H_2.d(4294967295L), c0.H_2.d(4279374354L), c0.H_2.d(4285579929L), c0.H_2.d(4293870660L), c0.H_2.d(2348810240L), true);
    public static final AppColors lightColors = new AppColors(c0.H_2.d(4294440951L), c0.H_2.d(4294967295L), c0.H_2.d(4294967295L), c0.H_2.d(4293388263L), c0.H_2.d(4293980400L), c0.H_2.d(4279374354L), c0.H_2.d(4284243036L), c0.H_2.d(4287269514L), c0.H_2.c(335544320), c0.H_2.c(603979776), c0.H_2.d(4293914607L), c0.H_2.d(4279374354L), c0.H_2.d(4294967295L), c0.H_2.d(4280191578L), c0.H_2.d(4292422944L), c0.H_2.c(1711276032), false);
    public static final J.W0_2 localColors;
    public static final H0.r_2 textFontFamily;
    public static final H0.r_2 monoFontFamily;
    public static final O2 textStyles;
    public static final G.U1 cornerShapes;

    static {
        // localColors is the object that ApplyTheme hands the chosen palette to and that
        // currentColors reads from.
        localColors = new J.W0_2(new DefaultValueFactory(4));
        // textStyle reads textFontFamily. It must be assigned before textStyles in this block, or
        // every style would capture null.
        textFontFamily = new H0.r_2(ArraysKt.asList(new H0.G_2[]{a.a_2.c(2131034115, H0.z_2.h), a.a_2.c(2131034112, H0.z_2.i), a.a_2.c(2131034116, H0.z_2.j), a.a_2.c(2131034116, H0.z_2.k)}));
        // textFontFamily pairs four resource ids with weights h, i, j and k, and its j and k
        // entries reuse the same resource. The mono family has only h and i entries.
        monoFontFamily = new H0.r_2(ArraysKt.asList(new H0.G_2[]{a.a_2.c(2131034114, H0.z_2.h), a.a_2.c(2131034113, H0.z_2.i)}));
        // Worked trace: textStyleOrDefault(16, 25, null, 12) has 12 & 4 = 4, so its null weight
        // becomes H0.z_2.h. textStyleOrDefault(16, 22, H0.z_2.i, 8) has 8 & 4 = 0, so it keeps
        // weight i. Styles made through textStyleOrDefault all get spacing 0.0. The four largest
        // use negative spacing and the two smallest use positive spacing.
        textStyles = new O2(textStyle(32, 38, H0.z_2.j, -0.8d), textStyle(26, 32, H0.z_2.j, -0.5d), textStyle(22, 28, H0.z_2.j, -0.3d), textStyle(20, 26, H0.z_2.j, -0.2d), textStyleOrDefault(16, 22, H0.z_2.i, 8), textStyleOrDefault(14, 20, H0.z_2.i, 8), textStyleOrDefault(16, 25, null, 12), textStyleOrDefault(15, 23, null, 12), textStyleOrDefault(13, 19, null, 12), textStyleOrDefault(14, 20, H0.z_2.i, 8), textStyle(12, 16, H0.z_2.i, 0.2d), textStyle(11, 14, H0.z_2.i, 0.4d), 11);
        // Five corner sizes, passed in increasing order from 8 to 28.
        cornerShapes = new G.U1(x.e_2.a(8), x.e_2.a(12), x.e_2.a(16), x.e_2.a(22), x.e_2.a(28));
    }

    /**
     * mode must be non-null. The same mode, content and changed values are stored again at the end
     * for a later re-run.
     */
    public static final void ApplyTheme(final ThemeMode mode, final R.a_2 content, J.p_2 composer, int changed) {
        int dirty;
        AppColors colors;
        Intrinsics.checkNotNullParameter(mode, "mode");
        composer.W(2045144265);
        // When bits 1 and 2 of changed are both clear, composer.f(mode) decides them: true sets 4
        // and false sets 2. With changed = 0 and both composer.f and composer.h false, dirty = 2 |
        // 16 = 18.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.f(mode) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(content) ? 32 : 16;
        }
        // 19 masks bits 1, 2 and 16. The value 18 means bits 2 and 16 are set and bit 1 is clear,
        // e.g. dirty = 2|16.
        if ((dirty & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            composer.U(1771334686);
            boolean z = true;
            boolean z2 = mode == ThemeMode.Dark;
            if (!z2) {
                if (mode != ThemeMode.Light) {
                    if (mode != ThemeMode.System) {
                        // Any ThemeMode other than Dark, Light and System ends here in a thrown
                        // O1.p_2, so a new enum value must be handled above.
                        throw new O1.p_2();
                    }
                    // Follow the system night mode
                    if ((((Configuration) composer.k(AndroidCompositionLocals_androidKt.a)).uiMode & 48) != 32) {
                        // uiMode & 48 keeps only the night bits. For example, 0x21 gives 32 and
                        // keeps dark, while 0x11 gives 16 and picks light.
                        z = false;
                    }
                    z2 = z;
                } else {
                    z2 = false;
                }
            }
            // Closes the U(1771334686) group opened before the mode check. Each U call in this
            // file is matched by a p(false) call.
            composer.p(false);
            if (z2) {
                colors = darkColors;
            } else {
                colors = lightColors;
            }
            G.X_2 colorScheme;
            // The dark scheme is built field by field, mixing darkColors values with fixed I.b_2
            // values. The light scheme takes only lightColors values through G.Z_2.e. A palette
            // field wired into one branch is not picked up by the other.
            if (z2) {
                colorScheme = new G.X_2(colors.accent, colors.onAccent, I.b_2.k, I.b_2.g, I.b_2.c, colors.surfaceVariant, colors.textPrimary, I.b_2.m, I.b_2.h, I.b_2.r, I.b_2.i, I.b_2.s, I.b_2.j, colors.background, colors.textPrimary, colors.surface, colors.textPrimary, colors.surfaceVariant, colors.textSecondary, colors.accent, I.b_2.d, I.b_2.b, colors.error, I.b_2.e, I.b_2.a, I.b_2.f, colors.outline, colors.divider, I.b_2.l, I.b_2.n, I.b_2.q, colors.surfaceContainer, colors.surfaceHigh, colors.surfaceVariant, I.b_2.o, I.b_2.p);
            } else {
                colorScheme = G.Z_2.e(colors.accent, colors.onAccent, colors.surfaceVariant, colors.textPrimary, colors.background, colors.textPrimary, colors.surface, colors.textPrimary, colors.surfaceVariant, colors.textSecondary, colors.error, colors.outline, colors.divider, colors.surfaceContainer, colors.surfaceHigh, colors.surfaceVariant, 867704732, 14);
            }
            // colors goes to localColors.a and colorScheme goes into the ContentLambda around
            // content, so the content is composed with both the palette and the derived scheme.
            J.d_2.a(localColors.a(colors), R.f_2.b(-454020727, new ContentLambda(colorScheme, 6, content), composer), composer, 56);
        }
        J.s0_2 scope = composer.t();
        if (scope != null) {
            // Stores a ScreenContentLambda built from the same mode, content and changed, with kind 4.
            scope.d = new ScreenContentLambda(mode, content, changed, 4);
        }
    }

    public static final C0.I_2 textStyle(int fontSize, int lineHeight, H0.z_2 fontWeight, double letterSpacing) {
        // Every style uses textFontFamily. Size and line height pass through a.a_2.w and spacing
        // through a.a_2.v, while the remaining arguments are the same for all styles.
        return new C0.I_2(0L, a.a_2.w(fontSize), fontWeight, textFontFamily, a.a_2.v(letterSpacing), 0, a.a_2.w(lineHeight), 16645977);
    }

    /**
     * Only bit 4 of defaults is read. The last textStyle argument is always 0.0 here.
     */
    public static C0.I_2 textStyleOrDefault(int fontSize, int lineHeight, H0.z_2 fontWeight, int defaults) {
        H0.z_2 fontWeight2;
        if ((defaults & 4) != 0) {
            fontWeight2 = H0.z_2.h;
        } else {
            fontWeight2 = fontWeight;
        }
        return textStyle(fontSize, lineHeight, fontWeight2, 0.0d);
    }

    public static final AppColors currentColors(J.p_2 composer) {
        // The U call and the p(false) call bracket the read of localColors, as in ApplyTheme, so
        // keep them together when editing.
        composer.U(-245056502);
        AppColors colors = (AppColors) composer.k(localColors);
        composer.p(false);
        return colors;
    }
}
