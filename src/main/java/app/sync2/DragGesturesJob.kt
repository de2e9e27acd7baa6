/*
 * Passes the stored scope and observer to W_2.p and suspends until that call returns.
 */
package app.sync2

import app.sync2.W_2
import app.sync2.k0_2

class DragGesturesJob(private val scope: n0.E, private val observer: k0_2) {
    suspend operator fun invoke() {
        // Keeps no state, so every invocation repeats the same call.
        W_2.p(scope, observer)
    }
}
