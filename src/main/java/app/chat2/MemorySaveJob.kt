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
        setMemoriesState(runGuarded { openMemoryStore() })
        // done(null) signals success; a failure passes the message, or a fallback when the
        // exception has none.
        done(null)
    } catch (e: Exception) {
        done(e.message ?: "Could not save.")
    }
}

/** The job adding a memory (ChatItemActions kind 2) launches, in the form Java builds it (trailing continuation unused). */
class MemorySaveJob(
    private val viewModel: ChatViewModel,
    private val title: String,
    private val value: String,
    private val callback: Function1<String?, *>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.saveMemory(title, value) { callback.invoke(it) }
    }
}
