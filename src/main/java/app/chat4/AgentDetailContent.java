/*
 * Builds two composable slot bodies from one agent JSONObject, with caseIndex choosing the body.
 * Case 0 fills a card with three text calls: the agent's name, a description line that falls back
 * to status, and a capabilities line joined from a JSON array. Any other index gives a button
 * label that switches between pause and resume on the status field. Each body runs unless the flag
 * test and composer.B() bypass it, in which case composer.P() is called and Unit returned.
 */
package app.chat4;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class AgentDetailContent implements Function3 {
    /**
     * Selects the body in invoke: 0 gives the card content and every other value gives the button
     * label.
     */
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
                s.t_2 card = (s.t_2) obj;
                J.p_2 composer = (J.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkParameterIsNotNull(card, "$this$Card");
                // The body is bypassed only when intValue & 17 equals 16 and composer.B() returns
                // true; an intValue of 17 gives 17 and always runs it.
                if ((intValue & 17) != 16 || !composer.B()) {
                    V.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.f(V.n_2.a, 18);
                    s.s_2 columnPolicy = s.r_2.a(s.j_2.c, V.b_2.p, composer, 0);
                    int keyHash = composer.P;
                    J.n0_2 locals = composer.m();
                    V.q_2 materialized = V.a_2.d(composer, paddedModifier);
                    t0.l_2.c.getClass();
                    t0.j_2 constructor = t0.k_2.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.h0();
                    }
                    J.d_2.T(t0.k_2.f, composer, columnPolicy);
                    J.d_2.T(t0.k_2.e, composer, locals);
                    t0.i_2 setKeyHash = t0.k_2.g;
                    // B.p_2.p runs when composer.O is set or when the value from composer.K() no
                    // longer equals keyHash, so an unchanged key skips the call.
                    if (composer.O || !Intrinsics.areEqual(composer.K(), keyHash)) {
                        B.p_2.p(keyHash, composer, keyHash, setKeyHash);
                    }
                    J.d_2.T(t0.k_2.d, composer, materialized);
                    JSONObject jSONObject = this.agent;
                    String optString = jSONObject.optString("name");
                    Intrinsics.checkExpressionValueIsNotNull(optString, "optString(...)");
                    J.W0_2 typographyKey = G.P2.a;
                    G.I2.b(optString, null, AppTheme.currentColors(composer).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((G.O2) composer.k(typographyKey)).h, composer, 0, 0, 65530);
                    String optString2 = jSONObject.optString("description");
                    // optString returns an empty string for a missing key, so an absent or blank
                    // description falls back to status; with description "  " and status "running"
                    // the line reads "running".
                    if (StringsKt.isBlank(optString2)) {
                        optString2 = jSONObject.optString("status");
                    }
                    Intrinsics.checkExpressionValueIsNotNull(optString2, "ifBlank(...)");
                    G.I2.b(optString2, androidx.compose.foundation.layout.a_2.j(V.n_2.a, 0.0f, 8, 0.0f, 0.0f, 13), AppTheme.currentColors(composer).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131064);
                    JSONArray optJSONArray = jSONObject.optJSONArray("capabilities");
                    composer.U(-1597690989);
                    String capabilities;
                    if (optJSONArray == null) {
                        capabilities = null;
                    } else {
                        kotlin.ranges.IntRange indices = kotlin.ranges.RangesKt.until(0, optJSONArray.length());
                        // Remembers the index-to-text mapping for this array.
                        composer.U(49690690);
                        boolean changed = composer.f(optJSONArray);
                        Object remembered = composer.K();
                        // The item mapper is rebuilt only when composer.f reports a changed array
                        // or composer.K() returns J.l_2.a; otherwise the stored JsonArrayItemText
                        // is reused.
                        if (changed || remembered == J.l_2.a) {
                            remembered = new JsonArrayItemText(2, optJSONArray);
                            composer.e0(remembered);
                        }
                        Function1 itemText = (Function1) remembered;
                        composer.p(false);
                        // Joins one text per index with " · " and a limit of -1, so nothing is
                        // truncated; if itemText maps the three indices of an array to a, b and c,
                        // the line is "a · b · c".
                        capabilities = CollectionsKt.joinToString(indices, " · ", "", "", -1, "...", itemText);
                    }
                    composer.p(false);
                    // A missing capabilities key leaves capabilities null, and the empty string
                    // here means the last text call always gets a non-null value.
                    if (capabilities == null) {
                        capabilities = "";
                    }
                    G.I2.b(capabilities, null, AppTheme.currentColors(composer).textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((G.O2) composer.k(typographyKey)).l, composer, 0, 0, 65530);
                    composer.p(true);
                } else {
                    composer.P();
                    return unit;
                }
                return unit;
            default:
                s.c0_2 fillLayout = (s.c0_2) obj;
                J.p_2 composer2 = (J.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkParameterIsNotNull(fillLayout, "$this$TextButton");
                if ((intValue2 & 17) != 16 || !composer2.B()) {
                    // Any status other than exactly "paused", including a missing one, gives
                    // "Pause agent".
                    if (Intrinsics.areEqual(this.agent.optString("status"), "paused")) {
                        str = "Resume agent";
                    } else {
                        str = "Pause agent";
                    }
                    G.I2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.P();
                    return unit;
                }
                return unit;
        }
    }
}
