package app.chat4

import app.chat3.MaintenanceStatus
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ValuePoller(
    private val source: MaintenanceStatus?,
    private val target: MutableState<Long>
) : suspend (CoroutineScope) -> Unit {

    // Publishes the source's current value every 250 ms until the coroutine is cancelled.
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            // With no source, 0 is published on every tick.
            target.value = source?.let { MaintenanceStatus.remainingNow(it) } ?: 0L
            // This is the loop's only suspension point, so cancellation ends the loop here.
            delay(250L)
        }
    }
}
