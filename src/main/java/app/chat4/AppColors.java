/*
 * Immutable palette value: seventeen final fields set positionally by one constructor, with no
 * equals override, so two palettes with equal colours are still distinct objects.
 */
package app.chat4;

/**
 * The palette AppTheme builds (darkColors, lightColors) and provides through localColors: 16 colours
 * (packed as c0.H_2 packs them) in constructor order, then isDark. Read with AppTheme.currentColors(composer);
 * Kotlin reads a colour as a Color through ui.asColor.
 */
public final class AppColors {
    public final long background;
    public final long surface;
    public final long surfaceContainer;
    public final long outline;
    /** Card and drawer container colour. */
    public final long surfaceVariant;
    public final long textPrimary;
    public final long textSecondary;
    public final long textMuted;
    public final long divider;
    public final long border;
    public final long surfaceHigh;
    public final long accent;
    public final long onAccent;
    public final long online;
    public final long error;
    public final long scrim;
    /**
     * The only field that is not a colour; it is passed in separately and is not derived from any
     * colour value.
     */
    public final boolean isDark;

    /**
     * Every colour parameter is a long, so swapping two arguments still compiles and silently
     * swaps those colours; keep callers in the declared order.
     */
    public AppColors(long background, long surface, long surfaceContainer, long outline, long surfaceVariant, long textPrimary, long textSecondary, long textMuted, long divider, long border, long surfaceHigh, long accent, long onAccent, long online, long error, long scrim, boolean isDark) {
        this.background = background;
        this.surface = surface;
        this.surfaceContainer = surfaceContainer;
        this.outline = outline;
        this.surfaceVariant = surfaceVariant;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textMuted = textMuted;
        this.divider = divider;
        this.border = border;
        this.surfaceHigh = surfaceHigh;
        this.accent = accent;
        this.onAccent = onAccent;
        this.online = online;
        this.error = error;
        this.scrim = scrim;
        this.isDark = isDark;
    }
}
