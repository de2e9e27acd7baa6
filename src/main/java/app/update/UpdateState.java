package app.update;

/**
 * What the updater is doing. Idle, Checking and UpToDate are single instances; the other kinds
 * carry the update they concern.
 */
public interface UpdateState {
}
