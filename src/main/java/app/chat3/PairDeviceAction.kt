/*
 * Coroutine body that holds the pairing arguments and, when invoked, builds a PhonePairingTask
 * from them and runs it; neither the scope nor the trailing continuation is passed on.
 */
package app.chat3

import remote.PhonePairingTask

/**
 * The launchable form of remote.PhonePairingTask that chat4's ToolbarCommandRunner builds:
 * (controller, sessionKey, generation, deviceId, code, continuation). It pairs this phone with
 * the device and clears the busy flag when done.
 */
class PairDeviceAction(
    private val controller: RemoteSessionController,
    private val sessionKey: String,
    private val generation: Int,
    private val deviceId: String,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // A fresh task is built on every invocation.
        PhonePairingTask(controller, sessionKey, generation, deviceId, code).run()
    }
}
