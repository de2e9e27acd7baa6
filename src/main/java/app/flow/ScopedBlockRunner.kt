/*
 * Calls block with receiver as its this and returns its result, inside the caller's coroutine.
 */
package app.flow

internal suspend fun <R, T> ScopedBlockRunner(
    receiver: R,
    block: suspend R.() -> T
) = block(receiver)
