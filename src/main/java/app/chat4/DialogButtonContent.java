/*
 * Holds fifteen shared instances that differ only by index. Each is a three-argument callback
 * whose invoke picks a fixed English label by index and passes it, with the p_2 from the second
 * argument, to I2.b. ButtonLambdas, DialogLambdas, MenuLambdas and SettingsLambdas wrap these
 * instances in a_2 objects, so the index chosen here decides the text behind each wrapper. Every
 * case except 6 expects a c0_2 receiver checked as $this$TextButton. Case 6 expects a t.d_2
 * receiver checked as $this$item and also supplies a colour and a style.
 */
package app.chat4;

import kotlin.jvm.functions.Function3;
import G.I2;
import G.O2;
import G.P2;
import C0.I_2;
import J.p_2;
import s.c0_2;
import t.d_2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/* Chat dialog button content composables. */
public final class DialogButtonContent implements Function3 {
    /**
     * Selects the branch in invoke. Values 0 to 13 each have their own case; any other value,
     * including 14 and negatives, takes the default branch.
     */
    public final int index;

    /**
     * Indices 0 to 2 back the three labels that ButtonLambdas wraps.
     */
    public static final DialogButtonContent PRIVACY_POLICY_LABEL;
    public static final DialogButtonContent AI_USAGE_LABEL;
    public static final DialogButtonContent PRIVACY_REPORTS_LABEL;
    public static final DialogButtonContent REMOVE_LABEL;
    public static final DialogButtonContent CANCEL_LABEL;
    public static final DialogButtonContent DONE_LABEL;
    public static final DialogButtonContent ACTIVITY_NOTE;
    public static final DialogButtonContent DISMISS_LABEL;
    public static final DialogButtonContent RESET_LABEL;
    public static final DialogButtonContent KEEP_RESET_LABEL;
    public static final DialogButtonContent RETRY_REWARDS_LABEL;
    public static final DialogButtonContent REWARDS_WEBSITE_LABEL;
    public static final DialogButtonContent SIGN_OUT_LABEL;
    public static final DialogButtonContent SIGN_OUT_DELETE_LABEL;
    public static final DialogButtonContent DEFAULT_CANCEL_LABEL;

    static {
        // The index alone fixes the label, whatever the field is called. CANCEL_LABEL (4) and
        // DEFAULT_CANCEL_LABEL (14) both yield Cancel, one through case 4 and the other through
        // the default branch.
        PRIVACY_POLICY_LABEL = new DialogButtonContent(0);
        AI_USAGE_LABEL = new DialogButtonContent(1);
        PRIVACY_REPORTS_LABEL = new DialogButtonContent(2);

        // DialogLambdas wraps indices 3 to 7, and MenuLambdas wraps 8 to 11.
        REMOVE_LABEL = new DialogButtonContent(3);
        CANCEL_LABEL = new DialogButtonContent(4);
        DONE_LABEL = new DialogButtonContent(5);
        ACTIVITY_NOTE = new DialogButtonContent(6);
        DISMISS_LABEL = new DialogButtonContent(7);
        RESET_LABEL = new DialogButtonContent(8);
        KEEP_RESET_LABEL = new DialogButtonContent(9);
        RETRY_REWARDS_LABEL = new DialogButtonContent(10);
        REWARDS_WEBSITE_LABEL = new DialogButtonContent(11);

        // SettingsLambdas wraps indices 12 to 14.
        SIGN_OUT_LABEL = new DialogButtonContent(12);
        SIGN_OUT_DELETE_LABEL = new DialogButtonContent(13);
        DEFAULT_CANCEL_LABEL = new DialogButtonContent(14);
    }

    /**
     * The constructor is public, so callers can create more instances; any index outside 0 to 13
     * behaves like DEFAULT_CANCEL_LABEL.
     */
    public DialogButtonContent(int i) {
        index = i;
    }

