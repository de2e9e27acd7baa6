/*
 * Two static wrappers are built once at class load, each with its own key, around the same
 * DialogButtonContent.CANCEL_LABEL object.
 */
package app.chat4;

/** Button labels: slots 2 and 6 are the dismiss buttons of DialogContent 8 and its default. */
public abstract class ButtonComposables {
    public static final R.a_2 ButtonSlot2 = new R.a_2(-402496379, DialogButtonContent.CANCEL_LABEL, false);
    public static final R.a_2 ButtonSlot6 = new R.a_2(165042733, DialogButtonContent.CANCEL_LABEL, false);
}
