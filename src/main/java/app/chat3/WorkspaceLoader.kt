/*
 * Refreshes the device list and, for a chosen device, its workspaces and sessions, as a coroutine
 * body. The device list is published as ReadyState first. Then, only when deviceId is non-null and
 * findPhone returns a credential, the workspaces and sessions are fetched with that credential.
 * Results are written only while the request is current and the controller's device is still the
 * one fetched. A 403 on the workspace listing empties models and sessions and records a sync
 * error, while other failures go to the general handler.
 */
package app.chat3

import app.chat2.FailedState
import app.chat2.ReadyState
import app.sollanix.remote.listDevices
import app.sollanix.remote.listSessions
import app.sollanix.remote.remoteRequest
import app.chat.ComposeSupport.Companion.parseStringList
import java.util.concurrent.CancellationException
import org.json.JSONArray
import org.json.JSONObject

class WorkspaceLoader(
    private val viewModel: RemoteSessionController,
    private val requestKey: String,
    private val requestId: Int,
    private val deviceId: String?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form RemoteSessionController.startThreadSync builds (a trailing continuation). */
    constructor(viewModel: RemoteSessionController, requestKey: String, requestId: Int, deviceId: String?, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(viewModel, requestKey, requestId, deviceId)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (!RemoteSessionController.isCurrent(viewModel, requestKey, requestId)) return
        try {
            val devices = listDevices(viewModel.api)
            if (!RemoteSessionController.isCurrent(viewModel, requestKey, requestId)) return
            // Published before the workspace calls, so the device list stays visible even if they
            // fail.
            viewModel.connectionState.value = ReadyState(devices)
            // With no deviceId the load ends after the device list.
            val selected = deviceId ?: return
            if (viewModel.findPhone(selected) == null) return
            val credential = viewModel.findPhone(selected)
            val workspaces = try {
                val response = viewModel.api.executeRequest(remoteRequest(viewModel.api, "/api/remote/devices/$selected/workspaces", credential).build()) as JSONObject
                // A missing "workspaces" array counts as empty. Entries that are not objects are
                // skipped by mapNotNull, and missing fields become empty strings through
                // optString.
                val array = response.optJSONArray("workspaces") ?: JSONArray()
                (0 until array.length()).mapNotNull { array.optJSONObject(it) }.map { workspace ->
                    RemoteWorkspace(
                        workspace.optString("id"),
                        workspace.optString("name"),
                        parseStringList(workspace.optJSONArray("roots")),
                        parseStringList(workspace.optJSONArray("permissions")),
                        parseStringList(workspace.optJSONArray("tools")),
                        workspace.optString("revision")
                    )
                }
            } catch (error: ChatException) {
                // Only a denied workspace listing is handled here; other failures go to the general handler.
                if (error.code != 403) throw error
                if (RemoteSessionController.isCurrent(viewModel, requestKey, requestId) && viewModel.getDeviceId() == selected) {
                    viewModel.modelsState.value = emptyList<Any>()
                    viewModel.sessions.value = emptyList<Any>()
                    // A denied listing sets this to true, matching the empty-workspace case at the
                    // end of the success path.
                    viewModel.setSending(true)
                    viewModel.setSyncError(error.message)
                }
                return
            }
            // Sessions are listed only after the workspace listing succeeds.
            val workspaceSessions = listSessions(viewModel.api, selected, credential)
            if (RemoteSessionController.isCurrent(viewModel, requestKey, requestId) && viewModel.getDeviceId() == selected) {
                viewModel.modelsState.value = workspaces
                viewModel.sessions.value = workspaceSessions
                viewModel.setSyncError(null)
                // For example, zero workspaces passes true and one or more passes false.
                viewModel.setSending(workspaces.isEmpty())
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            if (!RemoteSessionController.isCurrent(viewModel, requestKey, requestId) || viewModel.deviceSource(error)) return
            val message = if (error is ChatException && error.code >= 500) {
                "Remote Access is temporarily unavailable. The computer may still be working; reconnect to check its timeline."
            } else {
                error.message ?: "Something went wrong."
            }
            // Once devices have loaded, a later failure becomes a sync error and the list is kept.
            // A failure before that, such as in listDevices, replaces the connection state with
            // FailedState.
            if (viewModel.connectionState.value is ReadyState) viewModel.setSyncError(message) else viewModel.connectionState.value = FailedState(message)
        }
    }
}
