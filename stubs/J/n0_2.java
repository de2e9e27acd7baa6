// Stand-in: androidx.compose.runtime.CompositionLocalMap under its shrunk name.
package J;

import java.util.Map;

public final class n0_2 {
    public final Map<Object, Object> values;

    public n0_2(Map<Object, Object> values) {
        this.values = values;
    }
}
