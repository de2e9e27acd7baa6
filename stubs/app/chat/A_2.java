// Stand-in: androidx.compose.ui.graphics.vector.VectorKt under its shrunk name; a is DefaultFillType.
package app.chat;

public final class A_2 {
    public static final int a = 0;

    private A_2() {
    }
}
