/*
 * A single-method interface, so a lambda can stand in for the cancel action.
 */
package app.chat2

/** What holdUntilCancelled cancels when its coroutine is cancelled. */
fun interface ChatOwner {
    fun cancel()
}
