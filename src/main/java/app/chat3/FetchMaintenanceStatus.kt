/*
 * Requests the maintenance endpoint with caching disabled and runs it through JsonCall on the fast
 * client; the result may be null.
 */
package app.chat3

import app.update.UpdateFeedDispatch
import api.ApiClient
import kotlinx.coroutines.coroutineScope

internal suspend fun ApiClient.fetchMaintenanceStatus(): MaintenanceStatus? {
    val request = newRequest("/api/maintenance", null)
        .header("Cache-Control", "no-cache")
        .build()
    return coroutineScope(JsonCall(fastClient, request, this, UpdateFeedDispatch(11)))
}
