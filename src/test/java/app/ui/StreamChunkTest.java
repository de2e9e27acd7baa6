/*
 * Checks ApiHelpers.parseStreamChunk, which turns one line of the server-sent event stream into a
 * list of StreamEvent values. Comment lines and empty data give nothing, [DONE] gives
 * StreamComplete, and an empty delta gives StreamDone. One chunk can yield several events in a
 * fixed order, reasoning, text, tool call signal, finish reason and usage, while the service's
 * retry, routing and error objects each map to a single event.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.chat3.Finished;
import app.chat3.ReasoningPart;
import app.chat3.RetryStatus;
import app.chat3.Routing;
import app.chat3.RunFailure;
import app.chat3.StreamComplete;
import app.chat3.StreamDone;
import app.chat3.StreamEvent;
import app.chat3.TextPart;
import app.chat3.ToolCallSignal;
import app.chat3.UsagePart;
import java.util.List;
import org.junit.Test;

/** Each kind of line in the chat completion stream becomes the event the stream reader acts on. */
public class StreamChunkTest {
    private static List<StreamEvent> parse(String line) {
        return ApiHelpers.parseStreamChunk(line);
    }

    @Test
    public void everyLineKindGivesItsEvents() {
        // A line starting with a colon is an SSE comment and is skipped.
        assertTrue(parse(": keep-alive").isEmpty());
        assertTrue(parse("data: ").isEmpty());
        assertEquals(List.of(StreamComplete.INSTANCE), parse("data: [DONE]"));
        // An empty delta still yields one event, StreamDone, unlike empty data.
        assertEquals(List.of(StreamDone.INSTANCE), parse("data: {\"choices\":[{\"delta\":{}}]}"));

        // Events come out in this order, which the index-based checks below rely on.
        List<StreamEvent> chunk = parse("data: {\"choices\":[{\"delta\":{\"reasoning\":\"Hm. \",\"content\":\"Hi\","
                + "\"tool_calls\":[{}]},\"finish_reason\":\"stop\"}],\"usage\":{\"prompt_tokens\":3,\"completion_tokens\":5}}");
        assertEquals("Hm. ", ((ReasoningPart) chunk.get(0)).text);
        assertEquals("Hi", ((TextPart) chunk.get(1)).value);
        // Any tool_calls entry, even an empty object, gives the single ToolCallSignal.
        assertEquals(ToolCallSignal.INSTANCE, chunk.get(2));
        assertEquals("stop", ((Finished) chunk.get(3)).reason);
        // UsagePart carries completion_tokens as an Integer.
        assertEquals(Integer.valueOf(5), ((UsagePart) chunk.get(4)).completionTokens);

        // The service's own events: it retries, it routes.
        assertEquals(List.of(new RetryStatus("Retrying.")), parse("data: {\"retry\":{\"message\":\"Retrying.\"}}"));
        assertEquals(List.of(new Routing("gpt-5.1", "Long request.")),
                parse("data: {\"routing\":{\"selected_model\":\"gpt-5.1\",\"explanation\":\"Long request.\"}}"));

        // An error object becomes a RunFailure whose code is the error type and whose
        // continuationExhausted follows continuation_exhausted.
        RunFailure failure = (RunFailure) parse("data: {\"error\":{\"type\":\"stream_interrupted\",\"message\":\"cut\","
                + "\"continuation_exhausted\":true}}").get(0);
        assertEquals("stream_interrupted", failure.code);
        assertEquals("cut", failure.message);
        assertTrue(failure.continuationExhausted);
    }
}
