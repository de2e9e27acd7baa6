// Stand-in: androidx.compose.ui.graphics.Outline.Generic under its shrunk name: an outline given by a path.
package c0;

public final class C_2 extends F_2 {
    public final j_2 a;

    public C_2(j_2 path) {
        this.a = path;
    }
}
