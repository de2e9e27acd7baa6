/*
 * Immutable row for the thread list, with every field fixed by the constructor; equals and
 * hashCode are not overridden, so two instances with the same values are still distinct.
 */
package app.chat3;

/**
 * One stored chat thread as the thread list shows it: id, title, model, last update time and
 * whether it is pinned.
 */
public final class ConversationInfo {
    public final String id;
    public final String title;
    public final String model;
    public final long updatedAt;
    public final boolean pinned;

    public ConversationInfo(String id, String title, String model, long updatedAt, boolean pinned) {
        this.id = id;
        this.title = title;
        this.model = model;
        this.updatedAt = updatedAt;
        this.pinned = pinned;
    }
}
