// Stand-in: kotlin.text.MatcherMatchResult under its shrunk name; m() is groupValues.
package H0;

import java.util.regex.Matcher;

public final class k_2 {
    private final Matcher matcher;

    public k_2(Matcher matcher, CharSequence input) {
        // The input is dropped, while kotlin's MatcherMatchResult keeps it for value and next().
        this.matcher = matcher;
    }

    public N1.d_2 m() {
        return new N1.d_2(matcher);
    }
}
