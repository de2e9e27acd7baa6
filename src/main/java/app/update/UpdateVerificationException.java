/*
 * As an IOException, a failed update check travels the same paths as I/O failures, carrying only
 * its message.
 */
package app.update;

import java.io.IOException;

/**
 * An update feed or file that failed one of the update checks. The message is shown to the user.
 */
public final class UpdateVerificationException extends IOException {
   public UpdateVerificationException(String message) {
      super(message);
   }
}
