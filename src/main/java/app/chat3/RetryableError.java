/*
 * Checked exception that only holds a ChatException; the implicit super() call sets no message, so
 * getMessage() returns null.
 */
package app.chat3;

/**
 * A stream failure that may be retried (no connection could be made, or the server marked the
 * error retryable). Like ErrorWrapper, the error travels in the public field cause, not in
 * Throwable's own cause.
 */
public final class RetryableError extends Exception {

    public final ChatException cause;

    public RetryableError(ChatException cause) {
        this.cause = cause;
    }
}
