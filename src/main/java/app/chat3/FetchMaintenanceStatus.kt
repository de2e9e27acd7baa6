package app.chat3

import app.update.UpdateFeedDispatch
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

internal suspend fun ApiClient.fetchMaintenanceStatus(): JSONObject? {
    // no-cache makes any cache revalidate, so the status is never served stale.
    val request = buildRequest("/api/maintenance", null)
        .header("Cache-Control", "no-cache")
        .build()
    return coroutineScope(JsonCall(defaultClient, request, this, UpdateFeedDispatch(11)))
}
