/*
 * Two function objects of type suspend (CoroutineScope) -> Unit. Each keeps its constructor
 * arguments and, when invoked, passes them to a single app.chat2 call and returns that call's
 * result.
 */
package app.chat4

import app.chat2.ChatViewModel
import app.chat2.resetRecoveryCoroutine
import app.chat2.openThread
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine body that ModelActionRunner launches to open the stored conversation [id] (openThread). */
class SelectConversationJob(
    private val owner: ChatViewModel,
    private val id: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not passed on; only owner and id reach openThread.
     */
    override suspend fun invoke(scope: CoroutineScope) = openThread(owner, id)
}

/** The coroutine body that ChatAction launches to redeem a saved usage reset (resetRecoveryCoroutine). */
class RedeemJob(
    private val accountId: String,
    private val deviceId: String,
    continuation: Continuation<*>?,
    private val owner: ChatViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * accountId goes first and deviceId second here, while in the constructor owner comes after
     * both.
     */
    override suspend fun invoke(scope: CoroutineScope) = owner.resetRecoveryCoroutine(accountId, deviceId)
}
