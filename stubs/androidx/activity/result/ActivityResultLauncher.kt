// Stand-in: androidx.activity.result.ActivityResultLauncher: launches its contract's intent.
package androidx.activity.result

import androidx.activity.result.contract.ActivityResultContract

abstract class ActivityResultLauncher<I> {
    abstract val contract: ActivityResultContract<I, *>

    fun launch(input: I) = launch(input, null)

    abstract fun launch(input: I, options: androidx.core.app.ActivityOptionsCompat?)

    abstract fun unregister()
}
