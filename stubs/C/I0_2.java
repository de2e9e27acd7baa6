// Stand-in: the text field selection manager the gesture loops are handed, under its shrunk name (they
// only pass it on).
package C;

public interface I0_2 {
}
