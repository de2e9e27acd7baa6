/*
 * The single wrapper is created once at class load, so every use shares it.
 */
package app.chat4;

import R.a_2;

/* Label of the Remove session dialog's confirm button (FilePickerContent 0). */
public abstract class FilePickerLambdas {
    public static final a_2 actionButtonLabel = new a_2(1408514926, new LabelContent("Remove", 1), false);
}
