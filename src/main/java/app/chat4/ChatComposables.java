/*
 * The single wrapper is built once at class load and shared by every use.
 */
package app.chat4;

import R.a_2;

/* Label of the model list's retry button, shown when the models failed to load. */
public abstract class ChatComposables {
    public static final a_2 modelsButtonContent = new a_2(-2056441215, new LabelContent("Retry", 1), false);
}
