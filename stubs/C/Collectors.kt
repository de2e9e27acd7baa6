// Stand-in: an R8-merged interactions collector under its shrunk name (kind 5: each interaction goes into
// the pending list and on to the node). No interactions are emitted here, so emit never runs in practice.
@file:Suppress("ClassName")

package C

import kotlinx.coroutines.flow.FlowCollector

class e0_2(@JvmField val a: k.B_2, @JvmField val b: Int, @JvmField val c: app.sync2.b0_2) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        a.a(value)
        c.a = value
    }
}
