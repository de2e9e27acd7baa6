package app.chat4

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.compose.runtime.MutableState
import app.chat2.ChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun clearStorage(viewModel: ChatViewModel, loading: MutableState<Boolean>) {
    try {
        val poller = viewModel.syncManager
        // The sync runs on the IO pool, off the caller's thread.
        withContext(Dispatchers.IO) {
            poller.sync(true)
        }
    } finally {
        loading.value = false
    }
}

/** The coroutine body that Java launches ("Sync now", app.chat3.ChatAction): runs [clearStorage]. */
@Suppress("UNCHECKED_CAST")
class ClearStorageJob(
    private val viewModel: ChatViewModel,
    private val loading: MutableState<*>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = clearStorage(viewModel, loading as MutableState<Boolean>)
}
