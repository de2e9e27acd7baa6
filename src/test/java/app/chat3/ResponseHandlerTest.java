/*
 * Feeds built OkHttp responses to ResponseHandler.invoke, which is constructed with a flag, an
 * attempt counter, the retry limit and the request. A 2xx body parses to a JSONObject, a blank one
 * to an empty object; an error status, or an error object inside a 2xx body, throws ChatException
 * carrying an HTTP code and an ErrorKind. A server error on a GET with attempts left returns null
 * so the caller retries, which is why both a GET and a POST fixture exist.
 */
package app.chat3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import kotlin.jvm.internal.Ref;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import org.junit.Test;

/** How a JSON reply becomes a result, a retry (null) or a ChatException with its HTTP code. */
public class ResponseHandlerTest {
    private static final Request GET = new Request.Builder().url("https://quillbay.example/v1/usage").build();
    private static final Request POST = new Request.Builder().url("https://quillbay.example/v1/rewards/redeem")
            .post(RequestBody.create("{}", MediaType.get("application/json"))).build();

    /**
     * OkHttp's builder needs request, protocol, code and message before build, so each reply sets
     * all four around the given body.
     */
    private static Response reply(Request request, int code, String body) {
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("m")
                .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
    }

    private static Object handle(Request request, int attempt, int maxRetries, int code, String body) {
        // The attempt number goes in through a Kotlin IntRef, the mutable holder the handler's
        // constructor takes.
        Ref.IntRef attempts = new Ref.IntRef();
        attempts.element = attempt;
        return new ResponseHandler(false, attempts, maxRetries, request).invoke(reply(request, code, body));
    }

    /**
     * Returns the thrown ChatException; any other exception becomes an AssertionError, and
     * returning without a throw fails the test.
     */
    private static ChatException failure(Request request, int attempt, int maxRetries, int code, String body) {
        try {
            handle(request, attempt, maxRetries, code, body);
        } catch (Exception e) {
            // invoke passes the ChatException out undeclared.
            if (e instanceof ChatException) {
                return (ChatException) e;
            }
            throw new AssertionError(e);
        }
        fail("expected a ChatException for HTTP " + code);
        return null;
    }

    @Test
    public void successBodiesParseAndBlankIsEmpty() throws Exception {
        assertEquals(3, ((JSONObject) handle(GET, 1, 1, 200, "{\"a\":3}")).getInt("a"));
        assertEquals(0, ((JSONObject) handle(GET, 1, 1, 200, " ")).length());
    }

    @Test
    public void failedStatusesKeepTheirCodeAndKind() {
        // Codes and kinds pair by index: 401 alone is Auth, 403 and 404 are Client, 408 is
        // Network, 429 is RateLimit, and 5xx is Server.
        int[] codes = {401, 403, 404, 408, 429, 500, 503};
        ErrorKind[] kinds = {ErrorKind.Auth, ErrorKind.Client, ErrorKind.Client, ErrorKind.Network,
                ErrorKind.RateLimit, ErrorKind.Server, ErrorKind.Server};
        for (int i = 0; i < codes.length; i++) {
            ChatException e = failure(POST, 1, 1, codes[i], "{\"error\":{\"message\":\"no\"}}");
            assertEquals(codes[i], e.code);
            assertEquals(kinds[i], e.cause);
            // The message is taken from error.message in the body.
            assertEquals("no", e.getMessage());
        }
        // A 503 becomes Maintenance instead of Server when the error type says maintenance.
        assertEquals(ErrorKind.Maintenance, failure(GET, 1, 1, 503, "{\"error\":{\"type\":\"maintenance\"}}").cause);
    }

    @Test
    public void errorTypeInASuccessfulReplyPicksTheCode() {
        // A 200 whose body holds an error still fails; the error type picks the code, and an
        // unknown type gives 502.
        assertEquals(401, failure(GET, 1, 1, 200, "{\"error\":{\"type\":\"authentication_error\"}}").code);
        assertEquals(402, failure(GET, 1, 1, 200, "{\"error\":{\"type\":\"insufficient_quota\"}}").code);
        assertEquals(429, failure(GET, 1, 1, 200, "{\"error\":{\"type\":\"rate_limit_error\"}}").code);
        assertEquals(502, failure(GET, 1, 1, 200, "{\"error\":{\"type\":\"other\"}}").code);
    }

    @Test
    public void onlyServerErrorsOnGetAreRetriedWhileAttemptsRemain() {
        // Attempt 1 of 1 on a GET with 503 returns null for a retry; attempt 2 is past the limit
        // and throws; a POST is never retried; 404 is not a server error.
        assertNull(handle(GET, 1, 1, 503, ""));
        assertEquals(503, failure(GET, 2, 1, 503, "").code);
        assertEquals(503, failure(POST, 1, 1, 503, "").code);
        assertEquals(404, failure(GET, 1, 1, 404, "").code);
    }
}
