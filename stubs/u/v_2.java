// Stand-in: a Compose foundation reporter type under its shrunk name (RelayHelper kind 22 keeps it; nothing
// is called on it).
package u;

public interface v_2 {
}
