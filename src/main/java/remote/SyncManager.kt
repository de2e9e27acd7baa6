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
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import api.ApiClient
import app.chat3.AuthLost
import app.chat3.Changed
import app.chat3.ChatDatabase
import app.chat3.ChatException
import app.chat3.RewardResetStore
import app.chat3.SyncEngine
import app.chat3.SyncStore
import net.ApiRequester
import app.chat2.ServiceProvider
import support.classifyFailure

/**
 * Runs syncs one at a time behind a single mutex and schedules follow-up syncs through a conflated
 * delay channel.
 */
class SyncManager(context: Context, val api: ApiClient, db: ChatDatabase, prefs: RewardResetStore, b: ServiceProvider) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val mutex = Mutex()
    val tokenStore = b
    // Holds only the most recently requested delay before the next sync
    val retryTrigger = Channel<Long>(Channel.CONFLATED)
    val cacheSource = SyncStore(db, 1)

    val networkSource = SyncStore(db, 0)
    val requester = ApiRequester().also { it.api = api }

    val stateFlow = MutableStateFlow(SyncState(
        enabled = hasToken(),
        phase = if (hasToken()) SyncPhase.Idle else SyncPhase.Off
    ))
    val stateView: StateFlow<SyncState> = stateFlow.asStateFlow()

    val eventChannel = MutableSharedFlow<Any>(extraBufferCapacity = 8)
    val eventFlow: SharedFlow<Any> = eventChannel.asSharedFlow()

    @JvmField var enabled: Boolean = false
    @Volatile var mode: () -> Unit = {}
    @JvmField @Volatile var failureCount = 0

    @JvmField @Volatile var retryAt: Long = 0L
    var refreshJob: Job? = null

    var reconnectJob: Job? = null

    fun hasToken(): Boolean = tokenStore.get() != null

    fun refreshState() {
        restartReconnect()
        val tok = hasToken()
        stateFlow.update { it.copy(enabled = tok, phase = if (tok) SyncPhase.Idle else SyncPhase.Off) }
    }

    val signalChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val signalFlow: SharedFlow<Unit> = signalChannel.asSharedFlow()

    init {
        scope.launch {
            // Each received delay is waited out before a non-forced sync. A newer request replaces
            // one not yet taken, but a delay that has already started still runs to the end.
            for (delayMs in retryTrigger) {
                delay(delayMs)
                sync(false)
            }
        }
        // If registration fails, syncing still works; it just gets no polls when the network comes
        // back.
        runCatching {
            val cm = context.applicationContext.getSystemService("connectivity") as ConnectivityManager
            cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    pollSoon()
                }
            })
        }
    }

    fun restartReconnect() {
        reconnectJob?.cancel(null)
        reconnectJob = null
        if (!enabled || !hasToken()) return
        // The token is captured at launch, so a reconnect started before the token changes skips
        // its sync.
        val tok = tokenStore.get()
        reconnectJob = scope.launch {
            if (tokenStore.get() == tok) sync(true)
        }
    }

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
        if (hasToken()) retryTrigger.trySend(delayMs)
    }

    suspend fun sync(force: Boolean) {
        val token = tokenStore.get() ?: return
        if (!hasToken()) return
        mutex.withLock {
            // The token is checked again under the lock, so a sync that waited behind another and
            // saw an older token returns without doing any work.
            if (tokenStore.get() != token) return
            stateFlow.update { it.copy(phase = SyncPhase.Syncing) }
            try {
                val result = SyncEngine(token, requester, cacheSource, networkSource) { tokenStore.get() != token }.runSync()
                // A partial batch keeps the failure count and retry time unchanged and polls again
                // after 4 seconds.
                if (result.hasMore) {
                    stateFlow.update { it.copy(phase = SyncPhase.Idle) }
                    if (result.updates.isNotEmpty() || result.deletions.isNotEmpty()) {
                        eventChannel.tryEmit(Changed(result))
                    }
                    retryTrigger.trySend(4000L)
                    return
                }
                // A full batch resets the backoff state.
                failureCount = 0
                retryAt = 0L
                stateFlow.update {
                    it.copy(
                        phase = SyncPhase.Idle,
                        cursor = cacheSource.cursorFor(token),
                        message = result.message,
                        status = result.status ?: it.status,
                        pendingCount = result.pendingCount
                    )
                }
                if (result.updates.isNotEmpty() || result.deletions.isNotEmpty()) {
                    eventChannel.tryEmit(Changed(result))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (error: Throwable) {
                failureCount++
                val decision = classifyFailure(error, failureCount)
                // An absolute wall-clock time; for example, a 4000 ms delay decided at time T
                // gives T + 4000.
                retryAt = System.currentTimeMillis() + decision.delayMs
                stateFlow.update { it.copy(phase = decision.phase, message = decision.message) }
                // On an auth failure no retry is scheduled, even for a non-forced sync.
                if (decision.authFailed) {
                    eventChannel.tryEmit(AuthLost(error as ChatException))
                    return
                }
                // A one-off sync does not schedule its own retry
                if (!force) {
                    retryTrigger.trySend(decision.delayMs)
                }
            }
        }
    }

    /**
     * Shares the sync mutex, so the block never overlaps a sync. The block itself cannot suspend.
     */
    suspend fun <T> withSyncLock(block: () -> T): T = mutex.withLock { block() }
}
