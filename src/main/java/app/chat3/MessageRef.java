/*
 * Immutable key that names one message by its thread id and uid. Two refs are equal only when both
 * strings match, and the hash combines the same two fields.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;

public final class MessageRef {
    public final String threadId;
    public final String uid;

    public MessageRef(String threadId, String uid) {
        this.threadId = threadId;
        this.uid = uid;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageRef)) {
            return false;
        }
        MessageRef messageRef = (MessageRef) other;
        if (!Intrinsics.areEqual(this.threadId, messageRef.threadId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uid, messageRef.uid)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Both fields are dereferenced, so hashing needs non-null threadId and uid, although
        // equals itself tolerates nulls through Intrinsics.areEqual.
        return (this.threadId.hashCode() * 31) + this.uid.hashCode();
    }

    public final String toString() {
        return "MsgRef(threadId=" + this.threadId + ", uid=" + this.uid + ")";
    }
}
