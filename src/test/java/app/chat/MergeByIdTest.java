/*
 * Checks ComposeSupport.mergeById on small lists of RemoteEvent: sorting and replacement by seq, a
 * limit on the count, and a limit on the bytes of the JSON bodies.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.chat3.RemoteEvent;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;

/** How a timeline page merges into the shown events: one per id, the higher seq wins, newest 250 within 2 MiB. */
public class MergeByIdTest {
    private static RemoteEvent event(String id, long seq, String text) throws Exception {
        // seq fills two fields and sets the timestamp to 1000 + seq; the body is a JSON object
        // whose only key is text.
        return new RemoteEvent(id, "assistant_message", seq, seq, 1000L + seq, new JSONObject().put("text", text));
    }

    private static List<RemoteEvent> merge(List<RemoteEvent> current, List<RemoteEvent> incoming) {
        return ComposeSupport.Companion.mergeById(current, incoming);
    }

    @Test
    public void oneEventPerIdAndTheHigherOrEqualSeqWins() throws Exception {
        List<RemoteEvent> shown = Arrays.asList(event("a", 2, "a2"), event("b", 5, "b5"));
        // a arrives with a lower seq (1 < 2), b with an equal one (5), and c is new, so the merged
        // seq order is a at 2, c at 3, then b at 5.
        List<RemoteEvent> merged = merge(shown, Arrays.asList(event("a", 1, "older"), event("b", 5, "resent"), event("c", 3, "c3")));
        assertEquals(3, merged.size());
        // Sorted by seq; the older copy of a is ignored, the resend of b with the same seq replaces it.
        assertEquals(Arrays.asList("a", "c", "b"), Arrays.asList(merged.get(0).eventId, merged.get(1).eventId, merged.get(2).eventId));
        assertEquals("a2", merged.get(0).body.optString("text"));
        assertEquals("resent", merged.get(2).body.optString("text"));
        // An empty page changes nothing.
        assertEquals(shown, merge(shown, Collections.emptyList()));
    }

    @Test
    public void keepsTheNewest250() throws Exception {
        List<RemoteEvent> page = new ArrayList<>();
        for (int i = 0; i < 300; i++) page.add(event("e" + i, i, "x"));
        List<RemoteEvent> merged = merge(Collections.emptyList(), page);
        // Seqs 0 to 299 keep the top 250, so seqs 0 to 49 fall away and e50 comes first.
        assertEquals(250, merged.size());
        assertEquals("e50", merged.get(0).eventId);
        assertEquals("e299", merged.get(249).eventId);
    }

    @Test
    public void keepsTheNewestWithin2MiB() throws Exception {
        char[] big = new char[300 * 1024];
        Arrays.fill(big, 'z');
        List<RemoteEvent> page = new ArrayList<>();
        for (int i = 0; i < 10; i++) page.add(event("big" + i, i, new String(big)));
        List<RemoteEvent> merged = merge(Collections.emptyList(), page);
        long size = 0;
        // size sums the UTF-8 bytes of each kept body's JSON text, which is the measure checked
        // against the 2 MiB limit here.
        for (RemoteEvent e : merged) size += e.body.toString().getBytes(StandardCharsets.UTF_8).length;
        long one = page.get(0).body.toString().getBytes(StandardCharsets.UTF_8).length;
        // Each body is 307200 + 11 = 307211 bytes. Six bodies make 1843266, within 2097152, and
        // seven make 2150477, past it, so big4 to big9 remain.
        assertTrue(size <= 2097152 && size + one > 2097152);
        // The kept ones are the newest, still in seq order.
        assertEquals("big9", merged.get(merged.size() - 1).eventId);
        assertEquals("big" + (10 - merged.size()), merged.get(0).eventId);
    }
}
