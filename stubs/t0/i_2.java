// Stand-in: a ComposeUiNode property setter (Updater's block) under its shrunk name. Only the
// modifier setter matters to the screen recording: it hands the modifier to the recorded node.
package t0;

import kotlin.jvm.functions.Function2;

public final class i_2 implements Function2 {
    private final boolean modifier;

    public i_2(boolean modifier) {
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object node, Object value) {
        // Every other setter does nothing here; in Compose, each one updates its property on the
        // node.
        if (modifier) {
            ((host.Node) node).apply(value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
