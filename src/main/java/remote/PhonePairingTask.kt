/*
 * Pairs this phone with a remote device. It makes a random controller id and token, posts them
 * with the pairing code, and saves the returned credential under the device id in the controller's
 * stored state. The task checks that the session key, generation and device id still match before
 * the request and again after it, so a stale task changes nothing. If saving fails, the earlier
 * state is restored. On success it clears the sending and sync errors and restarts thread sync.
 */
package remote

import app.chat3.ChatException
import app.chat3.RemoteSessionController
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CancellationException

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class PhonePairingTask(private val controller: RemoteSessionController, private val sessionKey: String, private val generation: Int, private val deviceId: String, private val pairingCode: String) {
    private var controllerId: String? = null
    private var pairingToken: String? = null

    suspend fun run() {
        if (!RemoteSessionController.isCurrent(controller, sessionKey, generation) || controller.getDeviceId() != deviceId) return
        try {
            controllerId = "android-${UUID.randomUUID()}"
            // 32 random bytes encode to 43 URL-safe Base64 characters, because padding is dropped.
            pairingToken = ByteArray(32).also { SecureRandom().nextBytes(it) }.let {
                Base64.getUrlEncoder().withoutPadding().encodeToString(it)
            }
            val body = JSONObject().put("code", pairingCode).put("controllerId", controllerId).put("token", pairingToken).put("name", "Android phone").toString()
            val apiRequest = controller.api.newAuthorizedRequest("/api/remote/devices/$deviceId/pair").post(body.toRequestBody("application/json".toMediaType())).build()
            val response = controller.api.executeRequest(apiRequest, 0)
            // The session or device may have changed while the request was in flight
            if (!RemoteSessionController.isCurrent(controller, sessionKey, generation) || controller.getDeviceId() != deviceId) {
                return
            }
            // Copies the stored state through a JSON string round trip before the phone entry is
            // added, so a failed persist can roll back to this copy.
            val previous = JSONObject(controller.stored.toString())
            // The phones object is created and attached on first pairing; the put below mutates
            // the stored state in place.
            val phones = controller.stored.optJSONObject("phones") ?: JSONObject().also {
                controller.stored.put("phones", it)
            }
            phones.put(deviceId, JSONObject().put("id", controllerId).put("token", pairingToken).put("expiresAt", response.getLong("expiresAt")))
            if (!controller.persistState()) {
                controller.stored = previous
                controller.setSendError("The computer accepted pairing, but this phone could not save its credential securely. Create a new pairing code on the computer and try again.")
                return
            }
            controller.setSending(false)
            controller.setSyncError(null)
            controller.setSendError("Phone paired. Choose an authorized workspace.")
            controller.loadJob?.cancel(null)
            controller.startThreadSync()
        } catch (error: CancellationException) { throw error } catch (error: Exception) {
            if (RemoteSessionController.isCurrent(controller, sessionKey, generation) && !controller.deviceSource.invoke(error)) {
                // A ChatException with code 500 or above gets a fixed message; any other error
                // shows its own message or a generic fallback.
                val message = if (error is ChatException && error.code >= 500) "Remote Access is temporarily unavailable. The computer may still be working; reconnect to check its timeline." else error.message ?: "Something went wrong."
                controller.setSendError(message)
            }
        } finally {
            // Busy is cleared only for the current session, so a stale task cannot reset a newer
            // task's busy flag.
            if (RemoteSessionController.isCurrent(controller, sessionKey, generation)) controller.setBusy(false)
        }
    }
}
