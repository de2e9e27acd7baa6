// Stand-in: kotlinx.coroutines' CoroutineDispatcher and Dispatchers.IO under their shrunk names;
// e_2 hands each dispatch on to the real dispatcher.
@file:Suppress("ClassName")

package V1

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * limitedParallelism uses CoroutineDispatcher's default here, not the elastic version in
 * Dispatchers.IO.
 */
open class e_2(private val real: CoroutineDispatcher) : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext) = real.isDispatchNeeded(context)
    override fun dispatch(context: CoroutineContext, block: Runnable) = real.dispatch(context, block)
}

/** DefaultIoScheduler: f is Dispatchers.IO. */
object d_2 {
    @JvmField
    val f = e_2(kotlinx.coroutines.Dispatchers.IO)
}
