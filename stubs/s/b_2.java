// Stand-in under one shrunk name for two things: Arrangement.Horizontal (the type of s.j_2.a) and the
// WindowInsets accessor e(composer), which gives the insets holder (s.j0_2).
package s;

public class b_2 {
    public static j0_2 e(J.p_2 composer) {
        return j0_2.INSTANCE;
    }
}
