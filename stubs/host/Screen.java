// Part of the Compose stand-in: the host that the start command and the tests drive. It prints the
// recorded screen, clicks a control by its label, types into a field by its label, and waits for
// the main thread's work (recomposition, effects) to settle, under Robolectric's main looper.
package host;

import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowLooper;

public final class Screen {
    private Screen() {
    }

    /** The screen of every active composition, in order, as text. */
    public static String text() {
        StringBuilder out = new StringBuilder();
        for (Composition composition : Composition.active) {
            composition.root.print(out);
        }
        return out.toString();
    }

    /** The controls a user can reach: those of the open dialog while one shows (it is modal). */
    public static List<Node> controls() {
        List<Node> all = new ArrayList<>();
        Node dialog = null;
        for (Composition composition : Composition.active) {
            composition.root.controls(all);
            dialog = composition.root.lastDialog(dialog);
        }
        if (dialog != null) {
            all.clear();
            dialog.controls(all);
        }
        return all;
    }

    /** The first control whose label is the given one, else the first whose label contains it. */
    public static Node find(String label) {
        List<Node> all = controls();
        for (Node node : all) {
            if (node.label().equalsIgnoreCase(label)) {
                return node;
            }
        }
        for (Node node : all) {
            if (node.label().toLowerCase().contains(label.toLowerCase())) {
                return node;
            }
        }
        throw new IllegalArgumentException("No control labelled \"" + label + "\" on the screen:\n" + text());
    }

    public static void click(String label) {
        Node node = find(label);
        // On a device a tap on a disabled control does nothing; here it throws, so the start
        // command prints the failure instead of going on silently.
        if (!node.enabled || node.onClick == null) {
            throw new IllegalStateException("\"" + label + "\" is disabled");
        }
        node.onClick.invoke();
        settle(300);
    }

    /** Presses the keyboard's action key in the field of this label, or in the N-th field for "#N". */
    public static void enter(String label) {
        Node node = field(label);
        if (node.keyboardActions == null) {
            throw new IllegalArgumentException("\"" + label + "\" has no keyboard action");
        }
        node.keyboardActions.press();
        settle(300);
    }

    /** Types into the field of this label, or into the N-th field for "#N" (one whose text hides its placeholder). */
    public static void type(String label, String text) {
        Node node = field(label);
        if (node.onValueChange == null) {
            throw new IllegalArgumentException("\"" + label + "\" is not a text field");
        }
        // The whole text arrives in one call and replaces the field's value, where typing on a
        // device calls the action once per keystroke with the value so far.
        node.onValueChange.invoke(text);
        settle(300);
    }

    private static Node field(String label) {
        return label.matches("#\\d+")
                ? controls().stream().filter(n -> n.onValueChange != null).toList().get(Integer.parseInt(label.substring(1)) - 1)
                : find(label);
    }

    /**
     * Runs the main thread's pending work for at least the given time; the main thread's clock
     * moves on with the real one, so that its delayed work comes due.
     */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper();
            sleep(10);
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
        } while (System.currentTimeMillis() < end);
        ShadowLooper.idleMainLooper();
    }

    /** Settles until the screen shows the text, or fails after the timeout. */
    public static void waitFor(String shown, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!text().contains(shown)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("\"" + shown + "\" did not show; the screen is:\n" + text());
            }
            settle(50);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
