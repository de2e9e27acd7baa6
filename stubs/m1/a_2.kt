// Stand-in: androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope under its shrunk name.
@file:Suppress("ClassName")

package m1

import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class a_2(override val coroutineContext: CoroutineContext) : O1.w_2, AutoCloseable {
    override fun close() = coroutineContext.cancel()
}
