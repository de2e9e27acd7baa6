/*
 * Builds seven a_2 wrappers at class load. Three wrap DialogButtonContent indices 12 to 14 (Sign
 * out, Sign out and delete chats, Cancel), and four wrap RelayDialogText members.
 */
package app.chat4;

import R.a_2;

/* Chat settings composable lambdas. */
public abstract class SettingsLambdas {
    public static final a_2 signOutLabelLambda;
    public static final a_2 signOutDeleteLambda;
    public static final a_2 defaultCancelLambda;
    public static final a_2 signOutConfirmLambda;
    public static final a_2 apiKeyRemovedLambda;
    public static final a_2 chatsSavedLambda;
    public static final a_2 localEditingLambda;

    static {
        signOutLabelLambda = new a_2(357321763, DialogButtonContent.SIGN_OUT_LABEL, false);
        signOutDeleteLambda = new a_2(-1508803940, DialogButtonContent.SIGN_OUT_DELETE_LABEL, false);
        // Index 14 has no case of its own, so DialogButtonContent handles it in the default
        // branch, which yields Cancel.
        defaultCancelLambda = new a_2(-1894267771, DialogButtonContent.DEFAULT_CANCEL_LABEL, false);
        signOutConfirmLambda = new a_2(172285436, RelayDialogText.SignOutConfirm, false);
        apiKeyRemovedLambda = new a_2(1398531227, RelayDialogText.SignOutNotice, false);
        chatsSavedLambda = new a_2(-1492555434, RelayDialogText.ChatSyncRow, false);
        localEditingLambda = new a_2(-844152769, RelayDialogText.DesktopOnlyRows, false);
    }
}
