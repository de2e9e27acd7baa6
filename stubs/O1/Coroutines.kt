// Stand-in: kotlinx.coroutines' builders, Job, CoroutineScope, Dispatchers and kotlin's
// NoWhenBranchMatchedException under the shrunk names the Java files call. Each hands on to the real one.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package O1

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** CoroutineScope; of() wraps a real scope. */
interface w_2 : CoroutineScope {
    companion object {
        @JvmStatic
        fun of(scope: CoroutineScope): w_2 = scope as? w_2 ?: object : w_2 {
            override val coroutineContext: CoroutineContext get() = scope.coroutineContext
        }
    }
}

/** Job; a() is cancel(). */
interface e0_2 : Job {
    fun a(cause: java.util.concurrent.CancellationException?) = cancel(cause)
}

/** The Job that launch returns. */
class l0_2(job: Job) : e0_2, Job by job

/** BuildersKt: s is launch$default, A is withContext, f is coroutineScope, h is ensureActive. */
object y_2 {
    @JvmStatic
    fun s(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): l0_2 =
        l0_2(scope.launch(if (mask and 1 != 0) EmptyCoroutineContext else context!!,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!, block as suspend CoroutineScope.() -> Unit))

    @JvmStatic
    suspend fun A(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        withContext(context, block as suspend CoroutineScope.() -> Any?)

    @JvmStatic
    suspend fun f(block: Function2<*, *, *>): Any? = coroutineScope(block as suspend CoroutineScope.() -> Any?)

    @JvmStatic
    fun h(context: CoroutineContext) = context.ensureActive()
}

/** Dispatchers: a is Default. */
object F_2 {
    @JvmField
    val a = V1.e_2(kotlinx.coroutines.Dispatchers.Default)
}

class p_2 : kotlin.NoWhenBranchMatchedException()
