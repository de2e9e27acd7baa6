package app.sync2

import app.sync2.b0_2

class ClearCacheJob(private val cache: b0_2, private val pool: r.i_2) {
    suspend operator fun invoke() {
        val pending = k.B_2()
        // Returns only after the collect call on pool.a returns.
        pool.a.collect(C.e0_2(pending, 5, cache))
    }
}
