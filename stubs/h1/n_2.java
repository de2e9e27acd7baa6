// Stand-in: androidx.emoji2's EmojiProcessor.EmojiProcessCallback under its shrunk name: h handles one
// emoji found in the text, d returns the result.
package h1;

public interface n_2 {
    boolean h(CharSequence text, int start, int end, t_2 metadata);

    Object d();
}
