/*
 * Ready chat state wrapping any value, null allowed. Two states are equal when their values are
 * equal, and toString gives Ready(value=...).
 */
package app.chat2;

import kotlin.jvm.internal.Intrinsics;

public final class ReadyState implements ChatState {
	public final Object value;

	public ReadyState(Object value) {
		this.value = value;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ReadyState)) {
			return false;
		}
		ReadyState state = (ReadyState) other;
		if (!Intrinsics.areEqual(this.value, state.value)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		Object value = this.value;
		// A null value hashes to 0, so two states holding null are equal and share that hash.
		if (value == null) {
			return 0;
		}
		return value.hashCode();
	}

	@Override
	public final String toString() {
		return "Ready(value=" + this.value + ")";
	}
}
