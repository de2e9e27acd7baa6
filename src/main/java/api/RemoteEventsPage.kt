package api

import app.chat3.RemoteEvent
import app.chat3.RemoteSessionInfo

/** One long-poll page of a session's timeline: the session, its new events and the next cursor. */
data class RemoteEventsPage(
    val session: RemoteSessionInfo,
    val events: List<RemoteEvent>,
    val cursor: Long,
    val hasMore: Boolean,
)
