package app.sync2

import app.sync2.k0_2

class PrefetchJob(private val scope: n0.E, private val cache: k0_2) {
    suspend operator fun invoke() {
        // Builds a new ObserveStoreJob on each run of the block and passes this to it.
        app.chat.D.t(scope) { ObserveStoreJob(cache)(this) }
    }
}
