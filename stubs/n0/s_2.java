// Stand-in: androidx.compose.ui.input.pointer.PointerInputChange under its shrunk name, holding the values
// it is built from.
package n0;

/**
 * Only holds values: there is no consume() or isConsumed, which PointerInputChange has.
 */
public final class s_2 {
    public final long id, uptime, position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptime, previousPosition;
    public final boolean previousPressed;
    public final int type;
    public final java.util.List historical;
    public final long scrollDelta, originalEventPosition;

    public s_2(long id, long uptime, long position, boolean pressed, float pressure, long previousUptime,
            long previousPosition, boolean previousPressed, int type, java.util.List historical, long scrollDelta,
            long originalEventPosition) {
        this.id = id;
        this.uptime = uptime;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptime = previousUptime;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = type;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.originalEventPosition = originalEventPosition;
    }

    /** The shrunk getters the gesture loops read: a the id, c the position, d pressed. */
    public long getA() {
        return id;
    }

    public long getC() {
        return position;
    }

    public boolean getD() {
        return pressed;
    }
}
