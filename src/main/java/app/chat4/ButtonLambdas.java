/*
 * Builds four a_2 wrappers once, at class load. Each pairs a fixed integer with
 * HeaderContent.HEADER or with the DialogButtonContent instance for the privacy policy, AI use or
 * privacy reports label.
 */
package app.chat4;

import R.a_2;

/* Chat ui ButtonLambdas. */
public abstract class ButtonLambdas {
    public static final a_2 HEADER_LAMBDA;
    public static final a_2 PRIVACY_POLICY_LAMBDA;
    public static final a_2 AI_USAGE_LAMBDA;
    public static final a_2 PRIVACY_REPORTS_LAMBDA;

    static {
        HEADER_LAMBDA = new a_2(-945641593, HeaderContent.HEADER, false);
        PRIVACY_POLICY_LAMBDA = new a_2(1192517438, DialogButtonContent.PRIVACY_POLICY_LABEL, false);
        AI_USAGE_LAMBDA = new a_2(-1308264513, DialogButtonContent.AI_USAGE_LABEL, false);
        PRIVACY_REPORTS_LAMBDA = new a_2(485920832, DialogButtonContent.PRIVACY_REPORTS_LABEL, false);
    }
}
