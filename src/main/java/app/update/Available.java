/*
 * Immutable update state holding the UpdateInfo of an available update. Its equality and hash come
 * only from info.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;

public final class Available implements UpdateState {
   public final UpdateInfo info;

   public Available(UpdateInfo info) {
      this.info = info;
   }

   public String toString() {
      return "Available(info=" + this.info + ")";
   }

   /**
    * info is dereferenced here, so it must be non-null. Failed, by contrast, hashes a null info as
    * 0.
    */
   public int hashCode() {
      return this.info.hashCode();
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Available)) {
         return false;
      } else {
         Available that = (Available)other;
         return Intrinsics.areEqual(this.info, that.info);
      }
   }
}
