// Stand-in: androidx.compose.ui.text.input.TextFieldValue under its shrunk name: a the text, b the packed
// selection, c the composition (or null).
package I0;

public final class A_2 {
    public final C0.f_2 a;
    public final long b;
    public final C0.H_2 c;

    public A_2(C0.f_2 a, long b, C0.H_2 c) {
        this.a = a;
        // The selection is kept as given, while Compose's TextFieldValue constrains it and the
        // composition to the text's length.
        this.b = b;
        this.c = c;
    }
}
