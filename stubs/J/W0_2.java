// Stand-in: androidx.compose.runtime.ProvidableCompositionLocal under its shrunk name; a() is provides.
package J;

import kotlin.jvm.functions.Function0;

public class W0_2 {
    private final Function0 defaultFactory;

    public W0_2(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    public Object defaultValue() {
        // The factory runs on every read of the default, while Compose's CompositionLocal computes
        // the default once, lazily, and reuses it.
        return defaultFactory.invoke();
    }

    public androidx.compose.runtime.ProvidedValue a(Object value) {
        return new androidx.compose.runtime.ProvidedValue(this, value);
    }
}
