// Stand-in: androidx.compose.animation.core.KeyframesSpec.KeyframesSpecConfig under its shrunk name (R8
// placed it in app.sync): a is durationMillis, a(value, timeMillis) is `value at timeMillis`. Nothing is
// animated; the keyframes are only kept for a caller to read back.
package app.sync;

import java.util.LinkedHashMap;
import java.util.Map;

public final class N_2 {
    public int a = 300;
    public final Map<Integer, Object> keyframes = new LinkedHashMap<>();

    /**
     * Returns nothing, unlike Compose's at, which returns the entry an easing is then set on.
     */
    public void a(Object value, int timeMillis) {
        keyframes.put(timeMillis, value);
    }
}
