// Stand-in: Compose's KeyboardActionScope under its shrunk name (the receiver of a KeyboardActions
// lambda); callers only receive it.
package app.sync2;

public interface X_2 {
}
