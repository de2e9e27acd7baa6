/*
 * A checked exception that carries a ChatException together with a StreamResult, so code catching
 * it gets both.
 */
package app.chat3;

public final class ErrorWrapper extends Exception {

    public final ChatException cause;
    public final StreamResult error;

    public ErrorWrapper(ChatException cause, StreamResult error) {
        this.cause = cause;
        this.error = error;
    }
}
