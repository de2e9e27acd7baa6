// Stand-in: the text field's gesture loops under their shrunk names: K_2 the coroutineScope block of
// detectDownAndDragGesturesWithObserver, W_2.p detectDragGesturesWithObserver, t_2 and f0_2 R8-merged
// callbacks (kept with their target and kind). No pointer events arrive here, so the loops wait until
// cancelled and the callbacks are never invoked.
@file:Suppress("ClassName", "UNUSED_PARAMETER")

package app.sync2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlin.coroutines.Continuation

class K_2(
    @JvmField val a: n0.E,
    @JvmField val b: k0_2,
    @JvmField val c: C.I0_2,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The block in its compiled form: invoke hands the scope and continuation on to it. */
    private val block: suspend (CoroutineScope) -> Unit = { awaitCancellation() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}

object W_2 {
    @JvmStatic
    suspend fun p(scope: n0.E, observer: k0_2) {
        awaitCancellation()
    }
}

class t_2(@JvmField val a: C.I0_2, @JvmField val b: Int)

class f0_2(@JvmField val a: k0_2, @JvmField val b: Int)
