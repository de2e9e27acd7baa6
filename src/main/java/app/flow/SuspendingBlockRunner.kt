/*
 * Invokes block as an extension call on receiver and returns its result directly.
 */
package app.flow

internal suspend fun <R, T> SuspendingBlockRunner(
    receiver: R,
    block: suspend R.() -> T
) = receiver.block()
