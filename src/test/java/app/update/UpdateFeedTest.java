/*
 * Feeds built in memory are wrapped in OkHttp responses and passed to
 * UpdateFeedDispatch(1).invoke, and each test expects an exception instead of a parsed feed. parse
 * builds the response and returns whatever was thrown. rejection narrows that to an
 * UpdateVerificationException from a 200 answer and yields its message for comparison.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Test;

/** The feed rules that come before and at the signature check (UpdateFeedDispatch kind 1). */
public class UpdateFeedTest {
    /**
     * Any status and body can be fed in. The request URL is there only because OkHttp's Response
     * builder refuses to build without a request.
     */
    private static Exception parse(int code, byte[] body) {
        Response response = new Response.Builder().request(new Request.Builder().url("https://app.example/downloads/updates/android.json").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("m").body(ResponseBody.create(body, MediaType.get("application/json"))).build();
        try {
            new UpdateFeedDispatch(1).invoke(response);
        } catch (Exception e) {
            return e;
        }
        // Reaching here means invoke returned normally. fail throws AssertionError, so the return
        // below never runs.
        fail("the feed was accepted");
        return null;
    }

    private static String rejection(String body) {
        Exception e = parse(200, body.getBytes(StandardCharsets.UTF_8));
        assertTrue(e instanceof UpdateVerificationException);
        return e.getMessage();
    }

    @Test
    public void oversizedAndUnreadableFeedsAreRejected() {
        byte[] big = new byte[65537];
        Arrays.fill(big, (byte) ' ');
        // Spaces alone would also be unreadable JSON, so getting the size message shows that the
        // length is checked before any parsing.
        Exception tooLarge = parse(200, big);
        assertTrue(tooLarge instanceof UpdateVerificationException);
        assertEquals("Update feed too large", tooLarge.getMessage());
        assertEquals("Update feed unreadable", rejection("not json"));
        // Well-formed JSON that has a payload but no signature field is still reported as
        // unreadable, not as a bad signature.
        assertEquals("Update feed unreadable", rejection("{\"payload\":\"e30=\"}"));
    }

    @Test
    public void aFeedThatIsNotSignedWithTheFixedKeyIsRejected() {
        String payload = Base64.getEncoder().encodeToString("{\"schema\":1,\"platform\":\"android\"}".getBytes(StandardCharsets.UTF_8));
        // A payload without a valid signature gets the same message whether the signature is 64
        // zero bytes or a short value.
        assertEquals("Update feed signature is not valid", rejection("{\"payload\":\"" + payload + "\",\"signature\":\"" + Base64.getEncoder().encodeToString(new byte[64]) + "\"}"));
        assertEquals("Update feed signature is not valid", rejection("{\"payload\":\"" + payload + "\",\"signature\":\"AAAA\"}"));
    }

    @Test
    public void anErrorStatusIsAnIOExceptionWithTheCode() {
        // A non-2xx status is reported as a plain IOException carrying the code, not as a
        // verification failure, so an empty body is enough here.
        Exception e = parse(503, new byte[0]);
        assertEquals(IOException.class, e.getClass());
        assertEquals("Update server answered 503", e.getMessage());
    }
}
