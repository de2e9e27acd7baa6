// Stand-in: an R8-renamed library interface under the app name the program's RelayHelper implements: a
// text, a null value and a formatter it hands back.
package app.format;

public interface FormatterOwner {
    String getText();

    Object getNone();

    Formatter getFormatter();
}
