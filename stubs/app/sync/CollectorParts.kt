// Stand-in: the Compose library pieces that app/sync's two library loops use under app names:
// ConversationSink/ConversationStep for the conflated collector over Compose State (a FlowCollector and
// the step launched per received value: test it with the current predicate, map it with the current
// mapper, emit it), and StreamReplyCoroutine/ProgressOf/ProgressStep for the withFrameNanos loop (the
// animated float it drives, the loop's frame progress, and the per-frame step). No drawing or animation:
// a frame only records its time and hands the source the frames elapsed since the first one.
package app.sync

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** Where the collector's mapped values go (a FlowCollector). */
fun interface ConversationSink {
    suspend fun emit(value: Any?)
}

/** One received value: emitted as mapper(value) when predicate(value) holds; both read from their states now. */
class ConversationStep(
    private val value: Any?,
    private val sink: ConversationSink,
    private val mapper: J.c0_2<Any?>,
    private val predicate: J.c0_2<Any?>,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val test = predicate.value as (Any?) -> Boolean
        if (test(value)) sink.emit((mapper.value as (Any?) -> Any?)(value))
    }
}

/** The float a frame loop drives: the nanoseconds elapsed from the loop's first frame. */
class StreamReplyCoroutine {
    @Volatile var value: Float = 0f
}

/** A frame loop's progress within [context]: the time of its first frame. */
class ProgressOf(val context: CoroutineContext) {
    var startNanos: Long = -1L
}

/** One frame: records the first frame's time and sets the source to the time elapsed since. */
class ProgressStep(private val source: StreamReplyCoroutine, private val progress: ProgressOf) : (Long) -> Unit {
    override fun invoke(frameNanos: Long) {
        if (progress.startNanos < 0L) progress.startNanos = frameNanos
        source.value = (frameNanos - progress.startNanos).toFloat()
    }
}
