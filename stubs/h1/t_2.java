// Stand-in: androidx.emoji2's TypefaceEmojiRasterizer (emoji metadata) under its shrunk name; c holds its
// flags.
package h1;

public final class t_2 {
    public final int c;

    public t_2(int c) {
        this.c = c;
    }
}
