/*
 * Immutable state marking the update in info as ready. equals and hashCode use only info, and
 * hashCode needs it non-null.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;

public final class Ready implements UpdateState {
   public final UpdateInfo info;

   public Ready(UpdateInfo info) {
      this.info = info;
   }

   public String toString() {
      return "Ready(info=" + this.info + ")";
   }

   public int hashCode() {
      return this.info.hashCode();
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Ready)) {
         return false;
      } else {
         Ready that = (Ready)other;
         return Intrinsics.areEqual(this.info, that.info);
      }
   }
}
