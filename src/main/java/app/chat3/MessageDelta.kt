package app.chat3

import org.json.JSONObject

/**
 * One message change in a pulled sync page (SyncBridge.pullPage): the conversation it belongs to,
 * the message id, whether it was deleted, and the message JSON as the server sent it.
 */
data class MessageDelta(
    @JvmField val threadId: String,
    @JvmField val uid: String,
    @JvmField val deleted: Boolean,
    @JvmField val payload: JSONObject,
)
