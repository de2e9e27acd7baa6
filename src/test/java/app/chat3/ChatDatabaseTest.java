/*
 * Exercises the local chat store through a ChatDatabase opened on the Robolectric application
 * before each test. Threads are made with createThread, messages added through
 * insertMessage$default, and the results read back with getThread, getMessages and listThreads,
 * which filters by account and an optional search term. The deletion test reads tombstones through
 * a SyncStore over the same database, so what deleteMessagesFrom records is what the sync side
 * later sends.
 */
package app.chat3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local chat store (talknova.db): threads, their messages, search, and deleting from a message on. */
@RunWith(RobolectricTestRunner.class)
public class ChatDatabaseTest {
    private ChatDatabase db;

    @Before
    public void open() {
        db = new ChatDatabase(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns the row id that insertMessage$default gives back; deleteMessagesFrom takes such an
     * id as the point where deletion starts.
     */
    private long add(String threadId, String role, String content) {
        // Mask 56: default attachments (none), status "ok" and no model.
        return ChatDatabase.insertMessage$default(db, threadId, role, content, null, null, null, 56);
    }

    /**
     * Maps listed threads to their ids so order and membership can be compared with List.of; an
     * element that is not a ConversationInfo throws ClassCastException.
     */
    private static List<String> ids(List<?> threads) {
        List<String> ids = new ArrayList<>();
        for (Object t : threads) ids.add(((ConversationInfo) t).id);
        return ids;
    }

    @Test
    public void threadsAndMessagesAreStoredAndListed() {
        ConversationInfo thread = db.createThread("acc", "Trip plans", "nova-auto", "t1");
        add("t1", "user", "Where to go?");
        add("t1", "assistant", "Lisbon.");
        assertEquals("Trip plans", db.getThread("t1").title);
        List<?> messages = db.getMessages("t1");
        assertEquals(2, messages.size());
        assertEquals("Where to go?", ((ChatMessage) messages.get(0)).content);
        assertEquals("Lisbon.", ((ChatMessage) messages.get(1)).content);
        // Message uids carry the "and_" prefix; the deletion test later identifies tombstones by
        // these uids.
        assertTrue(((ChatMessage) messages.get(0)).uid.startsWith("and_"));
        // Only the account's own threads are listed.
        db.createThread("other", "Not mine", null, "t2");
        // A null query lists every thread of the account; "t2" belongs to "other" and so is
        // absent.
        assertEquals(List.of("t1"), ids(db.listThreads("acc", null)));
        assertNull(db.getThread("missing"));
        assertEquals("t1", thread.id);
    }

    @Test
    public void searchMatchesTitlesAndContentAndTreatsPercentAndUnderscoreAsText() {
        db.createThread("acc", "Groceries", null, "g");
        add("g", "user", "milk and bread");
        db.createThread("acc", "Sale", null, "s");
        add("s", "user", "bd is 50% off");
        db.createThread("acc", "Words", null, "w");
        add("w", "user", "bad abc");
        // Matching ignores case: "grocer" hits the title "Groceries", and "BREAD" hits the content
        // "milk and bread".
        assertEquals(List.of("g"), ids(db.listThreads("acc", "grocer")));
        assertEquals(List.of("g"), ids(db.listThreads("acc", "BREAD")));
        // % and _ are not wildcards: "b%d" does not find "bad", "a_c" does not find "abc".
        assertEquals(List.of("s"), ids(db.listThreads("acc", "b%d")));
        // With "_" taken literally, "a_c" needs those three characters in a row, and no stored
        // text has them, so the list is empty.
        assertEquals(List.of(), ids(db.listThreads("acc", "a_c")));
        // The padded query " 50% " still finds "bd is 50% off", since spaces surround "50%" in
        // that text.
        assertEquals(List.of("s"), ids(db.listThreads("acc", " 50% ")));
    }

    @Test
    public void deletingFromAMessageOnRemovesItAndTheLaterOnesAndLeavesTombstones() {
        db.createThread("acc", "Chat", null, "c");
        add("c", "user", "one");
        // Keeps the second message's row id as the point deleteMessagesFrom cuts from.
        long second = add("c", "assistant", "two");
        add("c", "user", "three");
        // Read before deleting, because the uids of the removed messages are needed afterwards to
        // check the tombstones.
        List<?> before = db.getMessages("c");
        // Removes the message with that id and every later one in thread "c": "two" and "three"
        // go, "one" stays.
        db.deleteMessagesFrom("c", second);
        List<?> after = db.getMessages("c");
        assertEquals(1, after.size());
        assertEquals("one", ((ChatMessage) after.get(0)).content);
        // The deleted messages are remembered for sync by their uids.
        List<MessageRef> tombstones = new SyncStore(db, 0).getMessageDeletes("acc");
        // A set is compared so the check does not depend on the order getMessageDeletes returns.
        java.util.Set<String> uids = new java.util.HashSet<>();
        for (MessageRef ref : tombstones) {
            assertEquals("c", ref.threadId);
            uids.add(ref.uid);
        }
        // Indices 1 and 2 of the earlier list are "two" and "three", the two messages cut.
        assertEquals(java.util.Set.of(((ChatMessage) before.get(1)).uid, ((ChatMessage) before.get(2)).uid), uids);
    }
}
