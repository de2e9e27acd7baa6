// Stand-in: Compose foundation's awaitEachGesture under its shrunk name (D.t): runs a gesture block per
// gesture in a pointer-input scope. No pointer events arrive here, so it waits until cancelled.
@file:Suppress("UNUSED_PARAMETER")

package app.chat

import kotlinx.coroutines.awaitCancellation

object D {
    @JvmStatic
    suspend fun t(scope: n0.E, block: suspend n0.C_2.() -> Unit) {
        awaitCancellation()
    }
}
