/*
 * One static label object, built once when the class loads and shared by every use.
 */
package app.chat4;

/** Button label: slot 6 is the dismiss button of DialogContent 7. */
public abstract class ActionComposables {
    public static final R.a_2 ActionSlot6 = new R.a_2(594830448, DialogButtonContent.CANCEL_LABEL, false);
}
