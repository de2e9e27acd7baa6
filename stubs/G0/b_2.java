// Stand-in: a Compose text class under its shrunk name that the program only constructs (RelayHelper kind
// 5); nothing is called on it.
package G0;

public final class b_2 {
}
