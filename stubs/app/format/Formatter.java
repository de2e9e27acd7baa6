// Stand-in: the formatter type that app.format.FormatterOwner hands back (an R8-renamed library type; nothing
// is called on it).
package app.format;

public interface Formatter {
}
