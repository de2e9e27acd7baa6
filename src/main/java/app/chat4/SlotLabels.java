/*
 * Static holder of Function3 label contents, each created once at class load and read by the slot
 * constant of the same name. Fields set from DialogButtonContent hold its objects, not new ones,
 * so those slots share one instance.
 */
package app.chat4;

import kotlin.jvm.functions.Function3;

/**
 * The content behind the slot constants of SettingsComposables, DialogComposables and
 * SheetComposables that are not RelayDialogText ids: list section headers (LabelContent kind 0)
 * and button labels. Where a label already exists in DialogButtonContent that instance is used.
 */
public final class SlotLabels {
    // Agent chips (Open, Resume, Pause, Stop).
    public static final Function3 SettingsSlot01Content = new LabelContent("Open", 1);
    public static final Function3 SettingsSlot02Content = new LabelContent("Resume", 1);
    public static final Function3 SettingsSlot03Content = new LabelContent("Pause", 1);
    public static final Function3 SettingsSlot04Content = new LabelContent("Stop", 1);
    // The approvals header and an approval row's two buttons.
    public static final Function3 SettingsSlot05Content = new LabelContent("Pending approvals", 0);
    /**
     * Like the header above, the list headers here use kind 0. LabelContent.invoke never reads
     * kind, so they render the same way as the button labels.
     */
    public static final Function3 SettingsSlot06Content = new LabelContent("Approve", 1);
    public static final Function3 SettingsSlot07Content = new LabelContent("Deny", 1);
    // The runs header and a run card's chips.
    public static final Function3 SettingsSlot08Content = new LabelContent("Runs", 0);
    /**
     * The run chips get new LabelContent objects instead of reusing the agent chips above, so each
     * field is its own object with the same text.
     */
    public static final Function3 SettingsSlot09Content = new LabelContent("Open", 1);
    public static final Function3 SettingsSlot10Content = new LabelContent("Resume", 1);
    public static final Function3 SettingsSlot11Content = new LabelContent("Pause", 1);
    public static final Function3 SettingsSlot12Content = new LabelContent("Stop", 1);
    // The status header (shown while a thread id is set).
    public static final Function3 SettingsSlot13Content = new LabelContent("Status", 0);
    // The agent dialogs' buttons: save (create/edit), confirm and delete, each with its cancel.
    public static final Function3 SettingsSlot14Content = new LabelContent("Save", 1);
    /**
     * SettingsSlot15, 17 and 20 and the dialog and sheet cancel slots all hold the one
     * CANCEL_LABEL object, so changing that label changes every cancel button at once.
     */
    public static final Function3 SettingsSlot15Content = DialogButtonContent.CANCEL_LABEL;
    public static final Function3 SettingsSlot16Content = new LabelContent("Confirm", 1);
    public static final Function3 SettingsSlot17Content = DialogButtonContent.CANCEL_LABEL;
    /**
     * This Delete is its own LabelContent, a separate object from DialogSlot06Content's Delete
     * below, although both show the same text.
     */
    public static final Function3 SettingsSlot19Content = new LabelContent("Delete", 1);
    public static final Function3 SettingsSlot20Content = DialogButtonContent.CANCEL_LABEL;
    // The rename and delete chat dialogs' confirm and dismiss buttons (AlertDialog order:
    // confirm, dismiss, then the title RelayDialogText 3 / 4), then a third dialog's pair.
    public static final Function3 DialogSlot03Content = new LabelContent("Rename", 1);
    public static final Function3 DialogSlot04Content = DialogButtonContent.CANCEL_LABEL;
    public static final Function3 DialogSlot06Content = new LabelContent("Delete", 1);
    public static final Function3 DialogSlot07Content = DialogButtonContent.CANCEL_LABEL;
    /**
     * The third dialog's confirm reuses DONE_LABEL from DialogButtonContent instead of building a
     * new LabelContent.
     */
    public static final Function3 DialogSlot09Content = DialogButtonContent.DONE_LABEL;
    public static final Function3 DialogSlot10Content = DialogButtonContent.CANCEL_LABEL;
    // The empty gallery, its close button, and the remove dialog's buttons.
    public static final Function3 SheetSlot01Content = new LabelContent("Nothing here yet.", 0);
    /**
     * Kind 1, unlike the empty-gallery text above, which uses kind 0 like the headers.
     */
    public static final Function3 SheetSlot02Content = new LabelContent("Close preview", 1);
    public static final Function3 SheetSlot05Content = DialogButtonContent.REMOVE_LABEL;
    public static final Function3 SheetSlot06Content = DialogButtonContent.CANCEL_LABEL;
}
