/*
 * Builds ten static R.a_2 values once, in the static initializer, each from an int key, a content
 * object and false. Four of the contents are shared RelayDialogText instances and six come from
 * SlotLabels. Every field is public and final.
 */
package app.chat4;

import kotlin.jvm.functions.Function3;

/**
 * Slots 01, 02, 05 and 08 draw RelayDialogText constants 1, 2, 3 and 4. The rest use
 * SlotLabels.
 */
public abstract class DialogComposables {
    /**
     * Each field here is final and must be assigned exactly once in the static block below. Adding
     * a slot therefore needs both a field line and an assignment line, and Java rejects either one
     * alone.
     */
    public static final R.a_2 DialogSlot01;
    public static final R.a_2 DialogSlot02;
    public static final R.a_2 DialogSlot03;
    public static final R.a_2 DialogSlot04;
    public static final R.a_2 DialogSlot05;
    public static final R.a_2 DialogSlot06;
    public static final R.a_2 DialogSlot07;
    public static final R.a_2 DialogSlot08;
    public static final R.a_2 DialogSlot09;
    public static final R.a_2 DialogSlot10;

    static {
        RelayDialogText renameAction = RelayDialogText.RenameAction;
        // All ten slots pass false as the third argument. Only the key and the content differ, and
        // no two slots in this class share a key.
        DialogSlot01 = new R.a_2(848290859, renameAction, false);
        RelayDialogText deleteAction = RelayDialogText.DeleteAction;
        DialogSlot02 = new R.a_2(-180983990, deleteAction, false);
        Function3 slot03Content = SlotLabels.DialogSlot03Content;
        DialogSlot03 = new R.a_2(1769033229, slot03Content, false);
        Function3 slot04Content = SlotLabels.DialogSlot04Content;
        DialogSlot04 = new R.a_2(914493771, slot04Content, false);
        RelayDialogText renameChatAction = RelayDialogText.RenameChatAction;
        DialogSlot05 = new R.a_2(613735654, renameChatAction, false);
        Function3 slot06Content = SlotLabels.DialogSlot06Content;
        DialogSlot06 = new R.a_2(-727358154, slot06Content, false);
        Function3 slot07Content = SlotLabels.DialogSlot07Content;
        DialogSlot07 = new R.a_2(-1601023756, slot07Content, false);
        RelayDialogText deleteChatConfirm = RelayDialogText.DeleteChatConfirm;
        DialogSlot08 = new R.a_2(1428201935, deleteChatConfirm, false);
        Function3 slot09Content = SlotLabels.DialogSlot09Content;
        DialogSlot09 = new R.a_2(-681418496, slot09Content, false);
        Function3 slot10Content = SlotLabels.DialogSlot10Content;
        DialogSlot10 = new R.a_2(-2044747486, slot10Content, false);
    }
}
