/*
 * Tests StreamTextFilter, built with the text already confirmed and fed deltas through flush.
 * flush returns the part of each delta that goes beyond the confirmed text, holding text back
 * while it may still repeat that text's ending, and passing later deltas unchanged once released.
 */
package app.chat3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The continuation of a dropped reply shows only the text beyond what was already confirmed. */
public class StreamTextFilterTest {
    private static final String CONFIRMED = "The quick brown fox jumps over the lazy dog";

    @Test
    public void hidesTheRepeatedTailAndPassesTheRest() {
        StreamTextFilter filter = new StreamTextFilter(CONFIRMED);
        // A delta that may still repeat the confirmed text is held back.
        assertEquals("", filter.flush("over the", false));
        // "over the" plus " lazy dog" repeats the confirmed ending, so only " and runs." is new.
        assertEquals(" and runs.", filter.flush(" lazy dog and runs.", false));
        // Once released, later deltas pass through unchanged.
        assertEquals(" lazy dog", filter.flush(" lazy dog", false));
    }

    @Test
    public void overlapsShorterThanEightCharactersAreKept() {
        StreamTextFilter filter = new StreamTextFilter(CONFIRMED);
        // " dog!" overlaps the confirmed text only by " dog", four characters, below eight, so all
        // of it is kept.
        assertEquals(" dog!", filter.flush(" dog!", true));
    }
}
