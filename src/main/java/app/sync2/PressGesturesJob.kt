/*
 * Runs a PressReleaseJob for the stored observer inside app.chat.D.t on the stored scope.
 */
package app.sync2

import app.sync2.k0_2

class PressGesturesJob(private val scope: n0.E, private val observer: k0_2) {
    suspend operator fun invoke() {
        // Builds a new PressReleaseJob on each run of the block and passes this to it.
        app.chat.D.t(scope) { PressReleaseJob(observer)(this) }
    }
}
