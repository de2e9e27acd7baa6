// Stand-in: androidx.compose.runtime.saveable (rememberSaveable, Saver, SaverScope,
// SaveableStateRegistry, LocalSaveableStateRegistry, SaveableStateHolder,
// rememberSaveableStateHolder): nothing outlives the process here, so a saveable value is a
// remembered one and a state holder keys its content.
@file:Suppress("unused", "UNUSED_PARAMETER")

package androidx.compose.runtime.saveable

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

fun interface SaverScope {
    fun canBeSaved(value: Any): Boolean
}

interface Saver<Original, Saveable : Any> {
    fun SaverScope.save(value: Original): Saveable?
    fun restore(value: Saveable): Original?
}

fun <Original, Saveable : Any> Saver(
    save: SaverScope.(value: Original) -> Saveable?,
    restore: (value: Saveable) -> Original?,
): Saver<Original, Saveable> = object : Saver<Original, Saveable> {
    override fun SaverScope.save(value: Original) = save.invoke(this, value)
    override fun restore(value: Saveable) = restore.invoke(value)
}

fun <T> autoSaver(): Saver<T, Any> = Saver(save = { it }, restore = { @Suppress("UNCHECKED_CAST") (it as T) })

/**
 * saver and key are ignored, so the value does not survive activity recreation or process death as
 * it does in Compose.
 */
fun <T : Any> rememberSaveable(vararg inputs: Any?, saver: Saver<T, out Any> = autoSaver(), key: String? = null, init: () -> T): T =
    remember(*inputs) { init() }

interface SaveableStateRegistry {
    fun canBeSaved(value: Any): Boolean
    fun consumeRestored(key: String): Any?
    fun registerProvider(key: String, valueProvider: () -> Any?): Entry
    fun performSave(): Map<String, List<Any?>>

    interface Entry {
        fun unregister()
    }
}

val LocalSaveableStateRegistry: ProvidableCompositionLocal<SaveableStateRegistry?> = staticCompositionLocalOf { null }

interface SaveableStateHolder {
    fun SaveableStateProvider(key: Any, content: () -> Unit)
    fun removeState(key: Any)
}

private class KeyedStateHolder : SaveableStateHolder {
    override fun SaveableStateProvider(key: Any, content: () -> Unit) {
        key(key) { content() }
    }

    /**
     * Does nothing, whereas Compose drops the saved state kept for key.
     */
    override fun removeState(key: Any) {}
}

fun rememberSaveableStateHolder(): SaveableStateHolder = remember { KeyedStateHolder() }
