/*
 * Runs SyncEngine.runSync for one account between a ChatDatabase and the test service, reached
 * through ApiClient and SyncBridge with a new key per test. The engine works on two SyncStore
 * views of the same database and returns a SyncResult counting what it pushed, which threads
 * changed or were deleted, and any issue to show. Each test changes one side, syncs, checks the
 * other side through syncSnapshot or the store, then syncs again to see that nothing repeats.
 */
package app.chat3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import api.ApiClient;
import app.sync.SyncBridge;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import host.WithService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One account's chats between this device's store and the service stand-in, in both directions. */
@RunWith(RobolectricTestRunner.class)
public class SyncEngineTest extends WithService {
    private String key;
    private ChatDatabase db;
    private SyncEngine engine;


    @Before
    public void setUp() {
        // nanoTime in the address keeps each test's key distinct, so one test's chats never show
        // up in another's snapshot.
        key = service.createKey("sync" + System.nanoTime() + "@example.com");
        db = new ChatDatabase(RuntimeEnvironment.getApplication());
        // Two SyncStore views over the same db, created with 1 and 0; tombstones are read later
        // through a view created with 0.
        engine = new SyncEngine("acc", new SyncBridge(new ApiClient(() -> key)), new SyncStore(db, 1), new SyncStore(db, 0), () -> false);
    }

    private SyncResult sync() throws InterruptedException {
        // runSync suspends; runBlocking drives it to the end on the test thread and returns its
        // result.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> engine.runSync(c));
    }

    private JSONObject serverChat(String id) {
        // Finds a chat by id in the service's snapshot, or null when it is absent.
        JSONArray chats = service.syncSnapshot(key).optJSONArray("conversations");
        for (int i = 0; i < chats.length(); i++) {
            if (chats.optJSONObject(i).optString("id").equals(id)) return chats.optJSONObject(i);
        }
        return null;
    }

    private long add(String threadId, String role, String content) {
        // The mask marks the three trailing parameters to take their defaults, so the nulls passed
        // for them are not used.
        return ChatDatabase.insertMessage$default(db, threadId, role, content, null, null, null, 56);
    }

    @Test
    public void chatsTravelBothWaysAndDeletionsOnce() throws Exception {
        db.createThread("acc", "Made here", null, "here");
        add("here", "user", "one");
        long second = add("here", "assistant", "two");
        add("here", "user", "three");
        // The first sync pushes the one local thread and its three messages.
        SyncResult pushed = sync();
        assertEquals(1, pushed.pushedThreads);
        assertEquals(3, pushed.pushedMessages);
        assertEquals("Made here", serverChat("here").optString("title"));

        // A chat from another device lands with its messages under it.
        String there = service.addConversation(key, "Made there", new JSONArray()
                .put(new JSONObject().put("role", "user").put("content", "hi"))
                .put(new JSONObject().put("role", "assistant").put("content", "hello")));
        // The new remote chat is reported as changed and its messages are stored in order under
        // its id.
        assertTrue(sync().changedThreads.contains(there));
        List<?> messages = db.getMessages(there);
        assertEquals(2, messages.size());
        assertEquals("hello", ((ChatMessage) messages.get(1)).content);
        assertEquals(there, ((ChatMessage) messages.get(1)).threadId);

        // Deleted there, it goes here; deleted here, it goes there, and only once.
        service.deleteConversation(key, there);
        assertTrue(sync().deletedThreads.contains(there));
        assertNull(db.getThread(there));
        // Cutting from the second message leaves two tombstones, for "two" and "three", which the
        // next sync sends.
        db.deleteMessagesFrom("here", second);
        SyncStore store = new SyncStore(db, 0);
        assertEquals(2, store.getMessageDeletes("acc").size());
        sync();
        // Sent tombstones are cleared, and the server keeps a single live message, "one".
        assertTrue(store.getMessageDeletes("acc").isEmpty());
        JSONArray left = service.syncSnapshot(key).getJSONArray("messages");
        int live = 0;
        for (int i = 0; i < left.length(); i++) live += left.getJSONObject(i).optBoolean("deleted") ? 0 : 1;
        assertEquals(1, live);
        SyncResult again = sync();
        // A further sync has nothing to push or delete.
        assertEquals(0, again.pushedMessages + again.pushedThreads + again.deletedThreads.size());
    }

    @Test
    public void aMessageOverTheQuotaStaysHereWithANotice() throws Exception {
        db.createThread("acc", "Full", null, "full");
        add("full", "user", "short");
        sync();
        // With a quota of 10, the next message no longer fits in synced storage.
        service.setSyncQuota(key, 10);
        add("full", "user", "this one does not fit");
        SyncResult refused = sync();
        assertEquals("Your synced storage is full, so some new content stays on this device only.", refused.issue);
        assertEquals(0, refused.pushedMessages);
        // It is not offered again until it changes.
        service.setSyncQuota(key, 1 << 20);
        // Raising the quota to 1 << 20, that is 1,048,576, does not resend the refused message,
        // which stays local until it changes.
        assertEquals(0, sync().pushedMessages);
        assertFalse(service.syncSnapshot(key).toString().contains("does not fit"));
    }
}
