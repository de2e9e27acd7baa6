/*
 * Maps a failure, together with the count of failures in a row, to a SyncFailure. Auth errors stop
 * retries, network and service-busy errors wait, and any other failure is shown as an error but
 * still retries.
 */
package support

import app.chat3.ChatException
import app.chat3.ErrorKind
import app.chat3.SyncFailure
import app.chat3.SyncState
import java.io.IOException

/**
 * Decides how the sync manager answers a failed run: the phase and message to show, how long to
 * wait before the next try, and whether the sign-in was lost (then no retry is scheduled).
 * The wait doubles with each failure in a row, from 2 s up to 5 minutes; when the service itself
 * is busy (rate limit, maintenance, server error) it is at least 30 s.
 */
fun classifyFailure(error: Throwable, failures: Int): SyncFailure {
    // Worked values: 1 failure gives 2000 ms and 3 give 8000 ms. The shift stops at 8, which gives
    // 512000, and the 300000 cap cuts that down. A count of 0 or below counts as 1.
    val backoff = minOf(2000L shl (failures - 1).coerceIn(0, 8), 300000L)
    val kind = (error as? ChatException)?.cause
    return when {
        kind == ErrorKind.Auth -> SyncFailure(SyncState.Error, "Sign in again to sync your chats.", 0L, true)
        // A plain IOException counts as a network failure only when no ErrorKind was found on the
        // error.
        kind == ErrorKind.Network || (kind == null && error is IOException) ->
            SyncFailure(SyncState.Waiting, "Waiting for a connection to sync.", backoff, false)
        kind == ErrorKind.RateLimit || kind == ErrorKind.Maintenance || kind == ErrorKind.Server ->
            SyncFailure(SyncState.Waiting, error.message ?: "Sync is temporarily unavailable.", maxOf(backoff, 30000L), false)
        else -> SyncFailure(SyncState.Error, error.message ?: "Sync failed.", backoff, false)
    }
}
