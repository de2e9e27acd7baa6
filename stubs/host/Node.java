// Stand-in for a screen: what the Compose stand-in records of one composition, in order. Texts,
// clickable controls with their label and action, text fields with their label and value-change
// action, and the layout nodes that hold them.
package host;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Node {
    public final String kind;
    public String text;
    public String description;
    public Function0 onClick;
    public boolean enabled = true;
    public String value;
    public Function1 onValueChange;
    /** A text field's keyboard action (its action key), if it has one. */
    public androidx.compose.foundation.text.KeyboardActions keyboardActions;
    public Boolean checked;
    public Node parent;
    public final List<Node> children = new ArrayList<>();

    public Node(String kind) {
        this.kind = kind;
    }

    public void add(Node child) {
        child.parent = this;
        children.add(child);
    }

    /** Takes in what the recorded elements of a modifier say: a click action, a description. */
    public void apply(Object modifier) {
        if (!(modifier instanceof androidx.compose.ui.Modifier)) {
            return;
        }
        for (Object element : ((androidx.compose.ui.Modifier) modifier).getElements()) {
            if (element instanceof Clickable) {
                Clickable clickable = (Clickable) element;
                onClick = clickable.onClick;
                enabled = clickable.enabled;
                if (clickable.label != null && description == null) {
                    description = clickable.label;
                }
            } else if (element instanceof Described) {
                description = ((Described) element).description;
            }
        }
    }

    /**
     * The label a person would read on this control: its description, else the texts inside it;
     * a switch without one takes the texts of the row it stands in.
     */
    public String label() {
        if (description != null) {
            return description;
        }
        if (text != null) {
            return text;
        }
        StringBuilder sb = new StringBuilder();
        collectTexts(sb);
        if (sb.length() == 0 && checked != null && parent != null) {
            parent.collectTexts(sb);
        }
        return sb.toString().trim();
    }

    private void collectTexts(StringBuilder sb) {
        for (Node child : children) {
            if (child.text != null && child.onValueChange == null) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(child.text);
            } else if (child.description != null && child.onClick == null) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(child.description);
            }
            child.collectTexts(sb);
        }
    }

    public void print(StringBuilder out) {
        if (onValueChange != null) {
            out.append('{').append(label()).append(": ").append(value == null ? "" : value).append('}');
            out.append(enabled ? "" : " (disabled)").append('\n');
            return;
        }
        if (checked != null) {
            out.append('[').append(label()).append(checked ? ": on]" : ": off]").append(enabled ? "" : " (disabled)").append('\n');
            return;
        }
        if (onClick != null) {
            out.append('[').append(label()).append(']').append(enabled ? "" : " (disabled)").append('\n');
            for (Node child : children) {
                if (child.onClick != null || child.onValueChange != null) {
                    child.print(out);
                }
            }
            return;
        }
        if (text != null) {
            out.append(text).append('\n');
        }
        if ("image".equals(kind) && description != null) {
            out.append("(image: ").append(description).append(")\n");
        }
        for (Node child : children) {
            child.print(out);
        }
    }

    /** The last dialog in screen order at or below this node, else the given one. */
    public Node lastDialog(Node found) {
        found = "dialog".equals(kind) ? this : found;
        for (Node child : children) {
            found = child.lastDialog(found);
        }
        return found;
    }

    /** Every control, depth first, in screen order. */
    public void controls(List<Node> into) {
        if (onClick != null || onValueChange != null) {
            into.add(this);
        }
        for (Node child : children) {
            child.controls(into);
        }
    }
}
