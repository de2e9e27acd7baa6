/*
 * Runs background sync for one account token. A conflated channel of delays drives sync calls, a
 * mutex serializes each run, and results are published through a SyncStatus state flow and an
 * event shared flow. setEnabled and refreshState restart a reconnect job, which keeps the
 * account's event stream open while syncing is on and the token is unchanged. Each run gives
 * SyncEngine a stop check bound to its token. A success resets the failure count, and a skipped
 * run retries after 4 s. A failure is classified into a retry delay and a phase, and may also
 * raise an auth-lost event.
 */
package remote

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import api.ApiClient
import app.chat3.AccountEventsStream
import app.chat3.AuthLost
import app.chat3.Changed
import app.chat3.ChatAction
import app.chat3.ChatDatabase
import app.chat3.ChatException
import app.chat3.NetworkRecoveryCallback
import app.chat3.RewardResetStore
import app.chat3.SyncEngine
import app.chat3.SyncState
import app.chat3.SyncStatus
import app.chat3.SyncStore
import app.sync.SyncBridge
import app.chat2.ServiceProvider
import support.classifyFailure
import kotlin.jvm.internal.Ref

class SyncManager(context: Context, val api: ApiClient, db: ChatDatabase, prefs: RewardResetStore, b: ServiceProvider) {
    /**
     * SupervisorJob keeps one failing child, such as a reconnect job, from cancelling the retry
     * loop or other children.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val mutex = Mutex()
    @JvmField val tokenStore = b
    // Holds only the most recently requested delay before the next sync
    val retryTrigger = Channel<Long>(Channel.CONFLATED)
    val cacheSource = SyncStore(db, 1)

    val networkSource = SyncStore(db, 0)
    val requester = SyncBridge(api)

    /**
     * The starting status is Idle when a token is present and Off otherwise.
     */
    val stateFlow = MutableStateFlow(SyncStatus(hasToken(), if (hasToken()) SyncState.Idle else SyncState.Off))
    val stateView: StateFlow<SyncStatus> = stateFlow.asStateFlow()

    /**
     * There is no replay, so events emitted while nobody collects are lost; the buffer of 8 lets
     * tryEmit succeed while collectors lag by up to 8 events.
     */
    val eventChannel = MutableSharedFlow<Any>(extraBufferCapacity = 8)
    val eventFlow: SharedFlow<Any> = eventChannel.asSharedFlow()

    @JvmField var enabled: Boolean = false
    @Volatile var mode: () -> Unit = {}
    /**
     * Counts consecutive failed runs since the last success and is passed to classifyFailure to
     * pick the next retry delay.
     */
    @JvmField @Volatile var failureCount = 0

    /**
     * Wall-clock time in ms when the retry after a failure is due; a successful run sets it back
     * to 0.
     */
    @JvmField @Volatile var retryAt: Long = 0L
    // Read by a running sync between its steps: true once syncing was switched off.
    @JvmField val stopped: Function0<Boolean> = { !enabled }
    var refreshJob: Job? = null

    var reconnectJob: Job? = null

    fun hasToken(): Boolean = tokenStore.invoke() != null

    fun refreshState() {
        // Restarts the event stream first, then resets the published status according to whether a
        // token is now present.
        restartReconnect()
        val tok = hasToken()
        stateFlow.update { SyncStatus.copy(it, tok, if (tok) SyncState.Idle else SyncState.Off, 0L, null, null, 0, 0x3C) }
    }

    @JvmField val signalChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val signalFlow: SharedFlow<Unit> = signalChannel.asSharedFlow()

    init {
        scope.launch {
            // Each received value is a delay, and a newer request replaces one that has not been
            // taken yet. The loop handles one request at a time, so a request sent during a sync
            // is taken after that sync finishes.
            for (delayMs in retryTrigger) {
                delay(delayMs)
                sync(false)
            }
        }
        // runCatching lets construction finish even if the connectivity service is missing or
        // registering the callback throws.
        runCatching {
            val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            cm.registerDefaultNetworkCallback(NetworkRecoveryCallback(this))
        }
    }

