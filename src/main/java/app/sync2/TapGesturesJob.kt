/*
 * Hands the stored scope and a t_2 built around manager to Y0_2.d and suspends until it returns.
 */
package app.sync2

import q.Y0_2
import app.sync2.t_2

class TapGesturesJob(private val scope: n0.E, private val manager: C.I0_2) {
    suspend operator fun invoke() {
        // Every invocation passes a new t_2 built around the same manager.
        Y0_2.d(scope, null, t_2(manager, 1), 7)
    }
}
