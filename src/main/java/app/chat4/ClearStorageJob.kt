package app.chat4

import androidx.compose.runtime.MutableState
import app.chat2.ChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun clearStorage(viewModel: ChatViewModel, loading: MutableState<Boolean>) {
    try {
        val poller = viewModel.poller
        // The sync runs on the IO pool, off the caller's thread.
        withContext(Dispatchers.IO) {
            poller.sync(true)
        }
    } finally {
        loading.value = false
    }
}
