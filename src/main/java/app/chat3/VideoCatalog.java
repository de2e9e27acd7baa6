/*
 * Immutable value holding an availability flag, a VideoUsage and a models list, with structural
 * equals, hashCode and toString.
 */
package app.chat3;

import java.util.ArrayList;

public final class VideoCatalog {
    public final boolean available;
    public final VideoUsage usage;
    public final ArrayList models;

    public VideoCatalog(boolean available, VideoUsage usage, ArrayList models) {
        this.available = available;
        this.usage = usage;
        this.models = models;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof VideoCatalog)) return false;
        VideoCatalog other = (VideoCatalog) obj;
        if (this.available != other.available) return false;
        // usage and models are dereferenced here and in hashCode, so both must be non-null;
        // ArrayList equality compares elements one by one in order.
        if (!this.usage.equals(other.usage)) return false;
        return this.models.equals(other.models);
    }

    public final int hashCode() {
        // Computes (Boolean.hashCode(available) * 31 + usage hash) * 31 + models hash; with
        // available true the start is 1231 * 31 = 38161.
        return this.models.hashCode() + ((this.usage.hashCode() + (Boolean.hashCode(this.available) * 31)) * 31);
    }

    public final String toString() {
        return "VideoCatalog(available=" + this.available + ", usage=" + this.usage + ", models=" + this.models + ")";
    }
}
