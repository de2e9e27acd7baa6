/*
 * Passes each text and reasoning delta that ChatSupport.emitBufferedText yields from the two
 * builders, with a 1000L argument, to streamChunkJob for bubbleId.
 */
package app.chat2

import app.chat.ChatSupport

suspend fun ChatViewModel.delayedStartCoroutine(buffer: StringBuilder, reasoningBuilder: StringBuilder, bubbleId: Long) { ChatSupport.emitBufferedText(buffer, reasoningBuilder, 1000L) { delta, reasoning -> streamChunkJob(bubbleId, delta, reasoning) } }
