package app.chat2;

/**
 * A load state: ConnectedState (idle, nothing loaded yet), LoadingState, ReadyState(value) or FailedState(message).
 */
public interface ChatState {
}
