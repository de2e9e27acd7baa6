/*
 * A fieldless ChatState singleton; its toString returns "Loading", not the object name.
 */
package app.chat2

/** The load state while a load runs. */
object LoadingState : ChatState {
    override fun toString(): String = "Loading"
}
