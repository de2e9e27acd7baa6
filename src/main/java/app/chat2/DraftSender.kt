/*
 * Two helpers for the first message of a new chat: createRemoteChat makes a thread in the owner's
 * chat store and returns its id, and accept takes a threadId such as that one and stores the
 * prompt there as a "user" message.
 */
package app.chat2

import app.chat3.Attachment
import app.chat3.ChatDatabase
import java.util.UUID

/** Creates the local thread for the first message of a new chat (sendWhenModelReady). */
internal object DraftSender {
    /** A new thread of [accountId] titled from the prompt's first line, with the selected model; returns its id. */
    fun createRemoteChat(owner: ChatViewModel, accountId: String, prompt: String, attachments: List<Attachment>): String {
        // Leading whitespace is trimmed before the first line is taken, so "\n  Hi\nthere" gives
        // the title "Hi", cut to 60 characters; a blank prompt falls back to the first
        // attachment's name, then to "New chat".
        val title = prompt.trim().lineSequence().first().take(60).ifBlank { attachments.firstOrNull()?.name ?: "New chat" }
        // The client id is "and_" plus the UUID's 32 hex digits with the hyphens removed, 36
        // characters in all.
        return owner.chatStore.createThread(accountId, title, owner.getSelectedModel(), "and_" + UUID.randomUUID().toString().replace("-", "")).id
    }
}

/** Saves the user's message, with its pending attachments, into the thread (sendWhenModelReady). */
internal object DraftSubmitter {
    fun accept(owner: ChatViewModel, threadId: String, prompt: String, attachments: List<Attachment>) {
        // Mask 48 gives the defaults for status ("ok") and model (null).
        ChatDatabase.`insertMessage$default`(owner.chatStore, threadId, "user", prompt, attachments, null, null, 48)
    }
}
