// Stand-in for a device: the README's start command. It starts the service stand-in, points the
// program at it (talknova.origin), launches MainActivity under Robolectric, prints the screen, and
// then reads commands from standard input, printing the screen after each:
//   screen | click LABEL | type LABEL TEXT | enter LABEL | back | wait MS | opened | signin | pick [FILE...] | revoke | fail N [MODE] | cut N
//   | maintenance MINUTES | other add|delete|list|media|code ... | restart | quit
// "signin" plays the browser: it opens the sign-in URL that the program last opened on the service
// stand-in, and hands MainActivity the return link that the stand-in redirects to. "pick" answers
// the picker or save dialog the program opened last with these files (none cancels). "revoke" has
// the service stand-in revoke the program's API key; "fail N MODE" has it fail the next N chat replies (drop, interrupt or error); "cut N" has it carry out the next N Remote Access commands but lose their answers; "maintenance MINUTES" locks it for that long (0 unlocks); "other" plays another device of the account (see otherDevice). "restart" ends the program and starts it anew
// as a new process would: the app's files (preferences, databases) are kept, its memory is not.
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
        // The sandbox has its own copy of the stand-in's classes: "revoke" reaches this one.
        System.getProperties().put("host.service", service);
        System.out.println("Service stand-in at " + service.origin());
        boolean ok;
        do {
            System.clearProperty("host.restart");
            org.junit.runner.Result result = new JUnitCore().run(Request.method(Start.class, "run"));
            result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
            ok = result.wasSuccessful();
        } while (ok && System.getProperty("host.restart") != null);
        service.stop();
        System.exit(ok ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        DeviceKeyStore.install();
        // The device's media player plays any file it is given, for three seconds.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 100));
        java.io.File dataDir = org.robolectric.RuntimeEnvironment.getApplication().getDataDir();
        if (System.getProperty("host.saved") != null) {
            copy(new java.io.File(System.getProperty("host.saved")), dataDir);
        }
        Class<? extends Activity> main = Class.forName("site.talknova.app.MainActivity").asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(main).setup();
        Activity activity = controller.get();
        Screen.settle(500);
        System.out.print(Screen.text());
        // One reader for every run, so that lines it has read ahead survive a restart.
        BufferedReader in = (BufferedReader) System.getProperties().computeIfAbsent("host.stdin",
                k -> new BufferedReader(new InputStreamReader(System.in)));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            String command = line.split(" ", 2)[0];
            String rest = line.length() > command.length() ? line.substring(command.length() + 1) : "";
            try {
                switch (command) {
                    case "quit":
                        controller.pause().stop().destroy();
                        return;
                    case "restart":
                        controller.pause().stop().destroy();
                        saveFiles(activity, dataDir);
                        System.setProperty("host.restart", "1");
                        return;
                    case "revoke":
                        service("revokeKey", new Class<?>[]{String.class}, apiKey(activity));
                        break;
                    case "maintenance":
                        long minutes = Long.parseLong(rest.trim());
                        service("setMaintenance", new Class<?>[]{long.class}, minutes > 0 ? System.currentTimeMillis() + minutes * 60000 : 0L);
                        break;
                    case "fail":
                        service("failNextChats", new Class<?>[]{int.class, String.class},
                                Integer.parseInt(rest.split(" ")[0]), rest.contains(" ") ? rest.split(" ")[1] : null);
                        break;
                    case "cut":
                        service("cutNextRemoteCommands", new Class<?>[]{int.class}, Integer.parseInt(rest.trim()));
                        break;
                    case "other":
                        otherDevice(activity, rest);
                        Screen.settle(1500);
                        break;
                    case "click":
                        Screen.click(rest);
                        break;
                    case "type":
                        type(rest);
                        break;
                    case "enter":
                        Screen.enter(rest);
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
                    case "pick":
                        pick(activity, rest.trim().isEmpty() ? new String[0] : rest.trim().split(" "));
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
        // A browser would resolve a relative Location against the URL it asked for; here it is put
        // on a fixed origin, and no page is shown before the link is handed to MainActivity.
        String link = location.startsWith("/") ? "https://app.example" + location : location;
        controller.newIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)));
        Screen.settle(1500);
    }

    /** Plays the picker the program opened last: it hands back these files, or cancels with none. */
    public static void pick(Activity activity, String... paths) {
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(activity);
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        if (request == null) {
            throw new IllegalStateException("The program opened no picker");
        }
        Intent result = new Intent();
        for (String path : paths) {
            // Files go back as file URIs with no permission grant, where the system's document
            // picker hands back content URIs.
            android.net.Uri uri = android.net.Uri.fromFile(new java.io.File(path).getAbsoluteFile());
            if (result.getData() == null) {
                result.setData(uri);
                result.setClipData(android.content.ClipData.newRawUri(null, uri));
            } else {
                result.getClipData().addItem(new android.content.ClipData.Item(uri));
            }
        }
        shadow.receiveResult(request.intent, paths.length > 0 ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
        Screen.settle(500);
    }

    /** Calls a hook of the service stand-in, which lives outside the sandbox (JSON goes as text). */
    private static Object service(String hook, Class<?>[] types, Object... args) throws Exception {
        Object service = System.getProperties().get("host.service");
        ClassLoader outside = service.getClass().getClassLoader();
        for (int i = 0; i < types.length; i++) {
            if (types[i] == org.json.JSONArray.class) {
                types[i] = outside.loadClass("org.json.JSONArray");
                args[i] = types[i].getConstructor(String.class).newInstance(args[i]);
            }
        }
        return service.getClass().getMethod(hook, types).invoke(service, args);
    }

    /**
     * "other add TITLE [| MESSAGES]": another device of the account adds a chat (MESSAGES a JSON
     * array of {role, content, ...}, else a question and its answer); "other delete TITLE" deletes
     * it there; "other list" prints the account's chats as the stand-in holds them; "other media
     * KIND N" adds N finished pictures (image) or clips (video) to the account's gallery; "other
     * code" prints the pairing code the account's computer shows.
     */
    private static void otherDevice(Activity activity, String rest) throws Exception {
        String key = apiKey(activity);
        String[] words = rest.split(" ", 2);
        String title = words.length > 1 ? words[1].split(" \\| ", 2)[0] : "";
        switch (words[0]) {
            case "add":
                String messages = words[1].contains(" | ") ? words[1].split(" \\| ", 2)[1]
                        : new org.json.JSONArray().put(new org.json.JSONObject().put("role", "user").put("content", title))
                                .put(new org.json.JSONObject().put("role", "assistant").put("content", "Answered on another device.")).toString();
                service("addConversation", new Class<?>[]{String.class, String.class, org.json.JSONArray.class}, key, title, messages);
                break;
            case "media":
                // "other media KIND N": N finished pictures (image) or clips (video) in the gallery.
                String[] kindAndCount = words[1].split(" ");
                for (int i = 1; i <= Integer.parseInt(kindAndCount[1]); i++) {
                    service("addMedia", new Class<?>[]{String.class, String.class, String.class}, key, kindAndCount[0], kindAndCount[0] + " " + i);
                }
                break;
            case "code":
                // "other code": the pairing code the account's computer shows.
                System.out.println("pairing code: " + service("pairingCode", new Class<?>[]{String.class}, key));
                break;
            case "delete":
                org.json.JSONArray chats = standInChats(key);
                for (int i = 0; i < chats.length(); i++) {
                    if (chats.getJSONObject(i).getString("title").equals(title) && !chats.getJSONObject(i).optBoolean("deleted")) {
                        service("deleteConversation", new Class<?>[]{String.class, String.class}, key, chats.getJSONObject(i).getString("id"));
                    }
                }
                break;
            default:
                org.json.JSONArray all = standInChats(key);
                for (int i = 0; i < all.length(); i++) {
                    org.json.JSONObject chat = all.getJSONObject(i);
                    System.out.println("stand-in chat: " + chat.getString("title") + (chat.optBoolean("deleted") ? " (deleted)" : ""));
                }
        }
    }

    /** The account's chats as the stand-in holds them. */
    private static org.json.JSONArray standInChats(String key) throws Exception {
        return new org.json.JSONObject(service("syncSnapshot", new Class<?>[]{String.class}, key).toString()).getJSONArray("conversations");
    }

    private static String apiKey(Activity activity) {
        site.talknova.app.TalkNovaApp app = (site.talknova.app.TalkNovaApp) activity.getApplication();
        return ((app.auth.AccountSession) app.accountSession.getValue()).getApiKey();
    }

    /** Closes the database, waits for pending preference writes, and keeps the app's files. */
    private static void saveFiles(Activity activity, java.io.File dataDir) throws Exception {
        site.talknova.app.TalkNovaApp app = (site.talknova.app.TalkNovaApp) activity.getApplication();
        if (app.database.isInitialized()) {
            ((android.database.sqlite.SQLiteOpenHelper) app.database.getValue()).close();
        }
        Class.forName("android.app.QueuedWork").getMethod("waitToFinish").invoke(null);
        java.io.File saved = java.nio.file.Files.createTempDirectory("talknova-device").toFile();
        copy(dataDir, saved);
        System.setProperty("host.saved", saved.getPath());
    }

    private static void copy(java.io.File from, java.io.File to) throws java.io.IOException {
        java.io.File[] children = from.listFiles();
        to.mkdirs();
        for (java.io.File child : children == null ? new java.io.File[0] : children) {
            java.io.File target = new java.io.File(to, child.getName());
            if (child.isDirectory()) {
                copy(child, target);
            } else {
                java.nio.file.Files.copy(child.toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** "type LABEL TEXT": the longest run of leading words that names a field is the label; "#N" names the N-th field. */
    private static void type(String rest) {
        String[] words = rest.split(" ");
        if (words[0].matches("#\\d+")) {
            Screen.type(words[0], rest.substring(words[0].length() + 1));
            return;
        }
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
