/*
 * Renders the text of a tool-request dialog from one JSONObject, with variant picking what is
 * shown. Variant 0 is a delete prompt built from name, 1 is a one-time approval prompt built from
 * tool, and 2 is a column holding the summary, the pretty-printed args and a fixed notice. Any
 * other value shows the response body in a muted monospaced style. Every branch first tests the
 * flags in the second argument and calls P() instead of drawing when it may skip. A JSONException
 * from pretty-printing is rethrown unchecked through sneakyThrow.
 */
package app.chat4;

import G.I2;
import G.O2;
import G.P2;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;

public final class ToolRequestLambda implements Function2 {
    /**
     * Values 0, 1 and 2 pick their own branch, and every other value falls to the response branch.
     */
    public final int variant;
    public final JSONObject json;

    public ToolRequestLambda(JSONObject object, int i) {
        this.variant = i;
        this.json = object;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            switch (this.variant) {
                case 0:
                    J.p_2 composer = (J.p_2) obj;
                    // Skips only when the flags' low two bits equal 2 and B() is true. For
                    // example, flags 6 (low bits 2) with B() false still draws.
                    if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                        // optString does not throw on a missing key, so a request without name
                        // still renders the prompt.
                        I2.b("Delete " + this.json.optString("name") + '?', null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                        break;
                    } else {
                        composer.P();
                        break;
                    }
                case 1:
                    J.p_2 composer2 = (J.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) != 2 || !composer2.B()) {
                        I2.b("Approve " + this.json.optString("tool") + " once?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                        break;
                    } else {
                        composer2.P();
                        break;
                    }
                case 2:
                    J.p_2 composer3 = (J.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) != 2 || !composer3.B()) {
                        V.q_2 modifierWithFocusBorder = app.ui2.SettingsScreensKt.withFocusBorder(V.n_2.a, app.ui2.SettingsScreensKt.rememberFocusState(composer3));
                        s.s_2 measurePolicy = s.r_2.a(s.j_2.c, V.b_2.p, composer3, 0);
                        int keyHash = composer3.P;
                        J.n0_2 localMap = composer3.m();
                        V.q_2 materialized = V.a_2.d(composer3, modifierWithFocusBorder);
                        t0.j_2 composeNode = t0.k_2.b;
                        // Begins the column node. When O is set a new node is built from
                        // composeNode, otherwise h0 is called. The node stays open until p(true)
                        // after the last text.
                        composer3.Y();
                        if (composer3.O) {
                            composer3.l(composeNode);
                        } else {
                            composer3.h0();
                        }
                        J.d_2.T(t0.k_2.f, composer3, measurePolicy);
                        J.d_2.T(t0.k_2.e, composer3, localMap);
                        t0.i_2 composeNodeSetter = t0.k_2.g;
                        // The key hash is written only when O is set or the slot value K() differs
                        // from keyHash.
                        if (composer3.O || !Intrinsics.areEqual(composer3.K(), Integer.valueOf(keyHash))) {
                            B.p_2.p(keyHash, composer3, keyHash, composeNodeSetter);
                        }
                        J.d_2.T(t0.k_2.d, composer3, materialized);
                        JSONObject request = this.json;
                        String summary = request.optString("summary");
                        I2.b(summary, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                        JSONObject args = request.optJSONObject("args");
                        // A missing or non-object args gives null and an empty text. Otherwise it
                        // is indented by 2 and cut to its first 6000 characters, so an
                        // 8000-character dump shows only 6000.
                        String argsText = args != null ? args.toString(2) : null;
                        I2.b(argsText != null ? StringsKt.take(argsText, 6000) : "", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                        I2.b("This approves only this request. It does not install a device grant.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                        composer3.p(true);
                        break;
                    } else {
                        composer3.P();
                        break;
                    }
                default:
                    J.p_2 composer4 = (J.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) != 2 || !composer4.B()) {
                        JSONObject response = this.json;
                        // has() decides the order, so an output key wins even when its value is
                        // empty. With neither key, the whole object is shown indented by 2.
                        String stringOutputOrContent = response.has("output") ? response.optString("output") : response.has("content") ? response.optString("content") : response.toString(2);
                        I2.b(stringOutputOrContent, app.ui2.SettingsScreensKt.withFocusTarget(V.n_2.a, app.ui2.SettingsScreensKt.rememberFocusState(composer4)), AppTheme.currentColors(composer4).textMuted, 0L, null, null, AppTheme.monoFontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, ((O2) composer4.k(P2.a)).l, composer4, 1572864, 384, 61368);
                        break;
                    } else {
                        composer4.P();
                        break;
                    }
            }
        } catch (JSONException ex) {
            // toString(2) failures propagate unchecked
            throw sneakyThrow(ex);
        }
        return Unit.INSTANCE;
    }

    /**
     * The cast to T is erased at run time, so the checked exception passes through unchanged and
     * invoke needs no throws clause. The RuntimeException return type only lets callers write
     * throw, since the method always throws.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
