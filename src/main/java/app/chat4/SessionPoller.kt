/*
 * Polls the session, then waits thirty seconds, repeating until cancelled.
 */
package app.chat4

import app.chat3.ChatSession
import kotlinx.coroutines.delay

class SessionPoller(private val session: ChatSession) { suspend fun run() { while (true) { session.poll(); delay(30_000L) } } }
