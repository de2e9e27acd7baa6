package app.sync2

import app.sync2.b0_2

class ClearCacheJob(private val node: b0_2, private val interactions: r.i_2) {
    suspend operator fun invoke() {
        val pending = k.B_2()
        // Returns only after the collect call on interactions.a returns.
        interactions.a.collect(C.e0_2(pending, 5, node))
    }
}
