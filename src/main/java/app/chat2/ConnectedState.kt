/*
 * A fieldless ChatState singleton; its toString returns "Idle", not the object name.
 */
package app.chat2

/** The idle load state: nothing loaded yet, or the load was dropped after a handled auth error. */
object ConnectedState : ChatState {
    override fun toString(): String = "Idle"
}
