package app.chat3;

/**
 * An event from the sync manager: Changed (a sync finished) or AuthLost (the key was refused).
 */
public interface SessionEvent {
}
