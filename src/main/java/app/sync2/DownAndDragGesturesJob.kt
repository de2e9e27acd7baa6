/*
 * On each call, builds a K_2 from the given scope, the stored observer and manager and a null, and
 * passes it to O1.y_2.f.
 */
package app.sync2

import app.sync2.K_2
import app.sync2.k0_2

class DownAndDragGesturesJob(private val observer: k0_2, private val manager: C.I0_2) {
    /**
     * The scope comes with each call, so one instance can serve several scopes.
     */
    suspend operator fun invoke(scope: n0.E) {
        O1.y_2.f(K_2(scope, observer, manager, null))
    }
}
