/*
 * Value object for video quota counts, equal when used, limit and remaining all match; remaining
 * is stored as given, not computed from the other two.
 */
package app.chat3;

public final class VideoUsage {
    public final int used;
    public final int limit;
    public final int remaining;

    public VideoUsage(int used, int limit, int remaining) {
        this.used = used;
        this.limit = limit;
        this.remaining = remaining;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoUsage)) return false;
        VideoUsage usage = (VideoUsage) other;
        if (this.used != usage.used) return false;
        if (this.limit != usage.limit) return false;
        return this.remaining == usage.remaining;
    }

    public final int hashCode() {
        int result = Integer.hashCode(this.used) * 31;
        result = n.j_2.a(this.limit, result, 31);
        return Integer.hashCode(this.remaining) + result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("VideoUsage(used=");
        builder.append(this.used);
        builder.append(", limit=");
        builder.append(this.limit);
        builder.append(", remaining=");
        // Integer.toString with radix 10 prints the same digits append(int) would, so 3 becomes
        // "3".
        builder.append((Object) Integer.toString(this.remaining, 10));
        builder.append(')');
        return builder.toString();
    }
}
