// Stand-in: androidx.emoji2's TypefaceEmojiSpan under its shrunk name; it keeps its metadata (nothing is
// drawn).
package h1;

public final class u_2 {
    public final t_2 metadata;

    public u_2(t_2 metadata) {
        this.metadata = metadata;
    }
}
