/*
 * Value object marking one message by thread, uid, version and digest, equal only when all four
 * match.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;

public final class MessageMark {
    public final String threadId;
    public final String uid;
    public final long version;
    public final String digest;

    /**
     * Arguments come as version, threadId, uid, digest, an order unlike the fields, so callers
     * must not swap the strings; only digest is null-checked.
     */
    public MessageMark(long version, String threadId, String uid, String digest) {
        Intrinsics.checkNotNullParameter(digest, "digest");
        this.threadId = threadId;
        this.uid = uid;
        this.version = version;
        this.digest = digest;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessageMark)) return false;
        MessageMark mark = (MessageMark) other;
        if (!Intrinsics.areEqual(this.threadId, mark.threadId)) return false;
        if (!Intrinsics.areEqual(this.uid, mark.uid)) return false;
        if (this.version != mark.version) return false;
        return Intrinsics.areEqual(this.digest, mark.digest);
    }

    public final int hashCode() {
        // threadId.hashCode is called directly, so a null threadId makes hashCode throw, while
        // digest is already non-null from the constructor.
        int result = B.p_2.b(B.p_2.c(this.threadId.hashCode() * 31, 31, this.uid), 31, this.version);
        return this.digest.hashCode() + result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("MessageMark(threadId=");
        builder.append(this.threadId);
        builder.append(", uid=");
        builder.append(this.uid);
        // Version is printed under the shorter key ver.
        builder.append(", ver=");
        builder.append(this.version);
        builder.append(", digest=");
        builder.append(this.digest);
        builder.append(')');
        return builder.toString();
    }
}
