// Part of the Compose stand-in: records what the screen shows into the current composition's
// host.Node tree, for both the compiled-form (shrunk) and the Kotlin-side API.
package host;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Record {
    private Record() {
    }

    public static J.p_2 composer() {
        return J.p_2.current;
    }

    /** A Text. */
    public static Node text(J.p_2 composer, String text, Object modifier) {
        Node node = new Node("text");
        node.text = text;
        node.apply(modifier);
        composer.parentNode().add(node);
        return node;
    }

    /**
     * A container (button, card, row with a clickable modifier, menu item, ...): opens a group
     * with its node; content runs inside; the caller ends it with end().
     */
    public static Node open(J.p_2 composer, int key, String kind, Object modifier) {
        composer.startGroup(key);
        Node node = new Node(kind);
        node.apply(modifier);
        return composer.pushNode(node);
    }

    public static void end(J.p_2 composer) {
        composer.endGroup();
    }

    /** A clickable control with its action; its label is its description or the texts in it. */
    public static Node control(J.p_2 composer, int key, Function0 onClick, boolean enabled, String description, Object modifier) {
        Node node = open(composer, key, "control", modifier);
        node.onClick = onClick;
        node.enabled = enabled;
        if (description != null) {
            node.description = description;
        }
        return node;
    }

    /** A text field: its label or placeholder, value and value-change action. */
    public static Node field(J.p_2 composer, String label, String value, Function1 onValueChange, boolean enabled, Object modifier) {
        Node node = new Node("field");
        node.apply(modifier);
        node.description = label;
        node.value = value;
        node.onValueChange = onValueChange;
        node.enabled = enabled;
        composer.parentNode().add(node);
        return node;
    }

    /** A switch or check box: clicking it hands the opposite state to its action. */
    public static Node toggle(J.p_2 composer, boolean checked, Function1 onCheckedChange, boolean enabled, Object modifier) {
        Node node = new Node("toggle");
        node.apply(modifier);
        node.checked = checked;
        node.enabled = enabled && onCheckedChange != null;
        if (onCheckedChange != null) {
            node.onClick = () -> onCheckedChange.invoke(!checked);
        }
        composer.parentNode().add(node);
        return node;
    }
}
