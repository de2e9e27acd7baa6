package app.chat4

import androidx.lifecycle.F_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.chat2.ChatViewModel
import kotlinx.coroutines.coroutineScope

/**
 * Runs the periodic refresh in the lifecycle-bound block unless the lifecycle is already destroyed.
 */
suspend fun repeatOnLifecycle(
    lifecycleOwner: LifecycleRegistry,
    refresher: ChatViewModel
) {
    // The state is checked once on entry.
    if (lifecycleOwner.currentState != Lifecycle.State.DESTROYED) {
        // This suspends until the block passed to F_2 completes, which periodicRefresh only does
        // through cancellation.
        coroutineScope(
            F_2(
                lifecycleOwner,
                { periodicRefresh(refresher) },
                null
            )
        )
    }
}
