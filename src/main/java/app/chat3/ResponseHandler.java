/*
 * Turns one okhttp3 Response into a parsed JSONObject and enforces a body-size cap. Successful
 * replies whose JSON has a non-null error field are turned into an API error. A failed reply
 * either throws or yields null to signal that the request may be retried. A retry is allowed only
 * for GET requests whose parsed error kind is Server and while the shared counter is still within
 * maxRetries. The counter is only read here; whoever shares the IntRef must advance it between
 * attempts.
 */
package app.chat3;

import app.ui2.SettingsScreensKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class ResponseHandler implements Function1 {
    public final boolean allowLargeBody;
    /**
     * Shared mutable attempt counter read on each failed response.
     */
    public final Ref.IntRef retryState;
    public final int maxRetries;
    public final okhttp3.Request request;

    public ResponseHandler(boolean allowLargeBody, Ref.IntRef retryState, int maxRetries, okhttp3.Request request) {
        this.allowLargeBody = allowLargeBody;
        this.retryState = retryState;
        this.maxRetries = maxRetries;
        this.request = request;
    }

    // Returns the parsed JSON body, or null when a failed GET may be retried.
    @Override
    public final Object invoke(Object response) {
        try {
            okhttp3.Response value = (okhttp3.Response) response;
            okhttp3.ResponseBody body = value.body();
            String type = null;
            Object result = null;
            okio.BufferedSource bodySource = body != null ? body.source() : null;
            // The cap is 16 MiB (16777216 bytes) by default, or 24 MiB (25165824 bytes) when large
            // bodies are allowed.
            long maxBytes = this.allowLargeBody ? 25165824L : 16777216L;
            if (bodySource != null) {
                // Asking to buffer one byte past the cap lets the next check tell a body of
                // exactly maxBytes apart from one that is larger.
                bodySource.request(1L + maxBytes);
            }
            okio.Buffer buffer;
            long peekedBytes = (bodySource != null && (buffer = bodySource.getBuffer()) != null) ? buffer.size() : 0L;
            // For example, with the 16 MiB cap, a body of 16777217 bytes or more fills the buffer
            // past maxBytes and is rejected before any of it is decoded.
            if (peekedBytes > maxBytes) {
                throw new ChatException(ErrorKind.Server, "Acme sent a response that is too large for this device.", 0);
            }
            String raw = bodySource != null ? bodySource.readUtf8() : null;
            if (raw == null) {
                // A missing body is treated as empty text, so both the success and error paths
                // always parse a string.
                raw = "";
            }
            if (value.isSuccessful()) {
                // A blank successful body yields an empty object instead of a parse failure.
                JSONObject json = StringsKt.isBlank(raw) ? new JSONObject() : new JSONObject(raw);
                if (json.has("error") && !json.isNull("error")) {
                    JSONObject errorObj = json.optJSONObject("error");
                    if (errorObj != null) {
                        type = errorObj.optString("type");
                    }
                    // Default status when the error type is missing or not one of the three
                    // recognised names.
                    int code = 502;
                    String errorType = type;
                    if (errorType != null) {
                        // The hash is checked first and then confirmed with equals, so only an
                        // exact type string changes the code, to 402, 429 or 401.
                        int hashCode = errorType.hashCode();
                        if (hashCode != -1266459263) {
                            if (hashCode != 729998245) {
                                if (hashCode == 1715548988 && errorType.equals("insufficient_quota")) {
                                    code = 402;
                                }
                            } else if (errorType.equals("rate_limit_error")) {
                                code = 429;
                            }
                        } else if (errorType.equals("authentication_error")) {
                            code = 401;
                        }
                    }
                    // Errors in a successful HTTP reply always throw and are never retried.
                    throw SettingsScreensKt.parseApiError(raw, code);
                }
                result = json;
            } else {
                ChatException error = SettingsScreensKt.parseApiError(raw, value.code());
                // Retry is allowed while element <= maxRetries. With maxRetries 2, element values
                // 0, 1 and 2 return null, and 3 throws.
                if (this.retryState.element > this.maxRetries || !Intrinsics.areEqual(this.request.method(), "GET") || error.cause != ErrorKind.Server) {
                    throw error;
                }
            }
            // null here means a retryable failure, since a successful path always sets a non-null
            // JSONObject.
            return result;
        } catch (Throwable thrown) {
            // Every throwable, including checked ones from reading the body, leaves unchanged
            // through the generic rethrow helper.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
