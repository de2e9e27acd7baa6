/*
 * Declares a marker interface with no members, so implementing it adds no methods to write.
 */
package app.chat4;

public interface EmptyMarker {
}
