package app.sync

import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class FloatPollLoop(
    val source: StreamReplyCoroutine
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Built once, so every frame's step shares the same progress object.
        val progress = ProgressOf(scope.coroutineContext)
        // One step per frame for as long as the scope stays active
        while (scope.isActive) {
            // Needs a MonotonicFrameClock in the calling coroutine's context, or this throws.
            coroutineContext.monotonicFrameClock.withFrameNanos(ProgressStep(source, progress))
        }
    }
}
