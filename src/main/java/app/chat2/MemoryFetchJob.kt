package app.chat2

import app.chat3.MemoryItem

/** Delete a stored memory on the backend, then refresh the view state. */
internal suspend fun ChatViewModel.deleteMemory(memory: MemoryItem) {
    try {
        val request = api.newAuthorizedRequest("/api/personalization/memories/${memory.id}")
        request.delete()
        api.executeRequest(request.build(), 0)
        cachedConfig = null
        setVideoJobState(runGuarded { reloadMemoryStore() })
    } catch (e: Exception) {
        // Any failure, including the request itself, only sets a status message; nothing is
        // rethrown.
        setStatusMessage(e.message)
    }
}
