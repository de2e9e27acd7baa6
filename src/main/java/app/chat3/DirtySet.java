/*
 * Pairs two lists, threads and messages, that a push sends. Equality and hash come from both
 * lists, so element order matters.
 */
package app.chat3;

import java.util.ArrayList;

/** The threads and messages a push should send. */
public final class DirtySet {
	public final ArrayList threads;
	public final ArrayList messages;

	public DirtySet(ArrayList threads, ArrayList messages) {
		this.threads = threads;
		this.messages = messages;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof DirtySet)) {
			return false;
		}
		DirtySet dirtySet = (DirtySet) obj;
		if (!this.threads.equals(dirtySet.threads)) {
			return false;
		}
		if (!this.messages.equals(dirtySet.messages)) {
			return false;
		}
		return true;
	}

	public final int hashCode() {
		// Uses the usual 31 multiplier, so two sets holding the same lists always hash alike.
		return this.messages.hashCode() + (this.threads.hashCode() * 31);
	}

	public final String toString() {
		return "DirtySet(threads=" + this.threads + ", messages=" + this.messages + ")";
	}
}
