// Stand-in: androidx.lifecycle's repeatOnLifecycle (lifecycle-runtime-ktx, served only as an AAR)
// and its block under the shrunk name F_2: the block runs in a new coroutine each time the
// lifecycle reaches the state and is cancelled when it falls below it; the call returns when the
// lifecycle is destroyed.
@file:Suppress("ClassName")

package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

suspend fun Lifecycle.repeatOnLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
    require(state != Lifecycle.State.INITIALIZED) { "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state." }
    if (currentState == Lifecycle.State.DESTROYED) return
    coroutineScope { F_2(this@repeatOnLifecycle, block, null, state).invoke(this) }
}

suspend fun LifecycleOwner.repeatOnLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
    lifecycle.repeatOnLifecycle(state, block)

/**
 * repeatOnLifecycle's body, which app/chat4 builds as F_2(owner, block, null) (state RESUMED):
 * run in a coroutine scope, it repeats the block while the lifecycle is at least at the state.
 */
class F_2(
    private val lifecycle: Lifecycle,
    private val block: suspend CoroutineScope.() -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val state: Lifecycle.State = Lifecycle.State.RESUMED,
) : suspend (CoroutineScope) -> Unit {
    constructor(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit, completion: Continuation<*>?) :
        this(owner.lifecycle, block, completion)

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main.immediate) {
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) return@withContext
            var job: Job? = null
            var observer: LifecycleEventObserver? = null
            try {
                suspendCancellableCoroutine<Unit> { done ->
                    val start = Lifecycle.Event.upTo(state)
                    val stop = Lifecycle.Event.downFrom(state)
                    // A new run of the block starts without waiting for the cancelled one to
                    // finish, unlike the library, which runs them one at a time under a mutex.
                    observer = LifecycleEventObserver { _, event ->
                        if (event == start) job = scope.launch(block = block)
                        if (event == stop) {
                            job?.cancel()
                            job = null
                        }
                        if (event == Lifecycle.Event.ON_DESTROY && done.isActive) done.resume(Unit)
                    }
                    lifecycle.addObserver(observer!!)
                }
            } finally {
                job?.cancel()
                observer?.let { lifecycle.removeObserver(it) }
            }
        }
    }
}
