package app.chat2

/** Save a memory with the backend, then refresh the view state and report the result. */
internal suspend fun ChatViewModel.saveMemory(
    title: String,
    value: String,
    done: (String?) -> Unit,
) {
    try {
        api.addMemory(title.trim(), value.trim())
        cachedConfig = null
        setVideoJobState(runGuarded { openMemoryStore() })
        // done(null) signals success; a failure passes the message, or a fallback when the
        // exception has none.
        done(null)
    } catch (e: Exception) {
        done(e.message ?: "Could not save.")
    }
}
