// Stand-in for Compose's Recomposer and Composition: composes a root from scratch on each pass,
// remembers per group, records the screen (host.Node), and recomposes on the main thread when a
// state it handed out is written. Effects run in a coroutine scope on the main thread.
package host

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext

class Composition(private val content: (J.p_2) -> Unit) {
    @JvmField
    var root = Node("root")
    private val rootGroup = J.p_2.newRoot()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val effectContext: CoroutineContext get() = scope.coroutineContext
    private val sideEffects = ArrayList<() -> Unit>()
    @Volatile
    private var scheduled = false
    private var composing = false

    fun sideEffect(effect: () -> Unit) {
        sideEffects += effect
    }

    fun compose() {
        scheduled = false
        composing = true
        val previous = J.p_2.current
        val recording = Node("root")
        root = recording
        val composer = J.p_2.forRoot(this, rootGroup)
        J.p_2.current = composer
        val remembered: List<RememberObserver>
        try {
            content(composer)
        } finally {
            J.p_2.current = previous
            remembered = composer.finish()
            composing = false
        }
        remembered.forEach { it.onRemembered() }
        val effects = ArrayList(sideEffects)
        sideEffects.clear()
        effects.forEach { it() }
    }

    fun schedule() {
        if (scheduled) return
        scheduled = true
        // Runs on a later main-looper message, not on the next display frame as Compose's
        // Recomposer does.
        main.post { if (active.contains(this)) compose() }
    }

    fun dispose() {
        active.remove(this)
        J.p_2.disposeRoot(rootGroup)
        scope.cancel()
    }

    companion object {
        private val main by lazy { Handler(Looper.getMainLooper()) }

        @JvmField
        val active = CopyOnWriteArrayList<Composition>()

        @JvmStatic
        fun start(content: (J.p_2) -> Unit): Composition {
            val composition = Composition(content)
            active += composition
            composition.compose()
            return composition
        }

        /** A write made while composing is seen by the rest of that pass; it does not start another. */
        @JvmStatic
        fun invalidateAll() {
            if (J.p_2.current != null && Looper.myLooper() == Looper.getMainLooper()) return
            // Schedules every active composition whatever was written, where Compose recomposes
            // only the scopes that read the state.
            active.forEach { it.schedule() }
        }
    }
}
