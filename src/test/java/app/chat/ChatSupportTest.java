package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import host.Composition;
import host.Screen;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ChatSupport's composables as the screen records them, driven through host.Screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatSupportTest {
    private Composition composition;

    @After
    public void tearDown() {
        if (composition != null) {
            composition.dispose();
        }
    }

    @Test
    public void noticeCardShowsTheMessageAndDismisses() {
        int[] dismissed = {0};
        composition = Composition.start(composer -> {
            // Defaults 24: the action label and action take their defaults (none).
            ChatSupport.messageCard("Models are still loading.", V.n_2.a, () -> {
                dismissed[0]++;
                return kotlin.Unit.INSTANCE;
            }, "ignored", null, composer, 48, 24);
            return kotlin.Unit.INSTANCE;
        });
        String screen = Screen.text();
        assertTrue(screen, screen.contains("Models are still loading."));
        assertFalse(screen, screen.contains("ignored"));
        Screen.click("Dismiss");
        assertEquals(1, dismissed[0]);
    }

    @Test
    public void textInputIsLabelledByItsHintAndReportsChanges() {
        List<String> typed = new ArrayList<>();
        composition = Composition.start(composer -> {
            ChatSupport.textInput("", text -> {
                typed.add((String) text);
                return kotlin.Unit.INSTANCE;
            }, "Name", null, false, 0, 0, 0, null, composer, 0, 0x1f8);
            ChatSupport.avatar("Ada Lovelace", 40f, null, composer, 0, 4);
            ChatSupport.divider(0, composer);
            return kotlin.Unit.INSTANCE;
        });
        Screen.type("Name", "Skill one");
        assertEquals(List.of("Skill one"), typed);
        assertTrue(Screen.text(), Screen.text().contains("AL"));
    }

    @Test
    public void iconButtonTakesItsDefaultEnabledFlag() {
        int[] clicks = {0};
        composition = Composition.start(composer -> {
            // Defaults 56: modifier, tint and enabled take their defaults, so the false given is not used.
            ChatSupport.iconButton(new i0.e_2("Delete"), "Remove from history", () -> {
                clicks[0]++;
                return kotlin.Unit.INSTANCE;
            }, null, 0L, false, composer, 48, 56);
            // Defaults 24: enabled is given as false.
            ChatSupport.iconButton(new i0.e_2("Download"), "Download", () -> kotlin.Unit.INSTANCE, null, 0L, false, composer, 48, 24);
            return kotlin.Unit.INSTANCE;
        });
        Screen.click("Remove from history");
        assertEquals(1, clicks[0]);
        assertTrue(Screen.text(), Screen.text().contains("[Download] (disabled)"));
    }

    @Test
    public void videoPlayerPlaysAFileAndReportsAMissingOne() throws Exception {
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        File missing = new File(clip.getParentFile(), "missing-clip.mp4");
        List<String> errors = new ArrayList<>();
        composition = Composition.start(composer -> {
            ChatSupport.videoPlayer(clip, message -> kotlin.Unit.INSTANCE, composer, 0);
            ChatSupport.videoPlayer(missing, message -> {
                errors.add((String) message);
                return kotlin.Unit.INSTANCE;
            }, composer, 0);
            return kotlin.Unit.INSTANCE;
        });
        Screen.click("Play video");
        assertTrue(Screen.text(), Screen.text().contains("Pause video"));
        Screen.click("Play video");
        assertEquals(List.of("Video playback failed. You can still save or share this file."), errors);
    }

    @Test
    public void buttonsTakeTheirDefaultsFromTheMask() {
        int[] clicks = {0};
        E1.a_2 count = () -> {
            clicks[0]++;
            return kotlin.Unit.INSTANCE;
        };
        composition = Composition.start(composer -> {
            // 60: modifier, enabled, style and icon take their defaults, so the button is enabled.
            ChatSupport.primaryButton("Download update", count, null, false, false, null, composer, 6, 60);
            // 12: modifier and enabled take their defaults.
            ChatSupport.secondaryButton("Check again", count, null, false, composer, 6, 12);
            ChatSupport.optionRow("Sync now", count, null, false, composer, 0, 12);
            // 0: enabled is given as false.
            ChatSupport.actionButton("Pair phone", false, count, composer, 0, 0);
            return kotlin.Unit.INSTANCE;
        });
        Screen.click("Download update");
        Screen.click("Check again");
        Screen.click("Sync now");
        assertEquals(3, clicks[0]);
        assertTrue(Screen.text(), Screen.text().contains("[Pair phone] (disabled)"));
    }
}
