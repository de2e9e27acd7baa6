/*
 * Immutable status value whose six final fields are all set by the full constructor and all take
 * part in equals and hashCode; a change means building a new instance, for example through the
 * static copy and its keep-mask.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;

/** Sync status shown in the UI: phase, last sync time, message, usage and waiting count. */
public final class SyncStatus {
	public final String message;
	public final SyncState phase;
	public final boolean enabled;
	public final int waiting;
	public final long lastSyncAt;
	public final SyncUsage usage;

	/**
	 * Defaults are lastSyncAt 0, no message, no usage and waiting 0.
	 */
	public SyncStatus(boolean enabled, SyncState phase) {
		this(enabled, phase, 0L, null, null, 0);
	}

	public SyncStatus(boolean enabled, SyncState phase, long lastSyncAt, String message, SyncUsage usage, int waiting) {
		// Only phase is checked; message and usage may be null, and the other fields are
		// primitives.
		Intrinsics.checkNotNullParameter(phase, "phase");
		this.enabled = enabled;
		this.phase = phase;
		this.lastSyncAt = lastSyncAt;
		this.message = message;
		this.usage = usage;
		this.waiting = waiting;
	}

	/**
	 * Each set bit in i2 keeps the current value instead of the argument: 1 enabled, 4 lastSyncAt,
	 * 8 message, 0x10 usage, 0x20 waiting. phase has no bit and always comes from syncState, which
	 * must be non-null. For example, 0x3D keeps everything and replaces only phase.
	 */
	public static SyncStatus copy(SyncStatus syncState2, boolean z, SyncState syncState, long j, String str, SyncUsage syncUsage, int i, int i2) {
		boolean z2;
		long j2;
		String str2;
		SyncUsage syncUsage2;
		int i3;
		// Example: mask 0 takes every argument, while 0x21 keeps enabled and waiting and takes
		// lastSyncAt, message and usage from the arguments.
		if ((i2 & 1) != 0) {
			z2 = syncState2.enabled;
		} else {
			z2 = z;
		}
		if ((i2 & 4) != 0) {
			j2 = syncState2.lastSyncAt;
		} else {
			j2 = j;
		}
		if ((i2 & 8) != 0) {
			str2 = syncState2.message;
		} else {
			str2 = str;
		}
		if ((i2 & 0x10) != 0) {
			syncUsage2 = syncState2.usage;
		} else {
			syncUsage2 = syncUsage;
		}
		if ((i2 & 0x20) != 0) {
			i3 = syncState2.waiting;
		} else {
			i3 = i;
		}
		// Throws NullPointerException for a null source status; a set mask bit would already have
		// read the source and failed earlier.
		syncState2.getClass();
		Intrinsics.checkNotNullParameter(syncState, "phase");
		// The result always goes through the full constructor, so copy enforces the same phase
		// rule.
		return new SyncStatus(z2, syncState, j2, str2, syncUsage2, i3);
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SyncStatus)) {
			return false;
		}
		SyncStatus other = (SyncStatus) obj;
		if (this.enabled != other.enabled) {
			return false;
		}
		// phase is compared by reference, not with equals.
		if (this.phase != other.phase) {
			return false;
		}
		if (this.lastSyncAt != other.lastSyncAt) {
			return false;
		}
		if (!Intrinsics.areEqual(this.message, other.message)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.usage, other.usage)) {
			return false;
		}
		return this.waiting == other.waiting;
	}

	/**
	 * Hashes the same fields as equals, in the same order. A null message or usage adds 0. Update
	 * both methods together.
	 */
	public final int hashCode() {
		int phaseHash = (this.phase.hashCode() + (Boolean.hashCode(this.enabled) * 31)) * 31;
		long j = this.lastSyncAt;
		int messageHash = (B.p_2.b(phaseHash, 31, j) + (this.message == null ? 0 : this.message.hashCode())) * 31;
		SyncUsage syncUsage = this.usage;
		return Integer.hashCode(this.waiting) + ((messageHash + (syncUsage != null ? syncUsage.hashCode() : 0)) * 31);
	}

	public final String toString() {
		// The text begins with "SyncState(", so it does not match the class name.
		return "SyncState(enabled=" + this.enabled + ", phase=" + this.phase + ", lastSyncAt=" + this.lastSyncAt + ", message=" + this.message + ", usage=" + this.usage + ", waiting=" + this.waiting + ")";
	}
}
