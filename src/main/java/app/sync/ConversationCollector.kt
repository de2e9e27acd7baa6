/*
 * Reads the channel until it closes and launches a ConversationStep in the given scope for each
 * loop, passing the shared sink, mapper and predicate. A value already waiting in the queue is
 * used in place of the one just received, so a burst launches fewer steps.
 */
package app.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class ConversationCollector(
    val flow: Channel<Any?>,
    val sink: ConversationSink,
    val mapper: J.c0_2<Any?>,
    val predicate: J.c0_2<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (message in flow) {
            // A newer value already queued replaces the one just received
            val latest = flow.tryReceive().getOrNull() ?: message
            scope.launch(
                block = ConversationStep(
                    latest,
                    sink,
                    mapper, predicate
                )
            )
        }
    }
}
