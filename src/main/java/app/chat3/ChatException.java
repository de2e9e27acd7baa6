/*
 * An IOException that adds an ErrorKind and an integer code; the two-argument constructor sets
 * code to 0.
 */
package app.chat3;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Client I/O failure with an error kind and a code.
 */
public final class ChatException extends IOException {

    /**
     * This public field is separate from Throwable.getCause(), which stays null because super
     * receives only the message.
     */
    public final ErrorKind cause;

    public final String message;

    public final int code;

    public ChatException(ErrorKind cause, String message) {
        this(cause, message, 0);
    }

    public ChatException(ErrorKind cause, String message, int code) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
        this.cause = cause;
        this.message = message;
        this.code = code;
    }

    public final String getMessage() {
        return this.message;
    }
}
