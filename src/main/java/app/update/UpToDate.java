/*
 * Published by the feed check when nothing newer runs on this device; that check then clears
 * stored downloads.
 */
package app.update;

/**
 * The feed offers nothing newer than the installed version. Compared by equality with its single instance.
 */
public final class UpToDate implements UpdateState {
   public static final UpToDate instance = new UpToDate();

   private UpToDate() {
   }

   public String toString() {
      return "UpToDate";
   }
}
