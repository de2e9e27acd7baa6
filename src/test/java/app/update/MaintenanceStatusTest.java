/*
 * Checks how UpdateFeedDispatch reads a maintenance status response into a MaintenanceStatus or
 * throws a ChatException. A 404 counts as not locked; a locked status must reopen after serverNow;
 * malformed JSON and an oversized body are refused with the same message.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.chat3.ChatException;
import app.chat3.MaintenanceStatus;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Test;

/** How a maintenance status reply reads: 404 is open, a lock needs a later reopening, and the body is small. */
public class MaintenanceStatusTest {
    private static Object read(int code, String body) {
        Response response = new Response.Builder().request(new Request.Builder().url("https://quillbay.example/api/maintenance").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("m").body(ResponseBody.create(body, MediaType.get("application/json"))).build();
        // Each case builds a new handler around a response for the same URL, varying only code and
        // body.
        return new UpdateFeedDispatch(11).invoke(response);
    }

    private static void refused(String body) {
        try {
            read(200, body);
            // Reaching this line means the body was accepted, so the test fails and reports its
            // length.
            fail("accepted " + body.length() + " characters");
        } catch (Exception e) {
            assertTrue(e instanceof ChatException);
            assertEquals("Invalid maintenance status", e.getMessage());
        }
    }

    @Test
    public void theStatusRules() {
        assertFalse(((MaintenanceStatus) read(404, "")).locked);
        // reopensAt 61000 is 60000 ms after serverNow 1000, so the lock is accepted.
        MaintenanceStatus locked = (MaintenanceStatus) read(200, "{\"locked\":true,\"serverNow\":1000,\"reopensAt\":61000}");
        assertTrue(locked.locked);
        assertEquals(Long.valueOf(61000), locked.reopensAt);
        // reopensAt equal to serverNow is not later, so it is refused.
        refused("{\"locked\":true,\"serverNow\":1000,\"reopensAt\":1000}");
        refused("{\"locked\":true,\"serverNow\":\"soon\"");
        // With 8200 characters of padding the body is refused even though locked is false.
        refused("{\"locked\":false,\"serverNow\":1000,\"pad\":\"" + "x".repeat(8200) + "\"}");
    }
}
