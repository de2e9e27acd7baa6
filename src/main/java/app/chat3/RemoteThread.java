/*
 * Value holding one thread's id, title, title time, model id, creation and update times and a
 * deleted flag, compared field by field.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteThread {
    public final String id;
    public final String title;
    public final long titleAt;
    public final String modelId;
    public final long createdAt;
    public final long updatedAt;
    public final boolean deleted;

    /**
     * Nothing is checked here for null, yet hashCode calls id.hashCode() directly, so id must be
     * non-null.
     */
    public RemoteThread(String id, String title, long titleAt, String modelId, long createdAt, long updatedAt, boolean deleted) {
        this.id = id;
        this.title = title;
        this.titleAt = titleAt;
        this.modelId = modelId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.deleted = deleted;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteThread)) {
            return false;
        }
        RemoteThread remoteThread = (RemoteThread) obj;
        // All seven fields take part, so two copies that differ only in deleted or titleAt are
        // unequal; the strings compare null-safely.
        return Intrinsics.areEqual(this.id, remoteThread.id) && Intrinsics.areEqual(this.title, remoteThread.title) && this.titleAt == remoteThread.titleAt && Intrinsics.areEqual(this.modelId, remoteThread.modelId) && this.createdAt == remoteThread.createdAt && this.updatedAt == remoteThread.updatedAt && this.deleted == remoteThread.deleted;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.deleted) + B.p_2.b(B.p_2.b(B.p_2.c(B.p_2.b(B.p_2.c(this.id.hashCode() * 31, 31, this.title), 31, this.titleAt), 31, this.modelId), 31, this.createdAt), 31, this.updatedAt);
    }

    @Override
    public String toString() {
        // Every field is printed, with the times shown as raw long values.
        return "RemoteThread(id=" + this.id + ", title=" + this.title + ", titleAt=" + this.titleAt + ", modelId=" + this.modelId + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", deleted=" + this.deleted + ")";
    }
}
