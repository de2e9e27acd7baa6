/*
 * Loops forever with a five-second pause between rounds. Each round refreshes models when signed
 * in, then stores the maintenance lock and status. Jobs are polled only when maintenance is not
 * locked.
 */
package app.chat2

import app.chat3.fetchMaintenanceStatus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun ChatViewModel.pollMaintenanceStatus() {
    while (true) {
        try {
            if (session.apiKey != null) refreshModels(false)
            val status = withContext(Dispatchers.IO) { api.fetchMaintenanceStatus() }
                ?: throw IllegalStateException("No maintenance status.")
            maintenanceLocked.value = status.locked
            maintenanceStatus.value = status
            if (!status.locked) pollJobs()
        } catch (error: CancellationException) {
            // Cancellation is rethrown so the loop ends with its coroutine, while other failures
            // wait for the next round.
            throw error
        } catch (ignored: Exception) {
            // Failures are ignored; the next round retries.
        }
        delay(5000L)
    }
}
