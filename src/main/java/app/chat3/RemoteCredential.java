/*
 * Value holding a remote credential id, its token and an expiry value; instances are equal only
 * when all three match.
 */
package app.chat3;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteCredential {
    public final String credentialId;
    /**
     * Kept as a raw long; this class never compares it with the current time.
     */
    public final long expiresAt;
    public final String token;

    /**
     * The arguments are id, token, expiry; credentialId must be non-null, because hashCode calls
     * its hashCode directly.
     */
    public RemoteCredential(String credentialId, String token, long expiresAt) {
        this.credentialId = credentialId;
        this.token = token;
        this.expiresAt = expiresAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteCredential)) {
            return false;
        }
        RemoteCredential remoteCredential = (RemoteCredential) obj;
        return Intrinsics.areEqual(this.credentialId, remoteCredential.credentialId) && Intrinsics.areEqual(this.token, remoteCredential.token) && this.expiresAt == remoteCredential.expiresAt;
    }

    @Override
    public final int hashCode() {
        int c = B.p_2.c(this.credentialId.hashCode() * 31, 31, this.token);
        return Long.hashCode(this.expiresAt) + c;
    }

    @Override
    public final String toString() {
        String str = this.credentialId;
        String str2 = this.token;
        long j = this.expiresAt;
        // The id is printed under the label "id", not "credentialId".
        StringBuilder stringBuilder = new StringBuilder("RemoteCredential(id=");
        stringBuilder.append(str);
        stringBuilder.append(", token=");
        stringBuilder.append(str2);
        stringBuilder.append(", expiresAt=");
        stringBuilder.append(j);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
