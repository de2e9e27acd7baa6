/*
 * Builds twenty static R.a_2 values in the static initializer, each from an int key, a content
 * object and false. Nineteen slots take the SlotLabels constant numbered like the slot, and all
 * twenty are assigned in slot order with none reassigned. Because everything is set inside one
 * static block, a failure while reading any content constant stops the whole class from
 * initializing.
 */
package app.chat4;

import kotlin.jvm.functions.Function3;

public abstract class SettingsComposables {
    /**
     * Each field is final and must be assigned exactly once in the static block. Java rejects a
     * new field without an assignment, and it also rejects a second assignment.
     */
    public static final R.a_2 SettingsSlot01;
    public static final R.a_2 SettingsSlot02;
    public static final R.a_2 SettingsSlot03;
    public static final R.a_2 SettingsSlot04;
    public static final R.a_2 SettingsSlot05;
    public static final R.a_2 SettingsSlot06;
    public static final R.a_2 SettingsSlot07;
    public static final R.a_2 SettingsSlot08;
    public static final R.a_2 SettingsSlot09;
    public static final R.a_2 SettingsSlot10;
    public static final R.a_2 SettingsSlot11;
    public static final R.a_2 SettingsSlot12;
    public static final R.a_2 SettingsSlot13;
    public static final R.a_2 SettingsSlot14;
    public static final R.a_2 SettingsSlot15;
    public static final R.a_2 SettingsSlot16;
    public static final R.a_2 SettingsSlot17;
    public static final R.a_2 SettingsSlot18;
    public static final R.a_2 SettingsSlot19;
    public static final R.a_2 SettingsSlot20;

    static {
        // Each slot follows the same pattern: read the matching SettingsSlotNNContent into a
        // local, then wrap it with the slot's own key and false. No two slots here share a key.
        Function3 slot01Content = SlotLabels.SettingsSlot01Content;
        SettingsSlot01 = new R.a_2(415895432, slot01Content, false);
        Function3 slot02Content = SlotLabels.SettingsSlot02Content;
        SettingsSlot02 = new R.a_2(756395456, slot02Content, false);
        Function3 slot03Content = SlotLabels.SettingsSlot03Content;
        SettingsSlot03 = new R.a_2(-2101666675, slot03Content, false);
        Function3 slot04Content = SlotLabels.SettingsSlot04Content;
        SettingsSlot04 = new R.a_2(1668301828, slot04Content, false);
        Function3 slot05Content = SlotLabels.SettingsSlot05Content;
        SettingsSlot05 = new R.a_2(-1012981843, slot05Content, false);
        Function3 slot06Content = SlotLabels.SettingsSlot06Content;
        SettingsSlot06 = new R.a_2(898880875, slot06Content, false);
        Function3 slot07Content = SlotLabels.SettingsSlot07Content;
        SettingsSlot07 = new R.a_2(-906817388, slot07Content, false);
        Function3 slot08Content = SlotLabels.SettingsSlot08Content;
        SettingsSlot08 = new R.a_2(-1042352037, slot08Content, false);
        Function3 slot09Content = SlotLabels.SettingsSlot09Content;
        SettingsSlot09 = new R.a_2(299920354, slot09Content, false);
        Function3 slot10Content = SlotLabels.SettingsSlot10Content;
        SettingsSlot10 = new R.a_2(-754880985, slot10Content, false);
        Function3 slot11Content = SlotLabels.SettingsSlot11Content;
        SettingsSlot11 = new R.a_2(138872272, slot11Content, false);
        Function3 slot12Content = SlotLabels.SettingsSlot12Content;
        SettingsSlot12 = new R.a_2(460089, slot12Content, false);
        Function3 slot13Content = SlotLabels.SettingsSlot13Content;
        SettingsSlot13 = new R.a_2(497039982, slot13Content, false);
        Function3 slot14Content = SlotLabels.SettingsSlot14Content;
        SettingsSlot14 = new R.a_2(-783512697, slot14Content, false);
        Function3 slot15Content = SlotLabels.SettingsSlot15Content;
        SettingsSlot15 = new R.a_2(-1876147899, slot15Content, false);
        Function3 slot16Content = SlotLabels.SettingsSlot16Content;
        SettingsSlot16 = new R.a_2(2081651822, slot16Content, false);
        Function3 slot17Content = SlotLabels.SettingsSlot17Content;
        SettingsSlot17 = new R.a_2(673925872, slot17Content, false);
        // Slot 18 is the only slot here whose content is a RelayDialogText rather than a
        // SlotLabels constant. It uses ShareAgentNotice, id 0, so changing what case 0 draws
        // changes this slot too.
        RelayDialogText shareAgentNotice = RelayDialogText.ShareAgentNotice;
        // Holds the same instance as RelayDialogText.ShareAgentNotice, not a copy of it.
        SettingsSlot18 = new R.a_2(-1140014346, shareAgentNotice, false);
        // Numbering resumes at 19, and no SettingsSlot18Content is read anywhere in this class.
        Function3 slot19Content = SlotLabels.SettingsSlot19Content;
        SettingsSlot19 = new R.a_2(1007077413, slot19Content, false);
        Function3 slot20Content = SlotLabels.SettingsSlot20Content;
        // SettingsSlot20 is the last assignment. An exception in any earlier step makes Java
        // report the whole class as failed to initialize, not just one slot.
        SettingsSlot20 = new R.a_2(1097137703, slot20Content, false);
    }
}
