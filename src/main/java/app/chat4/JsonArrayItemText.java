/*
 * Index-to-text mapper over a captured JSONArray; every kind reads the array the same way.
 */
package app.chat4;

import org.json.JSONArray;
import kotlin.jvm.functions.Function1;

/** Maps an index of array to its text (optString: "" for a missing or null entry). */
public final class JsonArrayItemText implements Function1 {
    public final int kind;
    public final JSONArray array;

    public JsonArrayItemText(int i, JSONArray jSONArray) {
        this.kind = i;
        this.array = jSONArray;
    }

    @Override
    public final Object invoke(Object index) {
        // An index past the end also gives "" instead of throwing, because optString is used.
        return this.array.optString(((Number) index).intValue());
    }
}
