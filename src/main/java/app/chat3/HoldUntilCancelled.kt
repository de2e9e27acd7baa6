/*
 * Suspends until cancelled, then cancels the owner and rethrows so cancellation still propagates.
 */
package app.chat3

import app.chat2.ChatOwner
import kotlinx.coroutines.awaitCancellation

internal suspend fun holdUntilCancelled(owner: ChatOwner): Nothing {
    try {
        awaitCancellation()
    } catch (throwable: Throwable) {
        owner.cancel()
        throw throwable
    }
}
