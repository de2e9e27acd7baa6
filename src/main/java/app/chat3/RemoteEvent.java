/*
 * Holds one remote event: its id and kind, three long counters (ordinal, sequence, timestamp) and
 * the raw JSON body. string reads a body field as text with an empty-string default, and
 * component6 returns the body object itself.
 */
package app.chat3;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Remote event with its JSON body.
 */
public final class RemoteEvent {

    public final String eventId;

    public final String eventKind;

    public final long ordinal;

    public final long sequence;

    public final long timestamp;

    public final JSONObject body;

    public RemoteEvent(String eventId, String eventKind, long ordinal, long sequence, long timestamp, JSONObject body) {
        this.eventId = eventId;
        this.eventKind = eventKind;
        this.ordinal = ordinal;
        this.sequence = sequence;
        this.timestamp = timestamp;
        this.body = body;
    }

    public final JSONObject component6() {
        return this.body;
    }

    public final String string(String field) {
        // A missing field yields "" rather than null, so callers can test for emptiness without a
        // null check; non-string values come back converted to text.
        return this.body.optString(field, "");
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RemoteEvent)) {
            return false;
        }
        RemoteEvent other = (RemoteEvent) o;
        if (!Intrinsics.areEqual(this.eventId, other.eventId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventKind, other.eventKind)) {
            return false;
        }
        if (this.ordinal != other.ordinal) {
            return false;
        }
        if (this.sequence != other.sequence) {
            return false;
        }
        if (this.timestamp != other.timestamp) {
            return false;
        }
        // JSONObject does not override equals, so two events match here only when they share the
        // same body instance, even if the JSON content is identical.
        if (!Intrinsics.areEqual(this.body, other.body)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // body's hash is identity-based for the same reason, which keeps hashCode consistent with
        // equals.
        return this.body.hashCode() + B.p_2.b(B.p_2.b(B.p_2.b(B.p_2.c(this.eventId.hashCode() * 31, 31, this.eventKind), 31, this.ordinal), 31, this.sequence), 31, this.timestamp);
    }

    public final String toString() {
        return "RemoteEvent(id=" + this.eventId + ", kind=" + this.eventKind + ", ord=" + this.ordinal + ", seq=" + this.sequence + ", at=" + this.timestamp + ", body=" + this.body + ")";
    }
}
