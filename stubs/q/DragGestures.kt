// Stand-in: Compose foundation's gesture detectors under their shrunk names: Y0_2 (TapGestureDetectorKt:
// c awaitFirstDown, d the tap detector), C_2.a and z_2.e (values of the drag detector's file, kept as
// plain objects), A_2 the detectDragGestures loop built from its callbacks. No pointer events arrive here,
// so the detectors wait until cancelled.
@file:Suppress("ClassName", "UNUSED_PARAMETER")

package q

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.awaitCancellation
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

object Y0_2 {
    /** awaitFirstDown: the first change of an event that has just gone down (mask: defaults taken). */
    @JvmStatic
    suspend fun c(scope: n0.C_2, mask: Int): Any {
        while (true) {
            val event = scope.c(n0.j_2.Main)
            // Returns any change that went down; awaitFirstDown waits until all went down, then
            // returns the first.
            for (change in event.a) {
                if (change.pressed && !change.previousPressed) return change
            }
        }
    }

    /** The tap detector around an onTap callback (mask: defaults taken). */
    @JvmStatic
    suspend fun d(scope: PointerInputScope, onDoubleTap: Any?, onTap: Any?, mask: Int = 0) {
        // Never calls onTap; detectTapGestures calls it on each tap.
        awaitCancellation()
    }
}

class C_2 {
    companion object {
        @JvmField
        val a = C_2()
    }
}

class z_2 {
    companion object {
        @JvmField
        val e = z_2()
    }
}

class A_2(
    @JvmField val a: z_2,
    @JvmField val b: Ref.LongRef,
    @JvmField val c: Any?,
    @JvmField val d: C.v0,
    @JvmField val e: C.z0_2,
    @JvmField val f: app.sync2.f0_2,
    @JvmField val g: A.I_2,
    completion: Continuation<*>?,
) : suspend (n0.C_2) -> Unit {
    override suspend fun invoke(scope: n0.C_2) {
        awaitCancellation()
    }
}
