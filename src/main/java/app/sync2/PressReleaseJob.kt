/*
 * Waits for a first item from flow, calls observer.e, then keeps reading Main events until none of
 * their items matches that first item's a with d set, and finally calls observer.b.
 */
package app.sync2

import q.Y0_2
import app.sync2.k0_2

class PressReleaseJob(private val observer: k0_2) {
    suspend operator fun invoke(flow: n0.C_2) {
        // The cast to n0.s_2 throws for any other result of Y0_2.c.
        val down = Y0_2.c(flow, 2) as n0.s_2
        down.c
        // observer.b() runs only if the loop below ends without an exception.
        observer.e()
        var event = flow.c(n0.j_2.Main)
        // Keep waiting for events while the first pointer is still pressed
        while (true) {
            val items = (event as n0.i_2).a as List<*>
            var stillPressed = false
            for (index in items.indices) {
                val item = items[index] as n0.s_2
                if (n0.r_2.a(item.a, down.a) && item.d) {
                    stillPressed = true
                    break
                }
            }
            // Ends once no item in the event both matches down.a and has d set.
            if (!stillPressed) break
            event = flow.c(n0.j_2.Main)
        }
        observer.b()
    }
}
