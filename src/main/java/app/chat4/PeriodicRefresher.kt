/*
 * Calls startThreadSync, then waits ten seconds, looping until the coroutine is cancelled.
 */
package app.chat4

import app.chat3.RemoteSessionController
import kotlinx.coroutines.delay

class PeriodicRefresher(private val store: RemoteSessionController) { suspend fun run() { while (true) { store.startThreadSync(); delay(10_000) } } }
