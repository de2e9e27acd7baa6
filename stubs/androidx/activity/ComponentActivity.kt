// Stand-in: androidx.activity.ComponentActivity (served only as an AAR): a plain Activity that is
// a LifecycleOwner (its lifecycle follows the activity callbacks) and delivers activity results
// to the launchers that asked for them; a back press goes to the newest enabled BackHandler.
package androidx.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

open class ComponentActivity : Activity(), LifecycleOwner {
    private val registry = LifecycleRegistry(this)
    /**
     * These callbacks live only in this instance, while androidx's registry saves pending
     * launches, so a result that arrives after recreation goes to super here.
     */
    private val resultCallbacks = HashMap<Int, (Int, Intent?) -> Unit>()
    private var nextRequestCode = 0x10000

    /** Back handlers the UI registered, newest last; the newest enabled one takes a back press. */
    val backHandlers = ArrayList<BackHandlerEntry>()

    class BackHandlerEntry(var enabled: Boolean, var onBack: () -> Unit)

    @Deprecated("Deprecated in Android")
    override fun onBackPressed() {
        val handler = backHandlers.lastOrNull { it.enabled }
        if (handler != null) handler.onBack() else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    override val lifecycle: Lifecycle get() = registry

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    /** Starts an activity for a result that goes to the callback. */
    fun startForResult(intent: Intent, callback: (Int, Intent?) -> Unit) {
        // Codes count up from 0 (0x10000 masked to 16 bits) and wrap after 65536, whereas
        // androidx's registry picks random codes from 0x10000 upward.
        val requestCode = nextRequestCode++ and 0xffff
        resultCallbacks[requestCode] = callback
        @Suppress("DEPRECATION")
        startActivityForResult(intent, requestCode)
    }

    @Deprecated("Deprecated in Android")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val callback = resultCallbacks.remove(requestCode)
        if (callback != null) callback(resultCode, data) else {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
