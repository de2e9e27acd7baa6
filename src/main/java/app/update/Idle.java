/*
 * The state a new UpdateManager starts in, before refresh publishes anything else.
 */
package app.update;

/**
 * No check has run yet. Compared by equality with its single instance.
 */
public final class Idle implements UpdateState {
   public static final Idle instance = new Idle();

   private Idle() {
   }

   public String toString() {
      return "Idle";
   }
}
