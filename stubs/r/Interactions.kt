// Stand-in: androidx.compose.foundation.interaction.MutableInteractionSourceImpl under its shrunk name: a is
// its interactions flow. No presses or drags happen here, so nothing is emitted into it.
@file:Suppress("ClassName")

package r

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class i_2 {
    @JvmField
    val a = MutableSharedFlow<Any?>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}
