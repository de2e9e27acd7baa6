package app.chat2

import app.chat3.MemoryItem

/** Delete a stored memory on the backend, then refresh the view state. */
internal suspend fun ChatViewModel.deleteMemory(memory: MemoryItem) {
    try {
        val request = api.newAuthorizedRequest("/api/personalization/memories/${memory.id}")
        request.delete()
        api.executeRequest(request.build(), 0)
        cachedConfig = null
        setMemoriesState(runGuarded { reloadMemoryStore() })
    } catch (e: Exception) {
        // Any failure, including the request itself, only sets a status message; nothing is
        // rethrown.
        setStatusMessage(e.message)
    }
}

/** The job deleting a memory (ActionTask kind 20) launches, in the form Java builds it (trailing continuation unused). */
class MemoryFetchJob(
    private val viewModel: ChatViewModel,
    private val item: app.chat3.MemoryItem,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.deleteMemory(item)
    }
}
