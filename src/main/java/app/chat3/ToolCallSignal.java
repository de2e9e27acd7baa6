/*
 * Fieldless StreamEvent singleton; the private constructor leaves INSTANCE as the only object, so
 * callers can test for it by identity.
 */
package app.chat3;

/**
 * A stream chunk whose delta carries tool calls. The class has no fields, so one shared INSTANCE serves every caller.
 */
public final class ToolCallSignal implements StreamEvent {
    public static final ToolCallSignal INSTANCE = new ToolCallSignal();

    private ToolCallSignal() {
    }

    public final String toString() {
        return "ToolCallSignal";
    }
}
