/*
 * Describes one remote device as an immutable value: identity (deviceId, deviceName, platform),
 * presence (online, lastSeenAt), activeSessions, a protocol number and whether pairing is offered.
 * Equality covers all eight fields, so a change in presence alone makes two snapshots of the same
 * device unequal.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;


/**
 * Remote device with presence and session details.
 */
public final class RemoteDevice {

    public final String deviceId;

    public final String deviceName;

    public final String platform;

    public final boolean online;

    public final long lastSeenAt;

    public final int activeSessions;

    public final int protocol;

    public final boolean pairingAvailable;

    public RemoteDevice(String deviceId, String deviceName, String platform, boolean online, long lastSeenAt, int activeSessions, int protocol, boolean pairingAvailable) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.platform = platform;
        this.online = online;
        this.lastSeenAt = lastSeenAt;
        this.activeSessions = activeSessions;
        this.protocol = protocol;
        this.pairingAvailable = pairingAvailable;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RemoteDevice)) {
            return false;
        }
        RemoteDevice other = (RemoteDevice) o;
        // Strings compare null-safely here, but hashCode calls deviceId.hashCode() directly, so
        // deviceId must be non-null for the object to be hashed.
        if (!Intrinsics.areEqual(this.deviceId, other.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceName, other.deviceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platform, other.platform)) {
            return false;
        }
        // Primitive fields compare with !=, so for example lastSeenAt values that differ by one
        // already make the devices unequal.
        if (this.online != other.online) {
            return false;
        }
        if (this.lastSeenAt != other.lastSeenAt) {
            return false;
        }
        if (this.activeSessions != other.activeSessions) {
            return false;
        }
        if (this.protocol != other.protocol) {
            return false;
        }
        if (this.pairingAvailable != other.pairingAvailable) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hash = B.p_2.b(B.p_2.d(B.p_2.c(B.p_2.c(this.deviceId.hashCode() * 31, 31, this.deviceName), 31, this.platform), 31, this.online), 31, this.lastSeenAt);
        int withSessions = n.j_2.a(this.activeSessions, hash, 31);
        int withProtocol = n.j_2.a(this.protocol, withSessions, 31);
        // pairingAvailable is added last without a further multiply; Boolean.hashCode gives 1231
        // for true and 1237 for false.
        return Boolean.hashCode(this.pairingAvailable) + withProtocol;
    }

    public final String toString() {
        // deviceId and deviceName appear as id and name in this text, which matters when matching
        // log lines to fields.
        return "RemoteDevice(id=" + this.deviceId + ", name=" + this.deviceName + ", platform=" + this.platform + ", online=" + this.online + ", lastSeenAt=" + this.lastSeenAt + ", activeSessions=" + this.activeSessions + ", protocol=" + this.protocol + ", pairingAvailable=" + this.pairingAvailable + ")";
    }
}
