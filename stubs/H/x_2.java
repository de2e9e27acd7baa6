// Stand-in: a Compose foundation scrollable/draggable state under its shrunk name. b(priority, block, scope)
// runs a gesture: nothing scrolls here, so it keeps the priority it was asked for and returns Unit.
package H;

public class x_2 {
    public o.l0_2 lastPriority;

    public Object b(o.l0_2 priority, Object block, q.K_2 scope) {
        // The block is never run, unlike the foundation state, which runs it and returns once it
        // completes.
        this.lastPriority = priority;
        return kotlin.Unit.INSTANCE;
    }
}
