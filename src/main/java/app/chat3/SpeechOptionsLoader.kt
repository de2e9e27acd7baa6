package app.chat3

import app.ui2.throwStandaloneTtsRetired
import java.util.concurrent.CancellationException

class SpeechOptionsLoader(
    private val model: SpeechViewModel,
    private val voice: String,
    private val language: String,
    private val generation: Int,
    private val requestId: Int,
    private val account: Any,
    private val autoPlay: Boolean
) {
    suspend fun run() {
        try {
            throwStandaloneTtsRetired()
        }
                        catch (e: CancellationException) {
            throw e
        }
                        catch (e: Exception) {
            // Shown only for the latest request on the same account, and never for a cancellation.
            if (requestId == model.generation && model.accountStore.currentAccount() == account && !model.isCancellation(e)) {
                model.error.value = e.message ?: "Could not load speech options."
            }
        }
        finally {
            // Only the latest request clears busy, so an older one cannot end a newer one's busy
            // state.
            if (requestId == model.generation) {
                model.setBusy(false)
            }
        }
    }
}
