/*
 * Immutable state marking that the update in info is being installed. equals and hashCode use only
 * info, and hashCode needs it non-null.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;

public final class Installing implements UpdateState {
   public final UpdateInfo info;

   public Installing(UpdateInfo info) {
      this.info = info;
   }

   public String toString() {
      return "Installing(info=" + this.info + ")";
   }

   public int hashCode() {
      return this.info.hashCode();
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Installing)) {
         return false;
      } else {
         Installing that = (Installing)other;
         return Intrinsics.areEqual(this.info, that.info);
      }
   }
}
