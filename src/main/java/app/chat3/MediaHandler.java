/*
 * Bundles five Function1 callbacks selected by kind, with target cast as each kind needs. Kind 0
 * reads an HTTP event stream and calls the ChatAction in target for data lines. Kind 1 downloads a
 * video body into the File in target. Kinds 2 to 4 handle UI callbacks, the last invoking target
 * when it is set. Any Throwable from a branch leaves invoke unchanged through rethrow$.
 */
package app.chat3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MediaHandler implements Function1 {
    public final int kind;
    public final Object target;

    public MediaHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    okhttp3.Response httpResponse = (okhttp3.Response) obj;
                    if (httpResponse.isSuccessful()) {
                        String contentType = httpResponse.header("Content-Type");
                        // A success status is not enough: the Content-Type must contain
                        // text/event-stream, compared case-sensitively, or a Server ChatException
                        // is thrown.
                        if (contentType == null || !StringsKt.contains(contentType, "text/event-stream", false)) {
                            throw new ChatException(ErrorKind.Server, "Account updates are temporarily unavailable.", 0);
                        }
                        okhttp3.ResponseBody body = httpResponse.body();
                        if (body != null) {
                            okio.BufferedSource source = body.source();
                            if (source != null) {
                                // Fire the callback once for each new server-sent data line.
                                String last = null;
                                while (!source.exhausted()) {
                                    // With a limit of 4096, okio throws EOFException when a line
                                    // runs past 4096 bytes or the stream ends without a newline.
                                    String line = source.readUtf8LineStrict(4096L);
                                    // Only back-to-back repeats are skipped: data:a, data:a,
                                    // data:b, data:a fires three times, and non-data lines do not
                                    // reset last.
                                    if (StringsKt.startsWith(line, "data:", false) && !line.equals(last)) {
                                        ((ChatAction) this.target).invoke();
                                        last = line;
                                    }
                                }
                            }
                        }
                    } else {
                        // A failed status throws parseApiError with an empty body and the status
                        // code, without reading the body.
                        throw app.ui2.SettingsScreensKt.parseApiError("", httpResponse.code());
                    }

                    return Unit.INSTANCE;
                }
                    
                case 1: {
                    okhttp3.Response httpResponse2 = (okhttp3.Response) obj;
                    if (httpResponse2.isSuccessful()) {
                        ErrorKind errorKind = ErrorKind.Server;
                        okhttp3.ResponseBody body2 = httpResponse2.body();
                        if (body2 != null) {
                            // 262144000 bytes is 250 MiB. contentLength returns -1 when the length
                            // is unknown, so this early check only catches declared sizes and the
                            // loop below enforces the cap.
                            if (body2.contentLength() > 262144000L) {
                                throw new ChatException(errorKind, "This video is too large to download on this device.", 0);
                            }

                            // Stream the body into the file, stopping once it passes the size cap.
                            FileOutputStream outputStream = new FileOutputStream((File) this.target);
                            Throwable writeError = null;
                            try {
                                InputStream inputStream = body2.source().inputStream();
                                Throwable readError = null;
                                try {
                                    byte[] buffer = new byte[65536];
                                    long total = 0L;
                                    int n;

                                    while ((n = inputStream.read(buffer)) >= 0) {
                                        total += n;
                                        // The size check runs before the write, so the chunk that
                                        // crosses 262144000 is never written and the file holds at
                                        // most that many bytes.
                                        if (total > 262144000L) {
                                            throw new ChatException(errorKind, "This video is too large to download on this device.", 0);
                                        }
                                        outputStream.write(buffer, 0, n);
                                    }
                                } catch (Throwable failure) {
                                    readError = failure;
                                    throw failure;
                                } finally {
                                    // closeFinally closes the stream and, when readError is set,
                                    // adds any close failure to it as suppressed rather than
                                    // replacing it; the outer block does the same for the file.
                                    CloseableKt.closeFinally(inputStream, readError);
                                }
                            } catch (Throwable failure) {
                                writeError = failure;
                                throw failure;
                            } finally {
                                CloseableKt.closeFinally(outputStream, writeError);
                            }
                            return Unit.INSTANCE;
                        }
                        // A success response with no body counts as a Server error.
                        throw new ChatException(errorKind, "Brightwave sent no video. Please try again.", 0);
                    } else {
                        String data = null;
                        okhttp3.ResponseBody body3 = httpResponse2.body();
                        if (body3 != null) {
                            // The error body is read as a string, or "" when there is no body, and
                            // passed to parseApiError with the status code.
                            data = body3.string();
                        }
                        if (data == null) {
                            data = "";
                        }
                        throw app.ui2.SettingsScreensKt.parseApiError(data, httpResponse2.code());
                    }
                }
                    
                case 2: {
                    b0.c_2 keyEvent = (b0.c_2) obj;
                    ((androidx.compose.ui.focus.b_2) (a0.g_2) this.target).a(8, false, true);
                    return Unit.INSTANCE;
                }
                    
                case 3: {
                    A0.i_2 receiver = (A0.i_2) obj;
                    Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                    A0.t_2.d(receiver, (String) this.target);
                    return Unit.INSTANCE;
                }
                    
                default: {
                    app.sync2.X_2 keyboardActionScope = (app.sync2.X_2) obj;
                    Intrinsics.checkNotNullParameter(keyboardActionScope, "$this$KeyboardActions");
                    Function0 action = (Function0) this.target;
                    // A null target makes this keyboard action a no-op.
                    if (action != null) {
                        action.invoke();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    /**
     * Checked exceptions such as IOException leave invoke unwrapped, because the cast to T does
     * nothing after erasure.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
