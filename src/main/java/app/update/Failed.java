/*
 * Immutable failure state that carries an error message and, optionally, the UpdateInfo it
 * concerns. Equality compares both fields.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;

public final class Failed implements UpdateState {
   public final String message;
   public final UpdateInfo info;

   public Failed(String message, UpdateInfo info) {
      this.message = message;
      this.info = info;
   }

   public String toString() {
      return "Failed(message=" + this.message + ", info=" + this.info + ")";
   }

   public int hashCode() {
      // message is dereferenced, so it must be non-null. info may be null and then adds 0, so a
      // Failed with message "x" and no info hashes to "x".hashCode()*31.
      int messageHash = this.message.hashCode();
      UpdateInfo info = this.info;
      int infoHash;
      if (info == null) {
         infoHash = 0;
      } else {
         infoHash = info.hashCode();
      }

      return messageHash * 31 + infoHash;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Failed)) {
         return false;
      } else {
         Failed that = (Failed)other;
         if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.info, that.info);
         }
      }
   }
}
