/*
 * Immutable description of one update: version name and code, release notes, download URL and byte
 * size, two SHA-256 strings, a minimum SDK and an optional published string. The download task
 * reads size to check a resumed Content-Range and to reject bodies longer than announced. Equality
 * compares all nine fields in declaration order.
 */
package app.update;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;



public final class UpdateInfo {
   public final String version;
   public final int versionCode;
   public final List notes;
   public final String url;
   /**
    * Expected total length in bytes. A resume from offset n must come back with the header "bytes
    * n-(size-1)/size".
    */
   public final long size;
   public final String sha256;
   public final String certSha256;
   public final int minSdk;
   /**
    * Only this field is treated as nullable by hashCode.
    */
   public final String published;

   public UpdateInfo(String version, int versionCode, List notes, String url, long size, String sha256, String certSha256, int minSdk, String published) {
      this.version = version;
      this.versionCode = versionCode;
      this.notes = notes;
      this.url = url;
      this.size = size;
      this.sha256 = sha256;
      this.certSha256 = certSha256;
      this.minSdk = minSdk;
      this.published = published;
   }

   public String toString() {
      return "UpdateInfo(version=" + this.version + ", versionCode=" + this.versionCode + ", notes=" + this.notes + ", url=" + this.url + ", size=" + this.size + ", sha256=" + this.sha256 + ", certSha256=" + this.certSha256 + ", minSdk=" + this.minSdk + ", published=" + this.published + ")";
   }

   public int hashCode() {
      // Feeds the fields to the helper calls in declaration order, each call given 31, and adds
      // published last.
      int hash = this.version.hashCode();
      int result = n.j_2.a(this.versionCode, hash * 31, 31);
      hash = this.notes.hashCode();
      hash = B.p_2.c(B.p_2.c(B.p_2.b(B.p_2.c((result + hash) * 31, 31, this.url), 31, this.size), 31, this.sha256), 31, this.certSha256);
      result = n.j_2.a(this.minSdk, hash, 31);
      String published = this.published;
      int publishedHash;
      // A null published contributes 0 instead of a hash.
      if (published == null) {
         publishedHash = 0;
      } else {
         publishedHash = published.hashCode();
      }

      return result + publishedHash;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UpdateInfo)) {
         return false;
      } else {
         UpdateInfo that = (UpdateInfo)other;
         if (!Intrinsics.areEqual(this.version, that.version)) {
            return false;
         } else if (this.versionCode != that.versionCode) {
            return false;
         } else if (!Intrinsics.areEqual(this.notes, that.notes)) {
            return false;
         } else if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
         } else if (this.size != that.size) {
            return false;
         } else if (!Intrinsics.areEqual(this.sha256, that.sha256)) {
            return false;
         } else if (!Intrinsics.areEqual(this.certSha256, that.certSha256)) {
            return false;
         } else if (this.minSdk != that.minSdk) {
            return false;
         } else if (!Intrinsics.areEqual(this.published, that.published)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
