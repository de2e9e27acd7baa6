/*
 * Coroutine body for loading speech options: it calls throwStandaloneTtsRetired and reports any
 * exception that call throws. The message reaches model.error only if requestId still equals
 * model.generation, the account matches and model.client does not return true for the exception.
 * Busy is cleared in finally, again only for the current request.
 */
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
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form SpeechViewModel.start builds (a trailing continuation). */
    constructor(model: SpeechViewModel, voice: String, language: String, generation: Int, requestId: Int, account: Any, autoPlay: Boolean, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(model, voice, language, generation, requestId, account, autoPlay)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        try {
            throwStandaloneTtsRetired()
        }
                        catch (e: CancellationException) {
            throw e
        }
                        catch (e: Exception) {
            // model.client is passed the exception and its result cast to Boolean; a true result
            // suppresses the message.
            if (requestId == model.generation && model.settings.invoke() == account && !(model.client.invoke(e) as Boolean)) {
                model.error.value = e.message ?: "Could not load speech options."
            }
        }
        finally {
            // A superseded loader must not end the busy state that a newer request set.
            if (requestId == model.generation) {
                model.setBusy(false)
            }
        }
    }
}
