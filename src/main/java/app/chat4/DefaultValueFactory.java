/*
 * Supplies a fallback value by returning the shared AppTheme.darkColors object.
 */
package app.chat4;

import kotlin.jvm.functions.Function0;

/**
 * The default value of a composition local, read only where no provider is in scope. Kind 4 is
 * AppTheme.localColors: the dark palette.
 */
public final class DefaultValueFactory implements Function0 {
    public final int kind;

    public DefaultValueFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // The same object is returned on every call and for any kind; nothing is built per call.
        return AppTheme.darkColors;
    }
}
