// Stand-in: the text field's TextLayoutResultProxy under its shrunk name: a_3 the TextLayoutResult, whose
// a_3 is its TextLayoutInput (a the text) and b(offset) the bounding box of a character. Nothing is laid
// out here: every box is empty, at the origin.
package app.sync2;

public final class A0_2 {
    public final Layout a_3;

    public A0_2(Layout a_3) {
        this.a_3 = a_3;
    }

    public static final class Layout {
        public final Input a_3;

        public Layout(Input a_3) {
            this.a_3 = a_3;
        }

        /**
         * Takes any offset; Compose's getBoundingBox throws for one outside the text.
         */
        public b0.d_2 b(int offset) {
            return new b0.d_2(0.0f, 0.0f, 0.0f, 0.0f);
        }
    }

    public static final class Input {
        public final C0.f_2 a;

        public Input(C0.f_2 a) {
            this.a = a;
        }
    }
}
