package app.chat3;

/**
 * One part of a streamed chat reply: text, reasoning, retry status, usage, routing, finish or
 * failure.
 */
public interface StreamEvent {
}
