/*
 * Fieldless StreamEvent singleton; the private constructor leaves INSTANCE as the only object, so
 * callers can test for it by identity.
 */
package app.chat3;

/**
 * A stream chunk that carries no part the reader uses (a role-only or empty delta). The class has no fields, so one shared INSTANCE serves every caller.
 */
public final class StreamDone implements StreamEvent {
    public static final StreamDone INSTANCE = new StreamDone();

    private StreamDone() {
    }

    public final String toString() {
        return "StreamDone";
    }
}
