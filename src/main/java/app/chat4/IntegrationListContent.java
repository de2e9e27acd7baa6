/*
 * Builds two list item bodies that read one ChatSession, with caseIndex choosing the body. Case 0
 * shows a "Connections" heading and then one line per object in the snapshot's integrations array.
 * Any other index shows one padded message whose text depends on whether the session is
 * refreshing. Each body runs unless the flag test and composer.B() bypass it, and then
 * composer.P() is called instead.
 */
package app.chat4;

import app.chat3.ChatSession;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.ranges.IntRange;
import kotlin.jvm.functions.Function3;

public final class IntegrationListContent implements Function3 {
    public final int caseIndex;

    public final ChatSession session;

    public IntegrationListContent(ChatSession chatSession, int caseIndex) {
        this.caseIndex = caseIndex;
        this.session = chatSession;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                t.d_2 itemScope = (t.d_2) obj;
                J.p_2 composer = (J.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkParameterIsNotNull(itemScope, "$this$item");
                if ((intValue & 17) != 16 || !composer.B()) {
                    G.I2.b("Connections", null, AppTheme.currentColors(composer).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((G.O2) composer.k(G.P2.a)).h, composer, 6, 0, 65530);
                    // snapshot must hold a JSONObject; a missing or non-array integrations key
                    // gives null, which the next line turns into the empty range 0 until 0, so
                    // only the heading appears.
                    JSONArray optJSONArray = ((JSONObject) this.session.snapshot.getValue()).optJSONArray("integrations");
                    IntRange indices = kotlin.ranges.RangesKt.until(0, optJSONArray != null ? optJSONArray.length() : 0);
                    ArrayList arrayList = new ArrayList();
                    Iterator it = indices.iterator();
                    while (it.hasNext()) {
                        int index = ((kotlin.collections.IntIterator) it).nextInt();
                        // optJSONObject returns null for elements that are not objects, and those
                        // are dropped; the array [{"provider":"mail","status":"ok"}, 5] keeps one
                        // entry and prints "mail · ok".
                        JSONObject optJSONObject = optJSONArray != null ? optJSONArray.optJSONObject(index) : null;
                        if (optJSONObject != null) {
                            arrayList.add(optJSONObject);
                        }
                    }
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        JSONObject jSONObject = (JSONObject) it2.next();
                        // Missing fields become empty strings, so an entry with only provider
                        // "mail" prints "mail · ".
                        G.I2.b(jSONObject.optString("provider") + " · " + jSONObject.optString("status"), null, AppTheme.currentColors(composer).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                    }
                } else {
                    composer.P();
                    return unit;
                }
                return unit;
            default:
                t.d_2 itemScope2 = (t.d_2) obj;
                J.p_2 composer2 = (J.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkParameterIsNotNull(itemScope2, "$this$item");
                if ((intValue2 & 17) != 16 || !composer2.B()) {
                    // refreshing must hold a non-null Boolean: true shows the loading text and
                    // false the hint about creating an agent.
                    String str = ((Boolean) this.session.refreshing.getValue()).booleanValue() ? "Loading agents…" : "Create an agent here or on the website. It appears on your signed-in devices.";
                    long subtitle = AppTheme.currentColors(composer2).textSecondary;
                    G.I2.b(str, androidx.compose.foundation.layout.a_2.f(V.n_2.a, 20), subtitle, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 48, 0, 131064);
                } else {
                    composer2.P();
                    return unit;
                }
                return unit;
        }
    }
}
