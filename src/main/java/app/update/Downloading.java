/*
 * Immutable update state that pairs the UpdateInfo being downloaded with a byte count. Two
 * instances are equal only when both info and bytes match.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;

public final class Downloading implements UpdateState {
   public final UpdateInfo info;
   public final long bytes;

   public Downloading(UpdateInfo info, long bytes) {
      this.info = info;
      this.bytes = bytes;
   }

   public String toString() {
      return "Downloading(info=" + this.info + ", bytes=" + this.bytes + ")";
   }

   public int hashCode() {
      // Combines info's hash with Long.hashCode of the count. For example, info hash 7 and bytes
      // 10 give 7*31+10 = 227.
      return this.info.hashCode() * 31 + Long.hashCode(this.bytes);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Downloading)) {
         return false;
      } else {
         Downloading that = (Downloading)other;
         if (!Intrinsics.areEqual(this.info, that.info)) {
            return false;
         } else {
            return this.bytes == that.bytes;
         }
      }
   }
}
