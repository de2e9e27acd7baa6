/*
 * A single kind-1 LabelContent, created once at class load and shared by every use.
 */
package app.chat4;

/**
 * The label of the first legal link (OpenLinkAction 0, the terms page); the other three labels are
 * DialogButtonContent 0 to 2.
 */
public final class HeaderContent {
    public static final LabelContent HEADER = new LabelContent("Terms of use", 1);
}
