package app.chat4;

import R.a_2;

/* Label of the file browser's button that opens the remote session. */
public abstract class FilePickerLambdas {
    public static final a_2 actionButtonLabel = new a_2(1408514926, new LabelContent("Open session", 1), false);
}
