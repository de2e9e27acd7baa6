package app.sync2

import q.Y0_2
import app.sync2.t_2

class RetryJob(private val scope: n0.E, private val request: C.I0_2) {
    suspend operator fun invoke() {
        // Every invocation passes a new t_2 built around the same request.
        Y0_2.d(scope, null, t_2(request, 1), 7)
    }
}
