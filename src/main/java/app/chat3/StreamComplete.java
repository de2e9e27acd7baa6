/*
 * Fieldless StreamEvent singleton; the private constructor leaves INSTANCE as the only object, so
 * callers can test for it by identity.
 */
package app.chat3;

/**
 * The stream's end marker (`data: [DONE]`): the reply is complete. The class has no fields, so one shared INSTANCE serves every caller.
 */
public final class StreamComplete implements StreamEvent {
    public static final StreamComplete INSTANCE = new StreamComplete();

    private StreamComplete() {
    }

    public final String toString() {
        return "StreamComplete";
    }
}
