// Stand-in: the suspend block a Compose foundation gesture state runs (H.x_2.b), under its shrunk name; it
// holds its owner and request.
package H;

public final class w_2 {
    public final Object owner;
    public final q.O_2 request;
    public final w1.d_2 completion;

    public w_2(Object owner, q.O_2 request, w1.d_2 completion) {
        this.owner = owner;
        this.request = request;
        this.completion = completion;
    }
}
