/*
 * Deletes one imagine item as a coroutine body: non-local items are deleted on the server first,
 * then the item's preview has delete called on it and the item leaves both the items list and the
 * previews map of the PreviewCache. The account and generation captured at construction guard
 * every state change, so a finished request is dropped once the account or requestId has moved on.
 * Errors other than cancellation become the cache message under the same guard.
 */
package app.chat3

import java.util.concurrent.CancellationException

class ImagineDeleter(
    private val item: ImagineMedia,
    private val state: PreviewCache,
    private val account: Any,
    private val generation: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form ChatAction case 5 builds (a trailing continuation). */
    constructor(item: ImagineMedia, state: PreviewCache, account: Any, generation: Int, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(item, state, account, generation)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val id = item.id
        val owner = account
        val ownerGeneration = generation
        try {
            // Local items only exist on the device, so there is nothing to delete on the server.
            if (!id.startsWith("local_")) {
                state.api.executeRequest(state.api.newAuthorizedRequest("/api/imagine/$id").delete().build(), 0)
            }
            // A switched account or a newer requestId means this list is no longer the one the
            // delete was meant for, so nothing local is touched.
            if (state.accountStore.invoke() != owner || ownerGeneration != state.requestId) return
            state.getPreviews()[id]?.delete()
            state.items.value = state.getItems().filterNot { it.id == id }
            state.previews.value = state.getPreviews() - id
        }
                                    catch (e: CancellationException) {
            // Rethrown so cancellation ends the coroutine instead of being shown as an error
            // message.
            throw e
        }
                                    catch (e: Exception) {
            if (state.accountStore.invoke() == owner && ownerGeneration == state.requestId) {
                state.setMessage(e.message)
            }
        }
    }
}
