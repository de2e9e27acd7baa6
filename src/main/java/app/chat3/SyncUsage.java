/*
 * Holds sync storage usage as an immutable value: bytes used, the byte quota and the number of
 * conversations. Equality, hashing and the string form compare or show all three fields, so two
 * usages are equal only when every count matches.
 */
package app.chat3;

/** Sync storage usage: bytes used, the byte quota and the conversation count. */
public final class SyncUsage {
	public final long bytes;
	public final long quotaBytes;
	public final int conversations;

	public SyncUsage(long bytes, long quotaBytes, int conversations) {
		this.bytes = bytes;
		this.quotaBytes = quotaBytes;
		this.conversations = conversations;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SyncUsage)) {
			return false;
		}
		SyncUsage syncUsage = (SyncUsage) obj;
		if (this.bytes != syncUsage.bytes) {
			return false;
		}
		if (this.quotaBytes != syncUsage.quotaBytes) {
			return false;
		}
		return this.conversations == syncUsage.conversations;
	}

	public final int hashCode() {
		// Folds bytes, then quotaBytes, with the 31 multiplier, then adds the conversation count.
		return Integer.hashCode(this.conversations) + B.p_2.b(Long.hashCode(this.bytes) * 31, 31, this.quotaBytes);
	}

	public final String toString() {
		return "SyncUsage(bytes=" + this.bytes + ", quotaBytes=" + this.quotaBytes + ", conversations=" + this.conversations + ")";
	}
}
