// Stand-in for a device: the README's start command. It starts the service stand-in, points the
// program at it (talknova.origin), launches MainActivity under Robolectric, prints the screen, and
// then reads commands from standard input, printing the screen after each:
//   screen | click LABEL | type LABEL TEXT | back | wait MS | opened | signin | quit
// "signin" plays the browser: it opens the sign-in URL that the program last opened on the service
// stand-in, and hands MainActivity the return link that the stand-in redirects to.
package host;

import android.app.Activity;
import android.content.Intent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Start {
    public static void main(String[] args) {
        StandInServer service = StandInServer.start();
        System.setProperty("talknova.origin", service.origin());
        System.out.println("Service stand-in at " + service.origin());
        org.junit.runner.Result result = new JUnitCore().run(Request.method(Start.class, "run"));
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        boolean ok = result.wasSuccessful();
        service.stop();
        System.exit(ok ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        DeviceKeyStore.install();
        Class<? extends Activity> main = Class.forName("site.talknova.app.MainActivity").asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(main).setup();
        Activity activity = controller.get();
        Screen.settle(500);
        System.out.print(Screen.text());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            String command = line.split(" ", 2)[0];
            String rest = line.length() > command.length() ? line.substring(command.length() + 1) : "";
            try {
                switch (command) {
                    case "quit":
                        controller.pause().stop().destroy();
                        return;
                    case "click":
                        Screen.click(rest);
                        break;
                    case "type":
                        type(rest);
                        break;
                    case "back":
                        activity.onBackPressed();
                        Screen.settle(300);
                        break;
                    case "wait":
                        Screen.settle(Long.parseLong(rest));
                        break;
                    case "opened":
                        for (Intent intent; (intent = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity()) != null; ) {
                            System.out.println("opened: " + intent.getAction() + " " + intent.getDataString());
                        }
                        break;
                    case "signin":
                        signIn(controller);
                        break;
                    case "screen":
                    case "":
                        break;
                    default:
                        System.out.println("? " + line);
                        continue;
                }
            } catch (RuntimeException | AssertionError e) {
                System.out.println("! " + e.getMessage());
                if (System.getProperty("host.trace") != null) e.printStackTrace(System.out);
            }
            System.out.println("----");
            System.out.print(Screen.text());
        }
    }

    /** Plays the browser for the sign-in URL the program opened last. */
    public static void signIn(ActivityController<? extends Activity> controller) throws java.io.IOException {
        String url = null;
        for (Intent intent; (intent = Shadows.shadowOf(controller.get().getApplication()).getNextStartedActivity()) != null; ) {
            if (intent.getDataString() != null && intent.getDataString().contains("/api/auth/")) {
                url = intent.getDataString();
            }
        }
        if (url == null) {
            throw new IllegalStateException("The program opened no sign-in page");
        }
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(
                url.replaceFirst("^https?://[^/]+", System.getProperty("talknova.origin"))).openConnection();
        connection.setInstanceFollowRedirects(false);
        String location = connection.getHeaderField("Location");
        connection.disconnect();
        String link = location.startsWith("/") ? "https://app.example" + location : location;
        controller.newIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)));
        Screen.settle(1500);
    }

    /** "type LABEL TEXT": the longest run of leading words that names a field is the label. */
    private static void type(String rest) {
        String[] words = rest.split(" ");
        for (int k = words.length - 1; k >= 1; k--) {
            String label = String.join(" ", java.util.Arrays.copyOfRange(words, 0, k));
            for (Node node : Screen.controls()) {
                if (node.onValueChange != null && node.label().equalsIgnoreCase(label)) {
                    Screen.type(label, rest.substring(label.length() + 1));
                    return;
                }
            }
        }
        throw new IllegalArgumentException("No text field named at the start of \"" + rest + "\"");
    }
}
