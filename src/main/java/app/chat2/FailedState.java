/*
 * Failed chat state carrying a message. Equality and the hash depend only on that message, and
 * toString gives Failed(message=...).
 */
package app.chat2;

import kotlin.jvm.internal.Intrinsics;

public final class FailedState implements ChatState {
	public final String message;

	public FailedState(String message) {
		this.message = message;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof FailedState)) {
			return false;
		}
		FailedState state = (FailedState) other;
		// areEqual also treats two null messages as equal.
		if (!Intrinsics.areEqual(this.message, state.message)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return this.message.hashCode();
	}

	@Override
	public final String toString() {
		return B.p_2.k(new StringBuilder("Failed(message="), this.message, ")");
	}
}
