// Stand-in: kotlin.text.Regex under its shrunk name; b() is matches. It holds the real Regex.
package N1;

import kotlin.text.Regex;

public final class e_2 {
    public final Regex regex;

    public e_2(String pattern) {
        this.regex = new Regex(pattern);
    }

    public boolean b(CharSequence input) {
        return regex.matches(input);
    }
}
