/*
 * Value holding a notification's id, title and message, compared on all three.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;

public final class RewardNotification {
    public final String id;
    public final String title;
    public final String message;

    /**
     * Nothing is checked here, but hashCode calls id.hashCode() and message.hashCode(), so those
     * two must be non-null.
     */
    public RewardNotification(String id, String title, String message) {
        this.id = id;
        this.title = title;
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RewardNotification)) {
            return false;
        }
        RewardNotification rewardNotification = (RewardNotification) obj;
        // The comparison is null-safe for all three strings.
        return Intrinsics.areEqual(this.id, rewardNotification.id) && Intrinsics.areEqual(this.title, rewardNotification.title) && Intrinsics.areEqual(this.message, rewardNotification.message);
    }

    @Override
    public int hashCode() {
        return this.message.hashCode() + B.p_2.c(this.id.hashCode() * 31, 31, this.title);
    }

    @Override
    public String toString() {
        // The labels for id, title and message are appended in declaration order.
        StringBuilder builder = new StringBuilder("RewardNotification(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", message=");
        return B.p_2.k(builder, this.message, ")");
    }
}
