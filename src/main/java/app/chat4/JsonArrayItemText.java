package app.chat4;

import org.json.JSONArray;

/** Maps an index of array to its text (optString: "" for a missing or null entry). */
public final class JsonArrayItemText implements E1.c_2 {
    public final int kind;
    public final JSONArray array;

    public JsonArrayItemText(int i, JSONArray jSONArray) {
        this.kind = i;
        this.array = jSONArray;
    }

    @Override
    public final Object h(Object index) {
        return this.array.optString(((Number) index).intValue());
    }
}
