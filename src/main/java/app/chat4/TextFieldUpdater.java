package app.chat4;

import android.widget.VideoView;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

/**
 * Each mode writes field input into one holder. Modes differ only in the length cap or, in mode 9,
 * the digit filter. Mode 6 instead stops a video and clears the holder.
 */
public final class TextFieldUpdater implements Function1 {
    public final int mode;
    public final J.c0_2 stateHolder;

    public TextFieldUpdater(J.c0_2 stateHolder, int mode) {
        this.mode = mode;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            switch (mode) {
                case 0:
                    {
                        String text = (String) value;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                        // Capped by q0 at 8000 characters, in the same way the digit case caps at
                        // 8.
                        String truncated = StringsKt.take(text, 8000);
                        stateHolder.setValue(truncated);
                        return kotlin.Unit.INSTANCE;
                    }
                case 1:
                    {
                        String text = (String) value;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                        // Capped at 80 characters.
                        String truncated = StringsKt.take(text, 80);
                        stateHolder.setValue(truncated);
                        return kotlin.Unit.INSTANCE;
                    }
                case 2:
                    {
                        String text = (String) value;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                        // Capped at 12000 characters.
                        String truncated = StringsKt.take(text, 12000);
                        stateHolder.setValue(truncated);
                        return kotlin.Unit.INSTANCE;
                    }
                case 3:
                    {
                        String text = (String) value;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                        // No cap here. Modes 3, 4, 5, 7, 8, 10 and 14 all store the text as typed.
                        stateHolder.setValue(text);
                        return kotlin.Unit.INSTANCE;
                    }
                case 4:
                    {
                        String text = (String) value;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                        stateHolder.setValue(text);
                        return kotlin.Unit.INSTANCE;
                    }
                case 5:
                    {
                        String text = (String) value;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                        stateHolder.setValue(text);
                        return kotlin.Unit.INSTANCE;
                    }
                case 6:
                    {
                        VideoView view = (VideoView) value;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                        // Playback stops before the holder is cleared, so the view does not keep
                        // playing after it is dropped.
                        view.stopPlayback();
                        stateHolder.setValue(null);
                        return kotlin.Unit.INSTANCE;
                    }
                case 7:
                    {
                        String text = (String) value;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                        stateHolder.setValue(text);
                        return kotlin.Unit.INSTANCE;
                    }
                case 8:
                    {
                        String text = (String) value;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                        stateHolder.setValue(text);
                        return kotlin.Unit.INSTANCE;
                    }
                case 9:
                    {
                        // Keep digits only, at most 8.
                        String text = (String) value;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                        StringBuilder digits = new StringBuilder();
                        int length = text.length();
                        for (int i = 0; i < length; i++) {
                            char charAt = text.charAt(i);
                            // isDigit also accepts non-ASCII digits such as Arabic-Indic ones, so
                            // they pass this filter.
                            if (Character.isDigit(charAt)) {
                                ((Appendable) digits).append(charAt);
                            }
                        }
                        String digitsOnly = digits.toString();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(digitsOnly, "toString(...)");
                        // Filtering happens before capping, so eight digits are kept. For example,
                        // "12-34-56-78-90" becomes "12345678".
                        String truncated = StringsKt.take(digitsOnly, 8);
                        stateHolder.setValue(truncated);
                        return kotlin.Unit.INSTANCE;
                    }
                case 10:
                    {
                        String text = (String) value;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                        stateHolder.setValue(text);
                        return kotlin.Unit.INSTANCE;
                    }
                case 11:
                    {
                        String text = (String) value;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                        // Capped at 50000 characters.
                        String truncated = StringsKt.take(text, 50000);
                        stateHolder.setValue(truncated);
                        return kotlin.Unit.INSTANCE;
                    }
                case 12:
                    {
                        String text = (String) value;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                        // Capped at 80 characters, the same as mode 1.
                        String truncated = StringsKt.take(text, 80);
                        stateHolder.setValue(truncated);
                        return kotlin.Unit.INSTANCE;
                    }
                case 13:
                    {
                        String text = (String) value;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                        // Capped at 2000 characters.
                        String truncated = StringsKt.take(text, 2000);
                        stateHolder.setValue(truncated);
                        return kotlin.Unit.INSTANCE;
                    }
                case 14:
                    {
                        String text = (String) value;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                        stateHolder.setValue(text);
                        return kotlin.Unit.INSTANCE;
                    }
                default:
                    {
                        String text = (String) value;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                        // Capped at 100 characters for every mode above 14.
                        String truncated = StringsKt.take(text, 100);
                        stateHolder.setValue(truncated);
                        return kotlin.Unit.INSTANCE;
                    }
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Erasure makes the cast unchecked, so checked exceptions leave invoke unchanged and
     * unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