    fun restartReconnect() {
        reconnectJob?.cancel(null)
        reconnectJob = null
        // The old job is cancelled first so at most one reconnect loop runs; nothing new starts
        // without enabled and a token.
        if (!enabled || !hasToken()) return
        val tok = tokenStore.invoke()
        reconnectJob = scope.launch {
            // Runs an immediate forced sync, skipped if the token changed before the job began.
            if (tokenStore.invoke() == tok) sync(true)
            // Keeps the account's event stream open while syncing is on for this account. Each event
            // polls a sync at once and resets the wait to 1.5 s (ChatAction kind 1); a dropped or
            // failed stream reconnects after the wait, which doubles up to one minute.
            val backoff = Ref.LongRef().apply { element = 1500L }
            while (isActive && enabled && tokenStore.invoke() == tok) {
                try {
                    AccountEventsStream(api, ChatAction(this@SyncManager, tok, backoff, 1)).run()
                } catch (e: CancellationException) {
                    throw e
                } catch (_: Throwable) {
                }
                delay(backoff.element)
                // For example, repeated failures wait 1.5 s, 3 s, 6 s, 12 s, 24 s and 48 s, then
                // 60 s from then on.
                backoff.element = minOf(backoff.element * 2, 60000L)
            }
        }
    }

    /**
     * Turning off cancels the reconnect and refresh jobs. Turning on also queues an immediate sync
     * and emits one signal.
     */
    fun setEnabled(value: Boolean) {
        enabled = value
        restartReconnect()
        refreshJob?.cancel(null)
        refreshJob = null
        if (!value) return
        pollSoon(0L)
        refreshJob = scope.launch { signalChannel.emit(Unit) }
    }

    fun pollSoon(delayMs: Long = 250L) {
        // Without a token nothing is queued; with one, trySend does not suspend and overwrites any
        // delay still pending.
        if (hasToken()) retryTrigger.trySend(delayMs)
    }

    suspend fun sync(force: Boolean) {
        // The run is bound to this token value and quits under the lock if a different token is
        // current by then.
        val token = tokenStore.invoke() as String? ?: return
        if (!hasToken()) return
        mutex.withLock {
            // Checked again under the lock, because the token may have switched while this call
            // waited for it.
            if (tokenStore.invoke() != token) return
            stateFlow.update { SyncStatus.copy(it, false, SyncState.Syncing, 0L, null, null, 0, 0x3D) }
            try {
                // The run gives up once syncing is switched off or the token changed (ActionTask 4).
                @Suppress("UNCHECKED_CAST")
                val result = SyncEngine(token, requester, cacheSource, networkSource, app.chat2.ActionTask(this@SyncManager, 4, token) as () -> Boolean).runSync()
                // A skipped run still publishes changed threads and asks for another run in 4 s,
                // leaving failureCount and retryAt untouched.
                if (result.skipped) {
                    stateFlow.update { SyncStatus.copy(it, false, SyncState.Idle, 0L, null, null, 0, 0x3D) }
                    if (result.changedThreads.isNotEmpty() || result.deletedThreads.isNotEmpty()) {
                        eventChannel.tryEmit(Changed(result))
                    }
                    retryTrigger.trySend(4000L)
                    return
                }
                failureCount = 0
                retryAt = 0L
                stateFlow.update {
                    SyncStatus.copy(
                        it, false,
                        SyncState.Idle,
                        cacheSource.getLastSyncAt(token),
                        result.issue,
                        result.usage ?: it.usage,
                        result.waiting, 1
                    )
                }
                if (result.changedThreads.isNotEmpty() || result.deletedThreads.isNotEmpty()) {
                    eventChannel.tryEmit(Changed(result))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (error: Throwable) {
                failureCount++
                val decision = classifyFailure(error, failureCount)
                retryAt = System.currentTimeMillis() + decision.retryMs
                stateFlow.update { SyncStatus.copy(it, false, decision.phase, 0L, decision.message, null, 0, 0x35) }
                // Loss of authorization emits AuthLost and schedules no retry, so syncing waits
                // for a new trigger.
                if (decision.authLost) {
                    eventChannel.tryEmit(AuthLost(error as ChatException))
                    return
                }
                // A one-off sync does not schedule its own retry
                if (!force) {
                    retryTrigger.trySend(decision.retryMs)
                }
            }
        }
    }

    /**
     * The block runs under the same mutex as sync, so it never overlaps a sync run.
     */
    suspend fun <T> withSyncLock(block: () -> T): T = mutex.withLock { block() }

    companion object {
        /** The Java and Kotlin callers' form: a sync soon (250 ms) on the given manager. */
        @JvmStatic
        fun pollSoon(manager: SyncManager) = manager.pollSoon()
    }
}
