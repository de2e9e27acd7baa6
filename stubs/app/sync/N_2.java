// Stand-in: androidx.compose.animation.core.KeyframesSpec.KeyframesSpecConfig under its shrunk name:
// the builder of a keyframes animation. a = durationMillis; a(value, timeMillis) = "value at time",
// kept in keyframes (time -> value) for a reader; nothing animates.
package app.sync;

import java.util.TreeMap;

public final class N_2 {
    public int a = 300;
    public final TreeMap<Integer, Object> keyframes = new TreeMap<>();

    public Object a(Object value, int timeMillis) {
        keyframes.put(timeMillis, value);
        return value;
    }
}
