/*
 * Sends an authorized text/event-stream request for account events, passing streamRequest a
 * MediaHandler built with index 0 and the listener.
 */
package app.chat3

import api.ApiClient

class AccountEventsStream(
    private val client: ApiClient,
    private val listener: ChatAction
) {
    suspend fun run() {
        client.streamRequest(
            client.newAuthorizedRequest("/api/account/events").header("Accept", "text/event-stream").build(),
            MediaHandler(0, listener)
        )
    }
}
