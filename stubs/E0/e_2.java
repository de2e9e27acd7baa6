// Stand-in: the Compose text-input word-boundary interface under its shrunk name (the previous/next word
// start and end offsets a text field asks for): j, l, m, n give an offset or -1.
package E0;

public interface e_2 {
    int j(int offset);

    int l(int offset);

    int m(int offset);

    int n(int offset);
}
