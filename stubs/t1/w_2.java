// Stand-in: kotlin.collections.MapsKt's mapOf under its shrunk name, taking the shrunk Pair.
package t1;

import java.util.LinkedHashMap;
import java.util.Map;

public final class w_2 {
    private w_2() {
    }

    public static Map S(s1.g_2... pairs) {
        Map map = new LinkedHashMap(pairs.length);
        for (s1.g_2 pair : pairs) {
            map.put(pair.d, pair.e);
        }
        return map;
    }
}
