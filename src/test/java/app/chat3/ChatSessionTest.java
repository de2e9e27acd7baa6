/*
 * Drives ChatSession, the agents controller reached through a ChatViewModel, against the test
 * service from WithService after signing in with a new key. Calls that take an id check it and
 * throw IllegalArgumentException before any request, leaving the controller idle. Polling fills
 * the snapshot LiveData with an overview; text sent to an agent starts a run, and a later poll
 * with threadId set to that run merges the run's events into status. After reset, a poll already
 * under way leaves the snapshot without agents, and only a new poll fills it.
 */
package app.chat3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.auth.AccountSession;
import app.chat2.ChatViewModel;
import host.WithService;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import site.talknova.app.TalkNovaApp;

/** Agents: ids checked before a request, the run events merged by seq and capped, and results that outlive an account switch. */
@RunWith(RobolectricTestRunner.class)
public class ChatSessionTest extends WithService {
    private ChatSession agents;

    @Before
    public void signIn() {
        TalkNovaApp app = (TalkNovaApp) RuntimeEnvironment.getApplication();
        // The account session is saved first, then the ChatViewModel whose agents controller the
        // tests drive is built.
        String key = service.createKey("agents@example.com");
        ((AccountSession) app.accountSession.getValue()).saveSession(key, new Account("ag", "agents@example.com", "A", null, "free"));
        agents = new ChatViewModel(app).agents;
    }

    private JSONObject overview() {
        // The snapshot LiveData holds the last overview as a JSONObject; tests read keys such as
        // agents and active_runs from it.
        return (JSONObject) agents.snapshot.getValue();
    }

    @Test
    public void anIdOutsideTheSafeSetIsRefusedBeforeAnyRequest() {
        // A slash in the id, an empty id, an action outside the accepted ones, a 129-character id
        // and a JSON with no id are each refused.
        assertThrows(IllegalArgumentException.class, () -> agents.sendText("a/b", "hi", true));
        assertThrows(IllegalArgumentException.class, () -> agents.runAction("", "pause"));
        assertThrows(IllegalArgumentException.class, () -> agents.runAction("run_1", "delete"));
        assertThrows(IllegalArgumentException.class, () -> agents.sendDecision("x".repeat(129), true));
        assertThrows(IllegalArgumentException.class, () -> agents.deleteAgent(new JSONObject()));
        // None of the refusals started work, so busy stays false.
        assertFalse(agents.isBusy());
    }

    @Test
    public void runEventsAreMergedBySeqWithTheStoredCopyKeptAndCappedAtTheNewest1000() throws Exception {
        agents.poll();
        idleUntil(() -> overview().has("agents"));
        // Targets the first agent in the overview; the run it starts shows up in active_runs once
        // the send is done.
        agents.sendText(overview().optJSONArray("agents").optJSONObject(0).optString("id"), "Find sources", false);
        idleUntil(() -> !agents.isBusy() && overview().optJSONArray("active_runs").length() > 0);
        String run = overview().optJSONArray("active_runs").optJSONObject(0).optString("id");

        List<JSONObject> stored = new ArrayList<>();
        // Seeds 999 events with seq 500 to 1498 plus one with seq 1, so merging the run's events
        // goes past 1000 and the cap must apply.
        for (int seq = 500; seq < 1499; seq++) stored.add(new JSONObject().put("seq", seq).put("text", "old"));
        stored.add(new JSONObject().put("seq", 1).put("text", "stored"));
        agents.status.setValue(stored);
        // Setting threadId to the run makes the next poll fetch that run's events and merge them
        // with status.
        agents.threadId.setValue(run);
        agents.poll();
        // The seeded list was 1000 long, so a change in size or a positive delayMs shows the poll
        // has come back.
        idleUntil(() -> ((List<?>) agents.status.getValue()).size() != 1000 || agents.delayMs > 0);

        List<JSONObject> merged = (List<JSONObject>) agents.status.getValue();
        assertEquals(1000, merged.size());
        assertTrue(merged.get(0).getLong("seq") > 500);
        // The stored seq 1 entry appears once and keeps its text "stored", so on a seq collision
        // the stored copy is the one kept.
        long ones = merged.stream().filter(e -> e.optLong("seq") == 1).count();
        assertEquals(1, ones);
        assertEquals("stored", merged.stream().filter(e -> e.optLong("seq") == 1).findFirst().get().getString("text"));
        // The last entry is not one of the "old" seeds, so fetched run events sit after the stored
        // ones.
        assertFalse("old".equals(merged.get(999).optString("text")));
    }

    @Test
    public void aResultArrivingAfterAnAccountSwitchIsDropped() throws Exception {
        agents.poll();
        // reset is called while the first poll is still running; that poll's result must then not
        // reach the snapshot.
        agents.reset();
        // Fifty rounds of idling the main looper with 20 ms sleeps, about a second, give the
        // dropped poll time to answer.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(overview().has("agents"));
        agents.poll();
        idleUntil(() -> overview().has("agents"));
    }
}
