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
		Intrinsics.checkNotNullParameter(phase, "phase");
		this.enabled = enabled;
		this.phase = phase;
		this.lastSyncAt = lastSyncAt;
		this.message = message;
		this.usage = usage;
		this.waiting = waiting;
	}

	/**
	 * Each set bit in keep keeps the current value instead of the argument: 1 enabled, 4 lastSyncAt,
	 * 8 message, 0x10 usage, 0x20 waiting. phase has no bit and is always the argument, which
	 * must be non-null. For example, 0x3D keeps everything and replaces only phase.
	 */
	public static SyncStatus copy(SyncStatus status, boolean enabled, SyncState phase, long lastSyncAt, String message, SyncUsage usage, int waiting, int keep) {
		boolean newEnabled;
		long newLastSyncAt;
		String newMessage;
		SyncUsage newUsage;
		int newWaiting;
		if ((keep & 1) != 0) {
			newEnabled = status.enabled;
		} else {
			newEnabled = enabled;
		}
		if ((keep & 4) != 0) {
			newLastSyncAt = status.lastSyncAt;
		} else {
			newLastSyncAt = lastSyncAt;
		}
		if ((keep & 8) != 0) {
			newMessage = status.message;
		} else {
			newMessage = message;
		}
		if ((keep & 0x10) != 0) {
			newUsage = status.usage;
		} else {
			newUsage = usage;
		}
		if ((keep & 0x20) != 0) {
			newWaiting = status.waiting;
		} else {
			newWaiting = waiting;
		}
		status.getClass();
		Intrinsics.checkNotNullParameter(phase, "phase");
		return new SyncStatus(newEnabled, phase, newLastSyncAt, newMessage, newUsage, newWaiting);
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
		return "SyncState(enabled=" + this.enabled + ", phase=" + this.phase + ", lastSyncAt=" + this.lastSyncAt + ", message=" + this.message + ", usage=" + this.usage + ", waiting=" + this.waiting + ")";
	}
}
