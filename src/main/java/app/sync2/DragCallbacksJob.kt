/*
 * Builds four handlers from the one observer, wraps two of them with C.v0 and A.I_2, gathers them
 * with q.z_2.e and a fresh Ref.LongRef into a q.A_2, and passes that with the stored scope to
 * app.chat.D.t. The LongRef is new on every invoke, so nothing kept in it outlives one run.
 */
package app.sync2

import app.sync2.f0_2
import app.sync2.k0_2
import kotlin.jvm.internal.Ref

class DragCallbacksJob(private val scope: n0.E, private val observer: k0_2) {
    suspend operator fun invoke() {
        val dragStart = C.S_2(observer, 1)
        // dragEnd and dragCancel use the same f0_2 constructor and differ only in the second
        // argument.
        val dragEnd = f0_2(observer, 0)
        val dragCancel = f0_2(observer, 1)
        val dragDelta = C.z0_2(15, observer)
        q.C_2.a
        val startCallback = C.v0(2, dragStart)
        val endCallback = A.I_2(26, dragEnd)
        app.chat.D.t(
            scope,
            q.A_2(q.z_2.e, Ref.LongRef(), null, startCallback, dragDelta, dragCancel, endCallback, null),
        )
    }
}
