/*
 * Finds the rectangle for one text offset and hands it to requester.a. The offset that C0.H_2.d
 * derives from value.b goes through offsetMapping.f, then layout.b gives its box, with a fallback
 * box when both the offset and the length are 0.
 */
package app.sync2

import app.sync2.A0_2
import app.sync2.a0_2
import app.sync2.o0_2

class CursorIntoViewJob(
    private val requester: v.c_2,
    private val value: I0.A_2,
    private val state: a0_2,
    private val textLayout: A0_2,
    private val offsetMapping: I0.t_2,
) {
    suspend operator fun invoke() {
        val delegate = state.a
        val layout = textLayout.a_3
        val offset = C0.H_2.d(value.b)
        // Example: when layout.a_3.a.a.length is 5, a transformed offset of 5 reads layout.b(4),
        // while 3 reads layout.b(3).
        val transformed = offsetMapping.f(offset)
        // An offset at or past the length uses the previous index. Only offset 0 at or past the
        // length gets the placeholder frame.
        val frame = if (transformed < layout.a_3.a.a.length) {
            layout.b(transformed)
        } else if (transformed != 0) {
            layout.b(transformed - 1)
        } else {
            // No text: a box one unit wide and as tall as the default text height
            val size = o0_2.b(delegate.b, delegate.g, delegate.h)
            // The height comes from the low 32 bits of size.
            b0.d_2(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
        }
        requester.a(frame)
    }
}
