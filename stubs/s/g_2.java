// Stand-in: Arrangement.spacedBy's arrangement under its shrunk name (a plain value).
package s;

public class g_2 {
    public final float space;

    public g_2(float space) {
        this.space = space;
    }
}
