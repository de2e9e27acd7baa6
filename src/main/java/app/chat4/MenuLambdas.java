/*
 * Builds five a_2 wrappers at class load. Four wrap DialogButtonContent indices 8 to 11 and one
 * wraps RelayDialogText.UseResetConfirm, each tagged with its own fixed integer.
 */
package app.chat4;

import R.a_2;

/* Chat menu button composable lambdas. */
public abstract class MenuLambdas {
    public static final a_2 resetLabelLambda;
    public static final a_2 keepResetLambda;
    public static final a_2 savedResetLambda;
    public static final a_2 retryRewardsLambda;
    public static final a_2 rewardsWebsiteLambda;

    static {
        resetLabelLambda = new a_2(-1563262825, DialogButtonContent.RESET_LABEL, false);
        keepResetLambda = new a_2(1615736345, DialogButtonContent.KEEP_RESET_LABEL, false);
        savedResetLambda = new a_2(-1742787490, RelayDialogText.UseResetConfirm, false);
        retryRewardsLambda = new a_2(1987300032, DialogButtonContent.RETRY_REWARDS_LABEL, false);
        rewardsWebsiteLambda = new a_2(-248135899, DialogButtonContent.REWARDS_WEBSITE_LABEL, false);
    }
}
