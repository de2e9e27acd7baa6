// Stand-in: kotlinx.coroutines.flow.StateFlowImpl (a MutableStateFlow) under its shrunk name; it hands
// on to the real MutableStateFlow. h(expect, update) is updateState: a null expect sets the value.
@file:Suppress("ClassName")
@file:OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)

package R1

import kotlinx.coroutines.flow.MutableStateFlow

class F_2(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {
    fun h(expect: Any?, update: Any?): Boolean =
        if (expect == null) {
            value = update
            true
        } else {
            compareAndSet(expect, update)
        }
}
