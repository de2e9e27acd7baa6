// Stand-in: androidx.lifecycle's ViewModel, AndroidViewModel and viewModelScope
// (lifecycle-viewmodel, served only as an AAR). The scope is the shrunk m1.a_2 (a closeable
// coroutine scope on the main thread), made once per view model and cancelled when it is cleared.
package androidx.lifecycle

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class ViewModel {
    private val closeables = LinkedHashMap<String, AutoCloseable>()
    private var cleared = false

    protected open fun onCleared() {}

    fun addCloseable(key: String, closeable: AutoCloseable) {
        synchronized(closeables) {
            // A key already in use is overwritten without closing its old closeable, where the
            // library closes the one it replaces.
            if (cleared) closeable.close() else closeables[key] = closeable
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : AutoCloseable> getCloseable(key: String): T? = synchronized(closeables) { closeables[key] as T? }

    /** Clears the view model: closes its scope and what was added, then onCleared. */
    fun clear() {
        val all = synchronized(closeables) {
            cleared = true
            closeables.values.toList().also { closeables.clear() }
        }
        all.forEach { it.close() }
        onCleared()
    }
}

open class AndroidViewModel(private val application: Application) : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    open fun <T : Application> getApplication(): T = application as T
}

private const val SCOPE_KEY = "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY"

val ViewModel.viewModelScope: m1.a_2
    get() = synchronized(this) {
        getCloseable(SCOPE_KEY) ?: m1.a_2(SupervisorJob() + Dispatchers.Main.immediate).also { addCloseable(SCOPE_KEY, it) }
    }
