/*
 * Drives MainActivity under Robolectric the way a user would, through host.Screen, which clicks
 * and types by label and waits for text on the rendered screen. The shared service from
 * WithService answers requests on its own threads. Most tests begin with startSignedIn, act
 * through the UI, then check either Screen.text() or what the service recorded for the signed-in
 * key through lastChatRequest or syncSnapshot. In the rendered text, buttons appear as [label] and
 * text fields as {label: value}, which is what the assertions match. Work that finishes off the
 * main thread is awaited with Screen.waitFor or waitUntil rather than checked at once.
 */
package site.talknova.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.auth.AccountSession;

import host.Screen;
import host.Start;
import org.json.JSONObject;
import org.junit.After;
import host.WithService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import kotlin.Pair;

/**
 * The start as a user meets it: sign in through the played browser, the chat screen, the drawer
 * and settings and back, then a sent message is answered; sign-out both ways, and a revoked key.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends WithService {
    /**
     * Each test must set this before anything else: closeActivity tears it down unconditionally,
     * and app() and apiKey read the activity from it.
     */
    private ActivityController<MainActivity> controller;


    @After
    public void closeActivity() {
        // A failed test's screen must not stay on for the next one.
        controller.pause().stop().destroy();
    }

    @Test
    public void signInShowsTheChatScreenAndASentMessageIsAnswered() throws Exception {
        startSignedIn();
        assertTrue(Screen.text().contains("[Open menu]"));
        assertTrue(Screen.text().contains("[New chat]"));

        // The settings page is reached through the drawer; the two Backs below retrace the updates
        // page and then settings.
        Screen.click("Open menu");
        Screen.click("Settings");
        // The update check reaches the stand-in's feed, which fails the fixed signature.
        Screen.click("App updates");
        Screen.click("Check for updates");
        Screen.waitFor("Update feed signature is not valid", 5000);
        Screen.click("Back");
        Screen.click("Back");
        // The message field's label is how every test recognises the chat screen.
        Screen.waitFor("Message SollaNix", 5000);
        // The system back key leaves another screen too.
        Screen.click("Open menu");
        Screen.click("Imagine");
        controller.get().onBackPressed();
        Screen.waitFor("Message SollaNix", 5000);

        Screen.type("Message SollaNix", "Hello there");
        Screen.click("Send message");
        // The service's reply quotes the prompt back, which ties the answer to this particular
        // message.
        Screen.waitFor("You wrote: \"Hello there\"", 10000);
        // When the reply is done, the send button is back.
        Screen.waitFor("[Send message]", 5000);
    }

    @Test
    public void aSessionKeptFromAnEarlierStartSyncsTheChatsSentAfterIt() throws Exception {
        // An earlier start signed in: the app's files hold the session when this one begins.
        TalkNovaApp application = (TalkNovaApp) org.robolectric.RuntimeEnvironment.getApplication();
        // The session is taken from the application before any activity exists, so it is the same
        // object the activity will find later.
        AccountSession session = (AccountSession) application.accountSession.getValue();
        String verifier = "v".repeat(64);
        ((app.chat3.SecureStore) application.secureStore.getValue()).putSecureString("pending_verifier", System.currentTimeMillis() + ":" + verifier);
        // The service issues a code for the SHA-256 digest of the verifier seeded above, encoded
        // with AuthEncoding.encoder.
        String code = service.issueCode(app.auth.AuthEncoding.encoder.encodeToString(
                java.security.MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(java.nio.charset.StandardCharsets.US_ASCII))));
        // verifySignIn suspends. runBlocking supplies the continuation c, so Java waits for the
        // sign-in to finish before the activity is built.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, c) -> session.verifySignIn(code, (api.ApiClient) application.apiClient.getValue(), c));
        // Only now is the activity built, so it starts with a session already saved, as after an
        // earlier launch.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        send("Sent after the start", "(Answered by");
        // The message sent after start-up has to reach this account's sync data on the service.
        waitUntil(() -> service.syncSnapshot(session.getApiKey()).toString().contains("Sent after the start"));
    }

    private void startSignedIn() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the first screen settle for 200 ms before its sign-in button is clicked.
        Screen.settle(200);
        signIn(controller);
    }

    @Test
    public void theSignInScreenOpensTheLegalLinks() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        Screen.settle(200);
        // The shadow records every activity the app starts. getNextStartedActivity takes them in
        // order, so each check sees the intent from the click just made.
        org.robolectric.shadows.ShadowApplication shadow = org.robolectric.Shadows.shadowOf(app());
        String[][] links = {{"Terms of use", "https://app.example/terms"}, {"Privacy Policy", "https://app.example/privacy"},
                {"AI content & acceptable use", "https://app.example/terms#media"}, {"Privacy, support & abuse reports", "mailto:contact@app.example"}};
        for (String[] link : links) {
            Screen.click(link[0]);
            assertEquals(link[1], shadow.getNextStartedActivity().getDataString());
        }
    }

    private static void signIn(ActivityController<MainActivity> controller) throws Exception {
        Screen.click("Continue with Google");
        // Start.signIn completes the sign-in the click began; waiting for the message field
        // confirms the chat screen is up.
        Start.signIn(controller);
        Screen.waitFor("Message SollaNix", 5000);
    }

    private static String apiKey(ActivityController<MainActivity> controller) {
        // The service files recorded requests and sync data under this key, so tests look them up
        // with it.
        return ((AccountSession) ((TalkNovaApp) controller.get().getApplication()).accountSession.getValue()).getApiKey();
    }

    private static void send(String text, String reply) {
        Screen.type("Message SollaNix", text);
        Screen.click("Send message");
        // Waiting for the reply and then for the send button keeps the next step from starting
        // while a reply is still streaming.
        Screen.waitFor(reply, 15000);
        Screen.waitFor("[Send message]", 5000);
    }

    @Test
    public void chatRepliesSurviveFailuresAndCanBeStoppedRegeneratedAndEdited() throws Exception {
        startSignedIn();
        String key = apiKey(controller);
        // An empty message is not sent.
        String before = String.valueOf(service.lastChatRequest(key));
        Screen.click("Send message");
        assertEquals(before, String.valueOf(service.lastChatRequest(key)));

        // The prompt shows as typed, the reply as markdown.
        send("Hello `there`", "Read backwards it goes: \"there Hello\". (Answered by together/tg-deepseek-v4.1-flash.)");
        assertTrue(Screen.text().contains("\nHello `there`\n"));
        // The second message goes to the same chat, with the first exchange as its context.
        Screen.click("Web search");
        // The service answers by reversing the prompt's words, so "Second one" gives "one Second".
        // It also names the answering model and notes when web search was on.
        send("Second one", "Read backwards it goes: \"one Second\". (Answered by together/tg-deepseek-v4.1-flash.) (Web search was on.)");
        JSONObject request = service.lastChatRequest(key);
        assertTrue(request.getBoolean("web_search"));
        // The earlier prompt travels in the messages array, which shows the second send reused the
        // same chat.
        assertTrue(request.getJSONArray("messages").toString().contains("Hello `there`"));
        // Web search is switched back off so later requests go without it.
        Screen.click("Web search");

        // A dropped stream is continued, and a retryable failure is retried: the reply is whole.
        // The service says when it retries.
        service.failNextChats(1, "drop");
        Screen.type("Message SollaNix", "Drop me now, then continue");
        // The keyboard's send key sends too.
        Screen.enter("#1");
        // The retry notice must show first; then the reply reads the whole prompt reversed, with
        // nothing lost to the drop.
        Screen.waitFor("Retrying the reply after the last attempt failed.", 10000);
        Screen.waitFor("Read backwards it goes: \"continue then now, me Drop\". (Answered by", 15000);
        Screen.waitFor("[Send message]", 5000);
        // Asked to fail the next two chats, the service still ends up giving a complete answer.
        service.failNextChats(2, "error");
        send("Fail twice", "Read backwards it goes: \"twice Fail\". (Answered by");

        // Nova Auto's reply says why the service routed it where it did.
        Screen.click("DeepSeek V4.1 Flash");
        Screen.click("Nova Auto");
        send("Route me", "(Answered by gpt-5.1.)");
        // The routing reason follows the answer on a line of its own.
        assertTrue(Screen.text().contains("(Answered by gpt-5.1.)\nPicked GPT-5.1 for a longer or reasoning-heavy request."));

        // Stopped mid-stream, the partial reply stays.
        String longPrompt = "one two three four five six seven eight nine ten ".repeat(8).trim();
        Screen.type("Message SollaNix", longPrompt);
        Screen.click("Send message");
        Screen.waitFor("You wrote: \"one two", 5000);
        Screen.click("Stop generating");
        Screen.waitFor("[Send message]", 5000);
        assertTrue(Screen.text().contains("You wrote: \"one two"));
        // The reversed part never arrived, so the stream was cut before its end, while the text
        // shown before Stop stayed.
        assertFalse(Screen.text().contains("ten nine eight"));

        Screen.click("Regenerate");
        // Regenerate runs the same prompt again, this time to the end.
        Screen.waitFor("ten nine eight", 15000);
        Screen.waitFor("[Send message]", 5000);

        // Edit puts the last prompt back in the draft and removes it and its reply.
        Screen.click("Edit");
        assertTrue(Screen.text().contains("{: " + longPrompt + "}"));
        assertFalse(Screen.text().contains("ten nine eight"));
    }

    @Test
    public void picturesAndTextFilesAreAttachedAndOtherFilesRefused() throws Exception {
        startSignedIn();
        // Three files in a temporary folder: a picture, a text note and an archive, told apart by
        // name and a few leading bytes.
        java.io.File dir = java.nio.file.Files.createTempDirectory("picked").toFile();
        java.io.File picture = new java.io.File(dir, "red.png");
        java.io.File note = new java.io.File(dir, "note.txt");
        java.io.File archive = new java.io.File(dir, "archive.zip");
        java.nio.file.Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        java.nio.file.Files.writeString(note.toPath(), "hello from a note");
        java.nio.file.Files.write(archive.toPath(), new byte[]{'P', 'K', 3, 4});

        Screen.click("Attach files");
        // Start.pick returns both paths as the picker's result, and each gets a remove chip.
        Start.pick(controller.get(), picture.getPath(), note.getPath());
        Screen.waitFor("[Remove red.png]", 5000);
        Screen.waitFor("[Remove note.txt]", 5000);
        Screen.click("Attach files");
        Start.pick(controller.get(), archive.getPath());
        // The archive is refused with a message and never shows among the attachments.
        Screen.waitFor("Only images and text files can be attached.", 5000);
        assertFalse(Screen.text().contains("archive.zip"));

        // The picture was copied into the app's attachments; this model cannot see it, so it goes.
        boolean copied = false;
        for (java.io.File copy : new java.io.File(app().getFilesDir(), "attachments").listFiles()) {
            // Any file in attachments that is byte-identical to the picture counts, whatever name
            // the copy got.
            copied |= java.util.Arrays.equals(java.nio.file.Files.readAllBytes(copy.toPath()), java.nio.file.Files.readAllBytes(picture.toPath()));
        }
        assertTrue(copied);
        Screen.click("Remove red.png");
        // With the picture removed only the note goes, and the reply names it.
        send("Read my note", "[Attached file: note.txt]");
        assertTrue(Screen.text().contains("File: note.txt"));
        // Sending clears the attachment chips.
        assertFalse(Screen.text().contains("[Remove note.txt]"));
        // The note's own text reached the chat request.
        assertTrue(service.lastChatRequest(apiKey(controller)).toString().contains("hello from a note"));
    }

    /** Waits until each title is listed after the one before it (the list's writes run off the main thread). */
    private static void assertListed(String... titles) {
        waitUntil(() -> {
            String screen = Screen.text();
            int at = -1;
            for (String title : titles) {
                // Each chat row's text starts with its title followed by its options label.
                // Searching for both finds the row, not a title quoted inside a message.
                int next = screen.indexOf("[" + title + " Options for");
                // at starts at -1, so the first title only has to be present; each later one must
                // come further down. For titles A and B found at 10 and 40 the check passes; B at
                // 5, or missing at -1, fails.
                if (next <= at) return false;
                at = next;
            }
            return true;
        });
    }

    @Test
    public void chatsAreListedSearchedOpenedRenamedPinnedAndDeleted() throws Exception {
        startSignedIn();
        send("Apples are red", "(Answered by");
        Screen.click("New chat");
        send("Bananas are yellow", "(Answered by");
        Screen.click("New chat");
        send("Cherries are dark", "(Answered by");
        Screen.click("New chat");
        Screen.click("Open menu");
        // Newest first: the last chat sent is listed at the top.
        assertListed("Cherries are dark", "Bananas are yellow", "Apples are red");

        // Search finds titles and message text.
        Screen.type("Search chats", "yellow");
        // Searching a word from one title narrows the list to that chat.
        waitUntil(() -> !Screen.text().contains("[Apples are red"));
        assertListed("Bananas are yellow");
        // This query appears only in a reply's text, so search covers messages as well as titles.
        Screen.type("Search chats", "Read backwards it goes: \"red");
        waitUntil(() -> !Screen.text().contains("[Bananas are yellow"));
        assertListed("Apples are red");
        // Clearing the query brings every chat back.
        Screen.type("Search chats", "");

        // Opening a chat from the list shows its stored exchange; New chat then leaves it.
        Screen.click("Apples are red");
        Screen.waitFor("Read backwards it goes: \"red are Apples\"", 5000);
        Screen.click("New chat");
        assertFalse(Screen.text().contains("red are Apples"));

        Screen.click("Open menu");
        Screen.click("Options for Bananas are yellow");
        Screen.click("Rename");
        Screen.type("Title", "Not kept");
        // Cancel discards the typed title, so the names and order are unchanged.
        Screen.click("Cancel");
        assertListed("Cherries are dark", "Bananas are yellow", "Apples are red");
        Screen.click("Options for Bananas are yellow");
        Screen.click("Rename");
        // The padding spaces are trimmed from the saved title.
        Screen.type("Title", "   Yellow fruit   ");
        Screen.click("Rename");
        assertListed("Cherries are dark", "Yellow fruit", "Apples are red");
        Screen.click("Options for Yellow fruit");
        Screen.click("Rename");
        // A 130-character title is saved as its first 120. The check looks for 120 x's followed
        // directly by the options label, which the full title would not match.
        Screen.type("Title", "x".repeat(130));
        Screen.click("Rename");
        assertListed("x".repeat(120));

        Screen.click("Options for Apples are red");
        // Pinning moves the oldest chat above the newer ones.
        Screen.click("Pin");
        assertListed("Apples are red", "Cherries are dark");

        app.chat3.ChatDatabase db = (app.chat3.ChatDatabase) app().database.getValue();
        String account = ((AccountSession) app().accountSession.getValue()).currentAccount().id;
        // The id is read from the database before deletion so the chat can be found in the
        // service's sync data afterwards.
        String cherries = ((app.chat3.ConversationInfo) db.listThreads(account, "Cherries").get(0)).id;
        Screen.click("Options for Cherries are dark");
        Screen.click("Delete");
        // Cancel in the delete dialog keeps the chat.
        Screen.click("Cancel");
        assertListed("Apples are red", "Cherries are dark");
        Screen.click("Options for Cherries are dark");
        Screen.click("Delete");
        // The second Delete is the dialog's confirm button.
        Screen.click("Delete");
        waitUntil(() -> !Screen.text().contains("Cherries are dark"));
        // The deletion reaches the account as a tombstone.
        waitUntil(() -> {
            org.json.JSONArray chats = service.syncSnapshot(apiKey(controller)).optJSONArray("conversations");
            for (int i = 0; i < chats.length(); i++) {
                // The entry stays in the sync data with deleted set to true rather than
                // disappearing.
                if (chats.optJSONObject(i).optString("id").equals(cherries)) return chats.optJSONObject(i).optBoolean("deleted");
            }
            return false;
        });
    }

    @Test
    public void aModelIsPickedFromTheSheetAndStarredAsTheNewChatDefault() throws Exception {
        startSignedIn();
        // The model button opens the picker sheet, where an unavailable model is listed but
        // disabled.
        Screen.click("DeepSeek V4.1 Flash");
        assertTrue(Screen.text().contains("[Favorite Gemini 3 Pro GG Gemini 3 Pro Google · Gemini family · Image input · Unavailable right now unavailable] (disabled)"));
        // Search narrows the sheet to matching models.
        Screen.type("Search models", "gpt");
        assertFalse(Screen.text().contains("Claude Sonnet 5"));
        Screen.click("GPT-5.1");
        send("Which model?", "(Answered by gpt-5.1.)");
        // The request names the model picked in the sheet.
        assertEquals("gpt-5.1", service.lastChatRequest(apiKey(controller)).getString("model"));

        Screen.click("GPT-5.1");
        // The star toggles. Its label flips between adding and removing the favorite, and shows
        // the on or off state.
        Screen.click("Favorite Claude Sonnet 5");
        Screen.waitFor("[Remove favorite Claude Sonnet 5: on]", 5000);
        Screen.click("Remove favorite Claude Sonnet 5");
        Screen.waitFor("[Favorite Claude Sonnet 5: off]", 5000);
    }

    private void openChatWithModel(String title, String model) throws Exception {
        // The service adds a chat whose single message carries a modelId. Once sync lists it,
        // opening it puts the composer on that model, as the placeholders used next show.
        service.addConversation(apiKey(controller), title, new org.json.JSONArray()
                .put(new JSONObject().put("role", "user").put("content", title).put("modelId", model)));
        Screen.click("Open menu");
        Screen.waitFor("[" + title + " Options for", 5000);
        Screen.click(title);
    }

    @Test
    public void imageAndVideoModelsMakePicturesAndClipsInTheChat() throws Exception {
        startSignedIn();
        openChatWithModel("Pictures", "talknova-imagine-pic");
        Screen.type("Describe your image…", "A red square");
        Screen.click("Send message");
        // A finished picture appears with a save button.
        Screen.waitFor("[Save picture]", 10000);

        openChatWithModel("Clips", "talknova-clip-1");
        // Video chats offer aspect ratios: 16:9 shows before 9:16 is picked.
        Screen.waitFor("[16:9]", 5000);
        Screen.click("16:9");
        Screen.click("9:16");
        // 2001 characters, one over the 2000 limit, are refused with a message.
        Screen.type("Describe your video…", "x".repeat(2001));
        Screen.click("Send message");
        Screen.waitFor("Keep this prompt within 2000 characters.", 5000);
        // The field addressed as "#1" gets a prompt within the limit.
        Screen.type("#1", "A spinning square");
        Screen.click("Send message");
        // Progress shows while the clip renders, followed by a play button named after the clip.
        Screen.waitFor("Rendering… ", 10000);
        Screen.waitFor("[Play video: Relay-Code-vid_", 15000);
        // The job's progress line goes with the job.
        assertFalse(Screen.text().contains("Downloading your video"));
        Screen.click("Play video");
        Screen.waitFor("[Share video]", 5000);

        Screen.type("Describe your video…", "Stop me");
        Screen.click("Send message");
        // Sending another clip brings up Stop. Cancelling ends with a message that the allowance
        // was not spent.
        Screen.waitFor("[Stop generating]", 5000);
        Screen.click("Stop generating");
        Screen.waitFor("Video cancelled. Your video allowance was not used.", 5000);
    }

    @Test
    public void theImagineGalleryPagesFiltersRemovesAndGenerates() throws Exception {
        startSignedIn();
        String key = apiKey(controller);
        // One clip is added first, then twenty pictures, so the clip is the oldest item and the
        // newest picture heads the list.
        service.addMedia(key, "video", "first clip");
        for (int i = 1; i <= 20; i++) service.addMedia(key, "image", "picture " + i);
        Screen.click("Open menu");
        Screen.click("Imagine");
        Screen.waitFor("picture 20", 5000);
        // The clip is not on the first page.
        assertFalse(Screen.text().contains("first clip"));
        // The older page loads on request, once the first page's load has ended.
        Screen.waitFor("[Refresh]\n", 5000);
        Screen.click("Refresh");
        Screen.waitFor("first clip", 5000);
        // The Clips filter hides the pictures; All brings them back.
        Screen.click("Clips");
        assertFalse(Screen.text().contains("picture 20"));
        Screen.click("All");

        // The first card (the newest picture) is removed through its dialog, after a Cancel.
        Screen.click("Remove from history");
        Screen.click("Cancel");
        // Cancel leaves the picture in place.
        assertTrue(Screen.text().contains("picture 20"));
        Screen.click("Remove from history");
        Screen.click("Remove");
        waitUntil(() -> !Screen.text().contains("picture 20"));
        // A new picture request shows in the gallery under its prompt.
        Screen.type("Describe a picture…", "A blue circle");
        Screen.click("Generate");
        Screen.waitFor("A blue circle\n", 5000);
    }

    @Test
    public void personalizationReachesTheNextChatRequest() throws Exception {
        startSignedIn();
        Screen.click("Open menu");
        Screen.click("Settings");
        Screen.click("Personalization");
        // Waits for the form's Save button before typing.
        Screen.waitFor("[Save]", 5000);
        Screen.type("Name", "Ada");
        Screen.type("Instructions", "Answer in French.");
        Screen.click("Save");
        Screen.waitFor("Saved. New messages use it right away.", 5000);
        Screen.click("Back");
        Screen.click("Memory");
        // Three memories are added, each confirmed by its own delete button.
        for (String[] memory : new String[][]{{"Pet", "A cat named Tom"}, {"City", "Paris"}, {"Drink", "Tea"}}) {
            Screen.type("Label", memory[0]);
            Screen.type("Memory", memory[1]);
            Screen.click("Add memory");
            Screen.waitFor("[Delete memory " + memory[0] + "]", 5000);
        }
        // Clicking a memory's row switches it off, shown as ": off" in the row.
        Screen.click("City Paris");
        Screen.waitFor("[City Paris Delete memory City: off]", 5000);
        Screen.click("Delete memory Drink");
        // A fixed 500 ms pause comes before the check that the deleted text is gone.
        Screen.settle(500);
        assertFalse(Screen.text().contains("Tea"));
        // A label with no memory text is refused.
        Screen.type("Label", "Empty");
        Screen.click("Add memory");
        Screen.waitFor("A memory needs some text.", 5000);
        Screen.click("Back");
        Screen.click("Back");

        send("Hi", "(Answered by");
        // The first message of the next chat request carries the personalization.
        String system = service.lastChatRequest(apiKey(controller)).getJSONArray("messages").getJSONObject(0).getString("content");
        // The text is passed as the assertion message so that a failure shows it.
        assertTrue(system, system.contains("Ada") && system.contains("Answer in French.") && system.contains("A cat named Tom"));
        // Neither the switched-off memory nor the deleted one is sent.
        assertFalse(system.contains("Paris"));
        assertFalse(system.contains("Tea"));
    }

    @Test
    public void formFieldsAreCutToTheirCaps() throws Exception {
        startSignedIn();
        Screen.click("Open menu");
        Screen.click("Settings");
        Screen.click("Personalization");
        Screen.waitFor("[Save]", 5000);
        // 81 characters typed leave 80 in the name field.
        Screen.type("Name", "N".repeat(81));
        assertTrue(Screen.text().contains("{Name: " + "N".repeat(80) + "}"));
        Screen.click("Back");
        Screen.click("Memory");
        Screen.waitFor("[Add memory]", 5000);
        // Label and memory are cut to 100 and 2000 characters, so typing 101 and 2001 leaves
        // exactly those.
        Screen.type("Label", "L".repeat(101));
        Screen.type("Memory", "m".repeat(2001));
        Screen.click("Add memory");
        Screen.waitFor("[Delete memory " + "L".repeat(100) + "]", 5000);
        assertTrue(Screen.text().contains("\n" + "m".repeat(2000) + "\n"));
    }

    @Test
    public void usageShowsEachPoolAndASavedResetIsUsedOnce() throws Exception {
        startSignedIn();
        Screen.click("Open menu");
        Screen.click("Settings");
        Screen.click("Usage");
        Screen.waitFor("Shared allowance", 5000);
        // The page lists unlimited and capped allowances and when they reset.
        assertTrue(Screen.text().contains("Unlimited"));
        assertTrue(Screen.text().contains(" of 10 used this month"));
        assertTrue(Screen.text().contains("Allowances reset 2"));
        Screen.click("Back");
        Screen.click("Rewards");
        Screen.waitFor("2 available", 5000);
        // Clicked twice, yet only one reset is redeemed: the count goes from 2 to 1 and the button
        // ends up disabled.
        Screen.click("Use 1 Reset");
        Screen.click("Use 1 Reset");
        Screen.waitFor("1 available", 5000);
        assertTrue(Screen.text().contains("1 redeemed"));
        assertTrue(Screen.text().contains("[Use 1 Reset] (disabled)"));
    }

    @Test
    public void maintenanceLocksTheAppWithACountdownUntilItEnds() throws Exception {
        startSignedIn();
        try {
            // Maintenance ends three minutes from now. A moment later the countdown reads 2:59 or
            // less, hence the "2:" check.
            service.setMaintenance(System.currentTimeMillis() + 3 * 60000);
            Screen.waitFor("SollaNix is down for maintenance.", 10000);
            assertTrue(Screen.text().contains("It reopens in 2:"));
        } finally {
            // Cleared even on failure so later tests are not locked out.
            service.setMaintenance(0);
        }
        // Once maintenance is over, the chat screen returns by itself.
        Screen.waitFor("[Send message]", 10000);
    }

    @Test
    public void settingsKeepTheThemeCopyTheAccountIdAndOpenTheLinks() throws Exception {
        startSignedIn();
        Screen.click("Open menu");
        Screen.click("Settings");
        // Each theme choice is stored at once as its label under "theme".
        android.content.SharedPreferences prefs = app().getSharedPreferences("talknova_prefs", 0);
        Screen.click("Dark");
        assertEquals("Dark", prefs.getString("theme", null));
        Screen.click("Light");
        assertEquals("Light", prefs.getString("theme", null));
        Screen.click("System");
        assertEquals("System", prefs.getString("theme", null));

        Screen.click("Copy account ID");
        // The clipboard must hold exactly the signed-in account's id.
        android.content.ClipboardManager clipboard = app().getSystemService(android.content.ClipboardManager.class);
        assertEquals(((AccountSession) app().accountSession.getValue()).currentAccount().id,
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        org.robolectric.shadows.ShadowApplication shadow = org.robolectric.Shadows.shadowOf(app());
        // Drains activities started earlier so the next call sees only the link about to be
        // clicked.
        while (shadow.getNextStartedActivity() != null) { }
        Screen.click("Privacy policy");
        assertEquals("https://quillbox.example/privacy", shadow.getNextStartedActivity().getDataString());
        Screen.click("Contact us");
        assertEquals("mailto:privacy@quillbox.example", shadow.getNextStartedActivity().getDataString());

        // An unsupported feature opens a page of its own.
        Screen.click("Not available on Android");
        Screen.waitFor("MCP", 5000);
        // The system back returns a page to the list, the Back button too; on the list it leaves.
        controller.get().onBackPressed();
        Screen.waitFor("[Subscription", 5000);
        Screen.click("Subscription");
        Screen.waitFor("[See plans]", 5000);
        // One Back leaves the subscription page; the next leaves settings.
        Screen.click("Back");
        Screen.click("Back");
        Screen.waitFor("Message SollaNix", 5000);
    }

    @Test
    public void chatSyncTurnedOffIsTurnedOnFromTheSyncPage() throws Exception {
        startSignedIn();
        // With setFetchEnabled(false), a sent message stays on the device and is still absent from
        // the service after 500 ms.
        controller.get().getViewModel().setFetchEnabled(false);
        send("Kept while sync is off", "(Answered by");
        Screen.settle(500);
        assertFalse(service.syncSnapshot(apiKey(controller)).toString().contains("Kept while sync is off"));
        Screen.click("Open menu");
        Screen.click("Settings");
        Screen.click("Chat sync");
        // Turning sync on uploads the message kept while it was off, and the button goes away.
        Screen.click("Turn on chat sync");
        waitUntil(() -> service.syncSnapshot(apiKey(controller)).toString().contains("Kept while sync is off"));
        assertFalse(Screen.text().contains("[Turn on chat sync]"));
    }

    @Test
    public void thePhonePairsAndFollowsAndCommandsASessionThenRemovesIt() throws Exception {
        startSignedIn();
        Screen.click("Open menu");
        Screen.click("Remote access");
        Screen.waitFor("[Workstation", 5000);
        Screen.click("Workstation");
        // The code field keeps digits only, at most eight.
        Screen.type("One-use pairing code", "12ab-34 567890");
        // "12ab-34 567890" keeps only its digits, 1234567890, and of those only the first eight,
        // 12345678.
        assertTrue(Screen.text().contains("{One-use pairing code: 12345678}"));
        // Chooses a code that cannot be the real one: 11111111 if the real code happens to be
        // 00000000, otherwise 00000000.
        Screen.type("One-use pairing code", "00000000".equals(service.pairingCode(apiKey(controller))) ? "11111111" : "00000000");
        Screen.click("Pair phone");
        Screen.waitFor("That pairing code is wrong or expired.", 5000);
        // The code the service expects pairs the phone.
        Screen.type("One-use pairing code", service.pairingCode(apiKey(controller)));
        Screen.click("Pair phone");
        Screen.waitFor("[Start session]", 5000);
        Screen.click("Start session");
        // Starting a session can take a while, hence the longer wait.
        Screen.waitFor("Session opened", 15000);
        // The computer works on a message for a while: it can be paused and resumed meanwhile.
        Screen.type("Ask the AI to work on this computer", "Add a test");
        Screen.click("Send");
        Screen.click("Pause");
        Screen.waitFor("[Resume]", 5000);
        Screen.click("Resume");
        Screen.waitFor("You wrote: \"Add a test\"", 10000);
        Screen.waitFor("[Allow once]", 10000);
        // Allowing shows the request first; Cancel leaves it pending.
        Screen.click("Allow once");
        // The confirmation shows the kind of action and the command before anything runs.
        assertTrue(Screen.text().contains("Approve shell once?\nRun python -m pytest in the workspace"));
        Screen.click("Cancel");
        Screen.click("Allow once");
        // The second Allow once is the dialog's confirm button.
        Screen.click("Allow once");
        Screen.waitFor("approved", 10000);
        // The approved command then appears in the session's output.
        Screen.waitFor("$ python -m pytest", 10000);
        Screen.type("Ask the AI to work on this computer", "Build it");
        Screen.click("Send");
        Screen.waitFor("[Decline]", 10000);
        // A second request is declined instead.
        Screen.click("Decline");
        Screen.waitFor("declined", 10000);

        Screen.click("Files");
        Screen.click("List");
        Screen.waitFor("[src/]", 10000);
        // Reads a file by its workspace-relative path, and its content appears.
        Screen.type("Workspace-relative path (blank = root)", "src/util.py");
        Screen.click("Read");
        Screen.waitFor("return a + b", 10000);
        Screen.click("Activity");
        // The model button in Activity opens a picker where another model is chosen, and the label
        // changes to that model's id.
        Screen.click("nova-auto");
        Screen.click("GPT-5.1");
        Screen.waitFor("[gpt-5.1]", 10000);

        // Cut off, the request's outcome is unknown; its retry is carried out once.
        service.cutNextRemoteCommands(1);
        Screen.type("Ask the AI to work on this computer", "Hello after the cut");
        Screen.click("Send");
        Screen.click("Retry safely");
        Screen.waitFor("(Answered by gpt-5.1.)", 10000);
        // Afterwards the prompt appears on exactly one line, so the retry added no second copy.
        assertEquals(1, Screen.text().lines().filter("Hello after the cut"::equals).count());
        Screen.type("Ask the AI to work on this computer", "Keep going");
        Screen.click("Send");
        // Stop ends the running work, and the session reports that it is done.
        Screen.click("Stop");
        Screen.waitFor("stop — done", 10000);
        // Removing the session, after confirmation, brings back the button to start a new one.
        Screen.click("Remove this session from DeskBridge");
        Screen.click("Remove");
        Screen.waitFor("[Start session]", 10000);
    }

    @Test
    public void agentsAreCreatedRunDecidedSwitchedArchivedAndDeleted() throws Exception {
        startSignedIn();
        Screen.click("Open menu");
        Screen.click("Agents");
        Screen.click("Create agent");
        Screen.type("Name", "Poster");
        // Save stays disabled until instructions are filled in.
        assertTrue(Screen.text().contains("[Save] (disabled)"));
        Screen.type("Instructions", "Draft short posts.");
        Screen.click("Save");
        Screen.waitFor("[Poster", 5000);
        // A query that matches nothing hides both the new agent and the one the service already
        // had.
        Screen.type("Search agents", "zzz");
        assertFalse(Screen.text().contains("[Poster"));
        assertFalse(Screen.text().contains("[Research helper"));
        // Lowercase "pos" still finds "Poster".
        Screen.type("Search agents", "pos");
        Screen.click("Poster");
        Screen.click("Edit");
        Screen.type("Name", "Poster Two");
        Screen.click("Save");
        Screen.waitFor("Poster Two", 5000);

        // A run advances one step a poll; asking to publish makes it wait for an approval.
        Screen.type("Message this agent", "Please publish a note");
        Screen.click("Run");
        // After one poll the run is one step in, and pausing holds it there.
        Screen.waitFor("running · 1 steps", 5000);
        Screen.click("Pause");
        Screen.waitFor("paused · 1 steps", 5000);
        Screen.click("Resume");
        Screen.waitFor("[Approve]", 5000);
        // The run page names the step that is waiting for approval.
        Screen.click("Open run");
        Screen.waitFor("Waiting for approval: Publish the result", 5000);
        Screen.click("Approve");
        // Approving asks for confirmation first.
        assertTrue(Screen.text().contains("Approve publish once?"));
        Screen.click("Allow once");
        // Once confirmed, the run finishes at three steps.
        Screen.waitFor("completed · 3 steps", 5000);
        Screen.click("Open");
        Screen.waitFor("Approved: Publish the result", 5000);
        Screen.type("Message this agent", "Send it for approval");
        // The message goes through Chat, and Refresh agents brings up its approval request.
        Screen.click("Chat");
        Screen.click("Refresh agents");
        Screen.waitFor("[Deny]", 5000);
        Screen.click("Deny");
        // Denied, the run fails at two steps.
        Screen.waitFor("failed · 2 steps", 5000);

        Screen.click("Pause agent");
        Screen.waitFor("[Resume agent]", 5000);
        Screen.click("Resume agent");
        Screen.waitFor("[Pause agent]", 5000);
        // Archive and Delete both ask for confirmation first, and Cancel leaves the agent as it
        // was.
        Screen.click("Archive");
        Screen.click("Cancel");
        Screen.click("Archive");
        Screen.click("Confirm");
        Screen.waitFor("{Search agents", 5000);
        // An archived agent is left out of the list.
        assertFalse(Screen.text().contains("[Poster Two"));
        Screen.type("Search agents", "");
        Screen.click("Research helper");
        Screen.click("Delete");
        // The delete dialog names the agent.
        assertTrue(Screen.text().contains("Delete Research helper?"));
        Screen.click("Cancel");
        Screen.click("Delete");
        Screen.click("Delete");
        Screen.waitFor("{Search agents", 5000);
        assertFalse(Screen.text().contains("[Research helper"));
    }

    private static void signOut(String choice) {
        Screen.click("Open menu");
        Screen.click("Settings");
        Screen.click("Sign out");
        // choice is the label of a button in the sign-out dialog; the sign-in screen returning
        // marks the end.
        Screen.click(choice);
        Screen.waitFor("[Continue with Google]", 5000);
    }

    @Test
    public void signOutKeepsOrDeletesTheChatsAndARevokedKeySignsOut() throws Exception {
        startSignedIn();
        send("Keep this chat", "(Answered by");
        app.chat3.ChatDatabase db = (app.chat3.ChatDatabase) app().database.getValue();
        String account = ((AccountSession) app().accountSession.getValue()).currentAccount().id;

        signOut("Sign out");
        // A plain sign-out leaves the chats in the local database.
        assertFalse(db.listThreads(account, "Keep this chat").isEmpty());
        signIn(controller);
        Screen.click("Open menu");
        Screen.waitFor("[Keep this chat", 5000);
        Screen.click("New chat");

        // The chats leave the device; those already synced stay with the account.
        signOut("Sign out and delete chats");
        // listThreads with a null query must come back empty for this account.
        waitUntil(() -> db.listThreads(account, null).isEmpty());
        signIn(controller);

        service.revokeKey(apiKey(controller));
        Screen.type("Message SollaNix", "Still there?");
        Screen.click("Send message");
        // With the key revoked, the next send ends the session and returns to sign-in.
        Screen.waitFor("Your session has expired. Sign in again.", 10000);
        assertTrue(Screen.text().contains("[Continue with Google]"));

        // Sync meets a revoked key the same way: another device's change wakes it.
        signIn(controller);
        service.revokeKey(apiKey(controller));
        // A conversation added under a newly created key stirs the sync, which then meets the
        // revoked key.
        service.addConversation(service.createKey("tester@example.com"), "Elsewhere", new org.json.JSONArray());
        Screen.waitFor("Your session has expired. Sign in again.", 10000);
        assertTrue(Screen.text().contains("[Continue with Google]"));
    }

    private TalkNovaApp app() {
        return (TalkNovaApp) controller.get().getApplication();
    }

    private static void waitUntil(java.util.function.BooleanSupplier condition) {
        // Up to 100 rounds of 50 ms, about 5 s, then one last check that fails the test if the
        // condition never held.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Screen.settle(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
