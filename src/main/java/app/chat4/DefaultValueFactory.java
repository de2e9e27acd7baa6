package app.chat4;

/**
 * The default value of a composition local, read only where no provider is in scope. Kind 4 is
 * AppTheme.localColors: the dark palette.
 */
public final class DefaultValueFactory implements E1.a_2 {
    public final int kind;

    public DefaultValueFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object b() {
        return AppTheme.darkColors;
    }
}
