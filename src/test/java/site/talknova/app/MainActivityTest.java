package site.talknova.app;

import static org.junit.Assert.assertTrue;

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
 * and settings and back, then a sent message is answered.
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
}
