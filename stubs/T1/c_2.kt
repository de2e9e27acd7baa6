// Stand-in: kotlinx.coroutines.internal.ContextScope under its shrunk name.
@file:Suppress("ClassName")

package T1

import kotlin.coroutines.CoroutineContext

class c_2(override val coroutineContext: CoroutineContext) : O1.w_2
