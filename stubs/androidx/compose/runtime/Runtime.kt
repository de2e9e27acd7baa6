// Stand-in: the androidx.compose.runtime API that the Kotlin files call, on the Compose stand-in's
// composer (J.p_2). With no Compose compiler plugin, a composable is a plain function that reads the
// current composer; remember and effects open a group keyed by their lambda's call site, so that
// conditional calls keep their slots.
@file:Suppress("UNCHECKED_CAST", "unused")

package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KProperty

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
    operator fun component1(): T = value
    operator fun component2(): (T) -> Unit = { value = it }
}

interface SnapshotMutationPolicy<T> {
    fun equivalent(a: T, b: T): Boolean
}

/** Something remembered that hears when it enters and leaves the composition. */
interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
}

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = J.W_2.i as SnapshotMutationPolicy<T>

fun <T> referentialEqualityPolicy(): SnapshotMutationPolicy<T> = object : SnapshotMutationPolicy<T> {
    override fun equivalent(a: T, b: T) = a === b
}

fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> =
    J.j0_2(value, policy as SnapshotMutationPolicy<Any?>) as MutableState<T>

/**
 * Recomputes calculation on every read, with none of the caching or dependency tracking of
 * Compose's derivedStateOf.
 */
fun <T> derivedStateOf(calculation: () -> T): State<T> = object : State<T> {
    override val value: T get() = calculation()
}

/**
 * The policy is ignored.
 */
fun <T> derivedStateOf(policy: SnapshotMutationPolicy<T>, calculation: () -> T): State<T> = derivedStateOf(calculation)

val currentComposer: J.p_2 get() = J.p_2.current ?: error("not in a composition")

private inline fun <T> inGroup(site: Any, block: (J.p_2) -> T): T {
    val composer = currentComposer
    composer.startGroup(site.javaClass.name.hashCode())
    try {
        return block(composer)
    } finally {
        composer.endGroup()
    }
}

private fun <T> J.p_2.cache(invalid: Boolean, calculation: () -> T): T {
    val slot = K()
    if (invalid || slot === J.l_2.a) {
        val value = calculation()
        e0(value)
        return value
    }
    return slot as T
}

fun <T> remember(calculation: () -> T): T = inGroup(calculation) { it.cache(false, calculation) }

fun <T> remember(key1: Any?, calculation: () -> T): T = inGroup(calculation) { it.cache(it.f(key1), calculation) }

fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T =
    inGroup(calculation) { it.cache(it.f(key1) or it.f(key2), calculation) }

fun <T> remember(key1: Any?, key2: Any?, key3: Any?, calculation: () -> T): T =
    inGroup(calculation) { it.cache(it.f(key1) or it.f(key2) or it.f(key3), calculation) }

fun <T> remember(vararg keys: Any?, calculation: () -> T): T =
    inGroup(calculation) { c -> c.cache(keys.fold(false) { acc, k -> c.f(k) or acc }, calculation) }

fun <T> rememberUpdatedState(newValue: T): State<T> = remember { mutableStateOf(newValue) }.apply { value = newValue }

/** A coroutine that runs while its call stays in the composition with the same keys. */
class LaunchedEffectImpl(private val context: CoroutineContext, private val block: suspend CoroutineScope.() -> Unit) :
    RememberObserver {
    private var job: Job? = null
    override fun onRemembered() {
        job = CoroutineScope(context).launch(block = block)
    }

    override fun onForgotten() {
        job?.cancel()
        job = null
    }
}

fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) = inGroup(block) { c ->
    c.cache(keys.fold(false) { acc, k -> c.f(k) or acc }) { LaunchedEffectImpl(c.composition.effectContext, block) }
    Unit
}

fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) = LaunchedEffect(*arrayOf(key1), block = block)

fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) =
    LaunchedEffect(*arrayOf(key1, key2), block = block)

class DisposableEffectScope : J.I_2() {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() = onDisposeEffect()
    }
}

interface DisposableEffectResult {
    fun dispose()
}

private class DisposableEffectImpl(private val effect: DisposableEffectScope.() -> DisposableEffectResult) : RememberObserver {
    private var result: DisposableEffectResult? = null
    override fun onRemembered() {
        result = DisposableEffectScope().effect()
    }

    override fun onForgotten() {
        result?.dispose()
        result = null
    }
}

fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) = inGroup(effect) { c ->
    c.cache(keys.fold(false) { acc, k -> c.f(k) or acc }) { DisposableEffectImpl(effect) }
    Unit
}

fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    DisposableEffect(*arrayOf(key1), effect = effect)

fun SideEffect(effect: () -> Unit) {
    currentComposer.composition.sideEffect(effect)
}

private class ScopeHolder(context: CoroutineContext) : RememberObserver {
    val scope = T1.c_2(context + Job(context[Job]))
    override fun onRemembered() {}
    override fun onForgotten() = scope.cancel()
}

fun rememberCoroutineScope(): CoroutineScope {
    val composition = currentComposer.composition
    return remember { ScopeHolder(composition.effectContext) }.scope
}

fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> = collectAsState(value, context)

fun <T : R, R> Flow<T>.collectAsState(initial: R, context: CoroutineContext = EmptyCoroutineContext): State<R> {
    val state = remember(this) { mutableStateOf(initial) }
    LaunchedEffect(this, context) { launch(context) { collect { state.value = it } } }
    return state
}

/** A composition local; current reads the value provided above, or the default. */
open class CompositionLocal<T>(defaultFactory: () -> T) : J.W0_2(defaultFactory) {
    val current: T get() = currentComposer.k(this) as T
}

open class ProvidableCompositionLocal<T>(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T) = ProvidedValue(this, value)
}

class ProvidedValue<T>(@JvmField val local: J.W0_2, @JvmField val value: T)

fun <T> compositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = ProvidableCompositionLocal(defaultFactory)

/**
 * This behaves the same as compositionLocalOf here. In Compose, a change to a static local
 * recomposes everything under its provider, while a dynamic local recomposes only its readers.
 */
fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = ProvidableCompositionLocal(defaultFactory)

fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: () -> Unit) {
    val composer = currentComposer
    values.forEach { composer.provide(it.local, it.value) }
    try {
        content()
    } finally {
        values.forEach { composer.unprovide() }
    }
}

fun <T> key(vararg keys: Any?, block: () -> T): T {
    val composer = currentComposer
    composer.startGroup(keys.contentHashCode())
    try {
        return block()
    } finally {
        composer.endGroup()
    }
}

interface MonotonicFrameClock {
    suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R
}

private object FrameClock : MonotonicFrameClock {
    /**
     * Waits a fixed 16 ms and passes System.nanoTime, instead of waiting for the next frame from
     * the platform's clock.
     */
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        delay(16)
        return onFrame(System.nanoTime())
    }
}

/**
 * Gives the same clock for any context, whereas Compose reads the MonotonicFrameClock element of
 * the context and throws if there is none.
 */
val CoroutineContext.monotonicFrameClock: MonotonicFrameClock get() = FrameClock
