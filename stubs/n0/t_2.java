// Stand-in: the last known state of one pointer (PointerInputChangeEventProducer.PointerInputData) under
// its shrunk name: a uptime, b position on screen, c down.
package n0;

public final class t_2 {
    public final long a;
    public final long b;
    public final boolean c;

    public t_2(long a, long b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
