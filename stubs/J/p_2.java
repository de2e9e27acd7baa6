// Stand-in: androidx.compose.runtime.Composer under its shrunk name. It keeps remembered values per
// group position across recompositions (groups are matched by key and order under their parent),
// records the screen into host.Node trees, and disposes what leaves the composition. Every pass
// composes the whole tree, so nothing is skipped: B() is always false.
package J;

import androidx.compose.runtime.RememberObserver;
import host.Node;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class p_2 {
    /** The composer of the composition being composed on this thread, for the Kotlin-side API. */
    public static p_2 current;

    /** inserting: the current group was not there in the last pass. */
    public boolean O;
    /** compoundKeyHash. */
    public int P;

    public final host.Composition composition;
    private Group group;
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private final ArrayDeque<Node> nodes = new ArrayDeque<>();
    private final ArrayDeque<Boolean> nodeGroups = new ArrayDeque<>();
    private final ArrayDeque<Boolean> insertingStack = new ArrayDeque<>();
    private boolean justRead;
    private final List<RememberObserver> remembered = new ArrayList<>();
    private final ArrayDeque<Map<Object, Object>> locals = new ArrayDeque<>();

    static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        Map<Long, Group> children = new HashMap<>();
        Map<Long, Group> next;
        Map<Integer, Integer> seen;
        int cursor;

        Group(int key) {
            this.key = key;
        }
    }

    public p_2(host.Composition composition, Group root) {
        this.composition = composition;
        this.group = root;
        locals.push(new HashMap<>());
    }

    public static Object newRoot() {
        return new Group(0);
    }

    public static p_2 forRoot(host.Composition composition, Object root) {
        p_2 composer = new p_2(composition, (Group) root);
        Group g = (Group) root;
        g.cursor = 0;
        g.next = new HashMap<>();
        g.seen = new HashMap<>();
        return composer;
    }

    /** Ends the root group and hands back what was remembered in this pass. */
    public List<RememberObserver> finish() {
        close(group);
        return remembered;
    }

    // ---- groups ----

    private void start(int key) {
        Group parent = group;
        int n = parent.seen.merge(key, 1, Integer::sum) - 1;
        long id = ((long) key << 32) | (n & 0xffffffffL);
        Group child = parent.children.get(id);
        boolean inserting = child == null;
        if (inserting) {
            child = new Group(key);
        }
        parent.next.put(id, child);
        child.cursor = 0;
        child.next = new HashMap<>();
        child.seen = new HashMap<>();
        groups.push(parent);
        group = child;
        nodeGroups.push(false);
        insertingStack.push(O);
        O = inserting;
        justRead = false;
        P = Integer.rotateLeft(P, 3) ^ key;
    }

    private void close(Group g) {
        // Slots past the cursor and child groups not reached in this pass get onForgotten at once,
        // during composition, while the runtime defers it until the changes are applied.
        for (int i = g.slots.size() - 1; i >= g.cursor; i--) {
            forget(g.slots.remove(i));
        }
        for (Map.Entry<Long, Group> e : g.children.entrySet()) {
            if (!g.next.containsKey(e.getKey())) {
                dispose(e.getValue());
            }
        }
        g.children = g.next;
        g.next = null;
        g.seen = null;
    }

    public static void disposeRoot(Object root) {
        dispose((Group) root);
    }

    private static void dispose(Group g) {
        for (Object slot : g.slots) {
            forget(slot);
        }
        for (Group child : g.children.values()) {
            dispose(child);
        }
    }

    private static void forget(Object slot) {
        if (slot instanceof RememberObserver) {
            ((RememberObserver) slot).onForgotten();
        }
    }

    private void end() {
        close(group);
        P = Integer.rotateRight(P ^ group.key, 3);
        group = groups.pop();
        if (nodeGroups.pop()) {
            nodes.pop();
        }
        O = insertingStack.pop();
        justRead = false;
    }

    /** startReplaceGroup. */
    public void U(int key) {
        start(key);
    }

    /** startRestartGroup. */
    public p_2 W(int key) {
        start(key);
        return this;
    }

    /** endRestartGroup: the whole tree is recomposed from the root, so there is no scope to keep. */
    public s0_2 t() {
        end();
        return null;
    }

    /** end(isNode): endReplaceGroup, or endNode. */
    public void p(boolean isNode) {
        end();
    }

    /** getSkipping. */
    public boolean B() {
        return false;
    }

    /** skipToGroupEnd. */
    public void P() {
    }

    // ---- slots ----

    /** rememberedValue. */
    public Object K() {
        Group g = group;
        justRead = true;
        if (g.cursor < g.slots.size()) {
            return g.slots.get(g.cursor++);
        }
        g.slots.add(l_2.a);
        g.cursor++;
        return l_2.a;
    }

    /** updateRememberedValue: of the slot just read, or, with no read before it, a new slot here. */
    public void e0(Object value) {
        Group g = group;
        if (!justRead) {
            g.slots.add(g.cursor++, l_2.a);
        }
        justRead = false;
        Object old = g.slots.set(g.cursor - 1, value);
        if (old != value) {
            // Here too the replaced value is forgotten at once, not when the changes are applied
            // as in the runtime.
            forget(old);
            if (value instanceof RememberObserver) {
                remembered.add((RememberObserver) value);
            }
        }
    }

    /** changed(Object). */
    public boolean f(Object value) {
        Object old = K();
        if (old == l_2.a || !java.util.Objects.equals(old, value)) {
            e0(value);
            return true;
        }
        return false;
    }

    /** changedInstance(Object). */
    public boolean h(Object value) {
        Object old = K();
        if (old != value) {
            e0(value);
            return true;
        }
        return false;
    }

    /** changed(Boolean). */
    public boolean g(boolean value) {
        return f(value);
    }

    /** changed(Int). */
    public boolean d(int value) {
        return f(value);
    }

    // ---- nodes ----

    /** startReusableNode: a layout node; it is recorded, and ends with p(true). */
    public void Y() {
        start(-127);
        // A new node is recorded on every pass, even for a group that already existed, while the
        // runtime keeps and reuses the node it made before.
        Node node = new Node("node");
        parentNode().add(node);
        nodes.push(node);
        nodeGroups.pop();
        nodeGroups.push(true);
    }

    /** createNode. */
    public void l(Object factory) {
    }

    /** useNode. */
    public void h0() {
    }

    /** The node that the next recorded item goes into. */
    public Node parentNode() {
        return nodes.isEmpty() ? composition.root : nodes.peek();
    }

    /** Records a node under the current one and makes it current until the enclosing group ends. */
    public Node pushNode(Node node) {
        parentNode().add(node);
        nodes.push(node);
        nodeGroups.pop();
        nodeGroups.push(true);
        return node;
    }

    public void startGroup(int key) {
        start(key);
    }

    public void endGroup() {
        end();
    }

    // ---- composition locals ----

    /** currentCompositionLocalMap. */
    public n0_2 m() {
        return new n0_2(locals.peek());
    }

    /** consume. */
    public Object k(W0_2 local) {
        Map<Object, Object> map = locals.peek();
        return map.containsKey(local) ? map.get(local) : local.defaultValue();
    }

    public void provide(Object local, Object value) {
        Map<Object, Object> map = new HashMap<>(locals.peek());
        map.put(local, value);
        locals.push(map);
    }

    public void unprovide() {
        locals.pop();
    }
}