    /**
     * In every case obj2 must be a p_2 and obj3 a Number. A wrong type throws ClassCastException,
     * and a null obj3 throws NullPointerException at intValue. Every path returns Unit.INSTANCE.
     */
    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2, java.lang.Object obj3) {
        // Every branch has the same shape: cast the three arguments, null-check the receiver, test
        // the flag word, then call either inputWrapper.P or I2.b with the label.
        switch (this.index) {
            case 0: {
                c0_2 buttonSpacing = (c0_2)obj;
                p_2 inputWrapper = (p_2)obj2;
                // In (reactionBar & 17) == 16, bit 4 must be set and bit 0 clear. For example, 16
                // and 48 pass, while 17 and 0 fail.
                int reactionBar = ((Number)obj3).intValue();
                // Throws when the receiver is null, before any call is made on inputWrapper.
                Intrinsics.checkNotNullParameter(buttonSpacing, "$this$TextButton");
                // P is called, and I2.b is not, only when both the flag test passes and
                // inputWrapper.B() is true. A flag word of 16 with B() false therefore still
                // reaches I2.b.
                if ((reactionBar & 17) == 16 && inputWrapper.B()) {
                    inputWrapper.P();
                } else {
                    // Cases 0 to 5, 7 to 12 and the default differ only in the label; they all
                    // pass the trailing 6, 0, 131070 unchanged.
                    I2.b("Privacy Policy", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, inputWrapper, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                c0_2 buttonSpacing = (c0_2)obj;
                p_2 inputWrapper = (p_2)obj2;
                int reactionBar = ((Number)obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonSpacing, "$this$TextButton");
                if ((reactionBar & 17) == 16 && inputWrapper.B()) {
                    inputWrapper.P();
                } else {
                    I2.b("AI content & acceptable use", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, inputWrapper, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                c0_2 buttonSpacing = (c0_2)obj;
                p_2 inputWrapper = (p_2)obj2;
                int reactionBar = ((Number)obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonSpacing, "$this$TextButton");
                if ((reactionBar & 17) == 16 && inputWrapper.B()) {
                    inputWrapper.P();
                } else {
                    I2.b("Privacy, support & abuse reports", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, inputWrapper, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                c0_2 buttonSpacing = (c0_2)obj;
                p_2 inputWrapper = (p_2)obj2;
                int reactionBar = ((Number)obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonSpacing, "$this$TextButton");
                if ((reactionBar & 17) == 16 && inputWrapper.B()) {
                    inputWrapper.P();
                } else {
                    I2.b("Remove", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, inputWrapper, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                c0_2 buttonSpacing = (c0_2)obj;
                p_2 inputWrapper = (p_2)obj2;
                int reactionBar = ((Number)obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonSpacing, "$this$TextButton");
                if ((reactionBar & 17) == 16 && inputWrapper.B()) {
                    inputWrapper.P();
                } else {
                    I2.b("Cancel", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, inputWrapper, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                c0_2 buttonSpacing = (c0_2)obj;
                p_2 inputWrapper = (p_2)obj2;
                int reactionBar = ((Number)obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonSpacing, "$this$TextButton");
                if ((reactionBar & 17) == 16 && inputWrapper.B()) {
                    inputWrapper.P();
                } else {
                    I2.b("Done", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, inputWrapper, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // Only case 6 casts its receiver to t.d_2 and checks it as $this$item, so it must
                // receive that type rather than c0_2.
                d_2 buttonSpacing = (d_2)obj;
                p_2 inputWrapper = (p_2)obj2;
                int reactionBar = ((Number)obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonSpacing, "$this$item");
                if ((reactionBar & 17) == 16 && inputWrapper.B()) {
                    inputWrapper.P();
                } else {
                    // The style is field o of the O2 returned by inputWrapper.k(P2.a). The colour
                    // is the textMuted field of AppTheme.currentColors.
                    I_2 style = ((O2)inputWrapper.k(P2.a)).o;
                    long n = AppTheme.currentColors(inputWrapper).textMuted;
                    // Here n fills the third slot, which the other label cases leave at 0, and the
                    // style fills the slot before inputWrapper; the last argument becomes 65530
                    // instead of 131070.
                    I2.b("Showing the latest activity. Your complete project conversation remains on the computer.", null, n, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, style, inputWrapper, 6, 0, 65530);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                c0_2 buttonSpacing = (c0_2)obj;
                p_2 inputWrapper = (p_2)obj2;
                int reactionBar = ((Number)obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonSpacing, "$this$TextButton");
                if ((reactionBar & 17) == 16 && inputWrapper.B()) {
                    inputWrapper.P();
                } else {
                    I2.b("Dismiss", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, inputWrapper, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                c0_2 buttonSpacing = (c0_2)obj;
                p_2 inputWrapper = (p_2)obj2;
                int reactionBar = ((Number)obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonSpacing, "$this$TextButton");
                if ((reactionBar & 17) == 16 && inputWrapper.B()) {
                    inputWrapper.P();
                } else {
                    // Cases 8 and 10 keep the label in a local variable first; otherwise the call
                    // matches the other TextButton cases.
                    String label = "Use 1 Reset";
                    I2.b(label, null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, inputWrapper, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                c0_2 buttonSpacing = (c0_2)obj;
                p_2 inputWrapper = (p_2)obj2;
                int reactionBar = ((Number)obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonSpacing, "$this$TextButton");
                if ((reactionBar & 17) == 16 && inputWrapper.B()) {
                    inputWrapper.P();
                } else {
                    I2.b("Keep my reset", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, inputWrapper, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                c0_2 buttonSpacing = (c0_2)obj;
                p_2 inputWrapper = (p_2)obj2;
                int reactionBar = ((Number)obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonSpacing, "$this$TextButton");
                if ((reactionBar & 17) == 16 && inputWrapper.B()) {
                    inputWrapper.P();
                } else {
                    String label = "Retry rewards";
                    I2.b(label, null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, inputWrapper, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                c0_2 buttonSpacing = (c0_2)obj;
                p_2 inputWrapper = (p_2)obj2;
                int reactionBar = ((Number)obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonSpacing, "$this$TextButton");
                if ((reactionBar & 17) == 16 && inputWrapper.B()) {
                    inputWrapper.P();
                } else {
                    I2.b("Rewards & invitations on website", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, inputWrapper, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                c0_2 buttonSpacing = (c0_2)obj;
                p_2 inputWrapper = (p_2)obj2;
                int reactionBar = ((Number)obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonSpacing, "$this$TextButton");
                if ((reactionBar & 17) == 16 && inputWrapper.B()) {
                    inputWrapper.P();
                } else {
                    I2.b("Sign out", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, inputWrapper, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                c0_2 buttonSpacing = (c0_2)obj;
                p_2 inputWrapper = (p_2)obj2;
                int reactionBar = ((Number)obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonSpacing, "$this$TextButton");
                if ((reactionBar & 17) == 16 && inputWrapper.B()) {
                    inputWrapper.P();
                } else {
                    // Only case 13 passes the error colour from AppTheme.currentColors, and its
                    // last argument is 131066 instead of 131070.
                    long n = AppTheme.currentColors(inputWrapper).error;
                    I2.b("Sign out and delete chats", null, n, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, inputWrapper, 6, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            // Reached for index 14 and for any other value outside 0 to 13; it passes Cancel, the
            // same label as case 4.
            default: {
                c0_2 buttonSpacing = (c0_2)obj;
                p_2 inputWrapper = (p_2)obj2;
                int reactionBar = ((Number)obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonSpacing, "$this$TextButton");
                if ((reactionBar & 17) == 16 && inputWrapper.B()) {
                    inputWrapper.P();
                } else {
                    String label = "Cancel";
                    I2.b(label, null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, inputWrapper, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
