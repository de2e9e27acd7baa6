/*
 * One shared marker object that refresh publishes just before starting the feed check job.
 */
package app.update;

/**
 * The feed is being fetched and verified. Compared by equality with its single instance.
 */
public final class Checking implements UpdateState {
   public static final Checking instance = new Checking();

   private Checking() {
   }

   public String toString() {
      return "Checking";
   }
}
