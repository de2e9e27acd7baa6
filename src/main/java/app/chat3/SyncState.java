package app.chat3;

/**
 * State of the sync process.
 */
public enum SyncState {
    /**
     * Declaration order fixes ordinal() and values() order, so reordering changes both.
     */
    Off,
    Idle,
    Syncing,
    Waiting,
    Error,
}
