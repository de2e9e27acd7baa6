/*
 * Immutable state holding the UpdateInfo of an update that waits on a permission. Equality and
 * hash use info alone.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;

public final class NeedsPermission implements UpdateState {
   public final UpdateInfo info;

   public NeedsPermission(UpdateInfo info) {
      this.info = info;
   }

   public String toString() {
      return "NeedsPermission(info=" + this.info + ")";
   }

   public int hashCode() {
      // Throws if info is null, since info is dereferenced.
      return this.info.hashCode();
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NeedsPermission)) {
         return false;
      } else {
         NeedsPermission that = (NeedsPermission)other;
         return Intrinsics.areEqual(this.info, that.info);
      }
   }
}
