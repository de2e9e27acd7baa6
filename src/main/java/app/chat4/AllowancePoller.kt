/*
 * Writes the store's remaining allowance into valueState every 250 ms until the calling coroutine
 * is cancelled.
 */
package app.chat4

import androidx.compose.runtime.MutableState
import app.chat3.MaintenanceStatus
import kotlinx.coroutines.delay

suspend fun pollAllowance(store: MaintenanceStatus, valueState: MutableState<Long?>) {
    while (true) {
        valueState.value = MaintenanceStatus.remainingNow(store)
        delay(250L)
    }
}
