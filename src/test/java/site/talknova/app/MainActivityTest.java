package site.talknova.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.auth.AccountSession;

import host.DeviceKeyStore;
import host.Screen;
import host.Start;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import server.StandInServer;

/**
 * The start as a user meets it: sign in through the played browser, the chat screen, the drawer
 * and settings and back, then a sent message is answered; sign-out both ways, and a revoked key.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static StandInServer service;

    @BeforeClass
    public static void startService() {
        service = StandInServer.start();
        System.setProperty("talknova.origin", service.origin());
        DeviceKeyStore.install();
    }

    @AfterClass
    public static void stopService() {
        service.stop();
        System.clearProperty("talknova.origin");
    }

    @Test
    public void signInShowsTheChatScreenAndASentMessageIsAnswered() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Screen.settle(200);
        Screen.click("Continue with Google");
        Start.signIn(controller);
        Screen.waitFor("Message SollaNix", 5000);
        assertTrue(Screen.text().contains("[Open menu]"));
        assertTrue(Screen.text().contains("[New chat]"));

        Screen.click("Open menu");
        Screen.click("Settings");
        assertTrue(Screen.text().contains("[App updates Version 0.1.40]"));
        Screen.click("Back");
        Screen.waitFor("Message SollaNix", 5000);
        // The system back key leaves another screen too.
        Screen.click("Open menu");
        Screen.click("Imagine");
        controller.get().onBackPressed();
        Screen.waitFor("Message SollaNix", 5000);

        Screen.type("Message SollaNix", "Hello there");
        Screen.click("Send message");
        Screen.waitFor("You wrote: \"Hello there\"", 10000);
        // When the reply is done, the send button is back.
        Screen.waitFor("[Send message]", 5000);
        controller.pause().stop().destroy();
    }

    private static void signIn(ActivityController<MainActivity> controller) throws Exception {
        Screen.click("Continue with Google");
        Start.signIn(controller);
        Screen.waitFor("Message SollaNix", 5000);
    }

    private static void signOut(String choice) {
        Screen.click("Open menu");
        Screen.click("Settings");
        Screen.click("Sign out");
        Screen.click(choice);
        Screen.waitFor("[Continue with Google]", 5000);
    }

    @Test
    public void signOutKeepsOrDeletesTheChatsAndARevokedKeySignsOut() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Screen.settle(200);
        signIn(controller);
        Screen.type("Message SollaNix", "Keep this chat");
        Screen.click("Send message");
        Screen.waitFor("[Send message]", 10000);

        signOut("Sign out");
        signIn(controller);
        Screen.click("Open menu");
        Screen.waitFor("[Keep this chat", 5000);
        Screen.click("New chat");

        signOut("Sign out and delete chats");
        signIn(controller);
        Screen.click("Open menu");
        Screen.waitFor("Your synced chats appear here.", 5000);
        assertFalse(Screen.text().contains("Keep this chat"));
        Screen.click("New chat");

        TalkNovaApp app = (TalkNovaApp) controller.get().getApplication();
        service.revokeKey(((AccountSession) app.accountSession.getValue()).getApiKey());
        Screen.type("Message SollaNix", "Still there?");
        Screen.click("Send message");
        Screen.waitFor("Your session has expired. Sign in again.", 10000);
        assertTrue(Screen.text().contains("[Continue with Google]"));
        controller.pause().stop().destroy();
    }
}
