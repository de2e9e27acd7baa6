/*
 * Creates eleven a_2 wrappers, each pairing a fixed integer with a content object. The static
 * block wraps the DialogButtonContent Remove, Cancel, activity note, Dismiss and Done instances,
 * plus four RelayDialogText members. The two field initialisers wrap LabelContent objects for Edit
 * and Archive.
 */
package app.chat4;

import R.a_2;

/* Chat dialog button composable lambdas. */
public abstract class DialogLambdas {
    public static final a_2 removeLabelLambda;
    public static final a_2 cancelLambda;
    public static final a_2 removeSharedSessionLambda;
    public static final a_2 removeRelayCopyLambda;
    public static final a_2 activityNoteLambda;
    public static final a_2 noComputerLambda;
    public static final a_2 dismissLambda;
    public static final a_2 authorizedToolsLambda;
    public static final a_2 doneLambda;
    /** The labels of the agent card's Edit and Archive (select for archiving) buttons. */
    public static final a_2 editButtonLabel = new a_2(1193402415, new LabelContent("Edit", 1), false);
    public static final a_2 selectButtonLabel = new a_2(-1416357520, new LabelContent("Archive", 1), false);

    static {
        // The field initialisers for editButtonLabel and selectButtonLabel run before this block
        // because they come first in the text. No field reads another, so this order does not
        // affect any value.
        removeLabelLambda = new a_2(1783450903, DialogButtonContent.REMOVE_LABEL, false);
        cancelLambda = new a_2(690815701, DialogButtonContent.CANCEL_LABEL, false);
        removeSharedSessionLambda = new a_2(57199792, RelayDialogText.RemoveSessionConfirm, false);
        removeRelayCopyLambda = new a_2(1658365839, RelayDialogText.RemoveSessionNotice, false);
        activityNoteLambda = new a_2(-1987723781, DialogButtonContent.ACTIVITY_NOTE, false);
        noComputerLambda = new a_2(-1860514995, RelayDialogText.NoComputerNotice, false);
        dismissLambda = new a_2(1605008606, DialogButtonContent.DISMISS_LABEL, false);
        authorizedToolsLambda = new a_2(1447804859, RelayDialogText.AuthorizedToolsTitle, false);
        doneLambda = new a_2(-1808818380, DialogButtonContent.DONE_LABEL, false);
    }
}
