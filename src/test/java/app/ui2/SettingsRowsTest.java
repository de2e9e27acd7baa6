package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import host.Composition;
import host.Screen;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings building blocks as the screen records them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRowsTest {
    private Composition composition;

    @After
    public void tearDown() {
        if (composition != null) {
            composition.dispose();
        }
    }

    @Test
    public void rowsPagesAndRetry() {
        int[] clicks = {0};
        composition = Composition.start(composer -> {
            SettingsScreensKt.SettingsRow("Rewards", "Saved resets never expire", () -> {
                clicks[0]++;
                return kotlin.Unit.INSTANCE;
            });
            // 8: the modifier takes its default; the trailing content is given.
            SettingsScreensKt.SettingsRow("Check automatically", "Looks for a new version at most twice a day",
                    R.f_2.b(1, (E1.e_2) (c, ch) -> {
                        host.Record.text((J.p_2) c, "trailing", null);
                        return kotlin.Unit.INSTANCE;
                    }, composer), null, composer, 438, 8);
            // 12: trailing and modifier take their defaults, so the trailing given is not drawn.
            SettingsScreensKt.SettingsRow("MCP servers", "Local MCP servers run as desktop processes.",
                    R.f_2.b(2, (E1.e_2) (c, ch) -> {
                        host.Record.text((J.p_2) c, "hidden", null);
                        return kotlin.Unit.INSTANCE;
                    }, composer), null, composer, 54, 12);
            SettingsScreensKt.ContentBox(R.f_2.b(3, (E1.e_2) (c, ch) -> {
                host.Record.text((J.p_2) c, "In the box", null);
                return kotlin.Unit.INSTANCE;
            }, composer), composer, 6);
            SettingsScreensKt.RetryErrorView("Could not load usage.", () -> {
                clicks[0] += 10;
                return kotlin.Unit.INSTANCE;
            }, composer, 0);
            SettingsScreensKt.LoadingIndicator(0, composer);
            return kotlin.Unit.INSTANCE;
        });
        String screen = Screen.text();
        assertTrue(screen, screen.contains("Looks for a new version at most twice a day"));
        assertTrue(screen, screen.contains("trailing"));
        assertFalse(screen, screen.contains("hidden"));
        assertTrue(screen, screen.contains("In the box"));
        assertTrue(screen, screen.contains("Could not load usage."));
        Screen.click("Rewards");
        Screen.click("Retry");
        assertEquals(11, clicks[0]);
    }
}
