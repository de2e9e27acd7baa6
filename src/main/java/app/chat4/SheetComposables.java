/*
 * Builds nine static R.a_2 values. Eight sheet slots are set in the static block, each pairing a
 * key with SlotLabels or RelayDialogText content and false. The ninth is refreshLabel, which wraps
 * a new LabelContent built from "Refresh" and 1.
 */
package app.chat4;

import kotlin.jvm.functions.Function3;

/**
 * Slots 03, 04, 07 and 08 draw PictureLabel, ClipLabel, RemoveImagineConfirm and
 * RemoveGalleryNotice. The other slots use SlotLabels.
 */
public abstract class SheetComposables {
    /**
     * Java runs refreshLabel's initializer before the static block because it appears first in the
     * source. It is the only field here built around a newly created content object rather than a
     * shared constant.
     */
    public static final R.a_2 SheetSlot01;
    public static final R.a_2 SheetSlot02;
    public static final R.a_2 SheetSlot03;
    public static final R.a_2 SheetSlot04;
    public static final R.a_2 SheetSlot05;
    public static final R.a_2 SheetSlot06;
    public static final R.a_2 SheetSlot07;
    public static final R.a_2 SheetSlot08;
    /** The label of the gallery's refresh chip. */
    public static final R.a_2 refreshLabel = new R.a_2(-706347470, new LabelContent("Refresh", 1), false);

    static {
        Function3 slot01Content = SlotLabels.SheetSlot01Content;
        SheetSlot01 = new R.a_2(-175056270, slot01Content, false);
        Function3 slot02Content = SlotLabels.SheetSlot02Content;
        SheetSlot02 = new R.a_2(1278952346, slot02Content, false);
        RelayDialogText pictureLabel = RelayDialogText.PictureLabel;
        // PictureLabel and ClipLabel are ids 5 and 6, and SheetSlot07 and SheetSlot08 below use
        // ids 7 and 8.
        SheetSlot03 = new R.a_2(-1861046320, pictureLabel, false);
        RelayDialogText clipLabel = RelayDialogText.ClipLabel;
        SheetSlot04 = new R.a_2(837835015, clipLabel, false);
        Function3 slot05Content = SlotLabels.SheetSlot05Content;
        SheetSlot05 = new R.a_2(1728738417, slot05Content, false);
        Function3 slot06Content = SlotLabels.SheetSlot06Content;
        SheetSlot06 = new R.a_2(-1917636109, slot06Content, false);
        RelayDialogText removeImagineConfirm = RelayDialogText.RemoveImagineConfirm;
        SheetSlot07 = new R.a_2(1360582712, removeImagineConfirm, false);
        RelayDialogText removeGalleryNotice = RelayDialogText.RemoveGalleryNotice;
        SheetSlot08 = new R.a_2(-462604551, removeGalleryNotice, false);
    }
}
