/*
 * Three wrappers built once at class load. Slots 4 and 7 wrap the same CANCEL_LABEL object under
 * different keys, while slot 9 gets its own Retry LabelContent.
 */
package app.chat4;

/**
 * Button labels: slots 4 and 7 are the dismiss buttons of DialogContent 4 and 6, slot 9 the
 * model picker's Retry button (ModelPickerSheet, refreshFavorite), as the failure message names it.
 */
public abstract class IconComposables {
    public static final R.a_2 IconSlot4 = new R.a_2(-1621267364, DialogButtonContent.CANCEL_LABEL, false);
    public static final R.a_2 IconSlot7 = new R.a_2(-1621251428, DialogButtonContent.CANCEL_LABEL, false);
    public static final R.a_2 IconSlot9 = new R.a_2(1442849353, new LabelContent("Retry", 1), false);
}
