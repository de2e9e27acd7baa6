// Stand-in: Compose's pointer-input scopes under their shrunk names: E is PointerInputScope (the friendly
// stand-in, one type under both names), C_2 AwaitPointerEventScope (c is awaitPointerEvent), j_2
// PointerEventPass, i_2 PointerEvent (a its changes), r_2 PointerId (a is equals of two ids). No pointer
// events arrive here; these carry what the gesture loops read.
@file:Suppress("ClassName")

package n0

typealias E = androidx.compose.ui.input.pointer.PointerInputScope

interface C_2 {
    suspend fun c(pass: j_2): i_2
}

enum class j_2 { Main }

class i_2(@JvmField val a: List<s_2>)

object r_2 {
    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second
}
