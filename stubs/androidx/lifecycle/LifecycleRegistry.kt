// Stand-in: androidx.lifecycle.LifecycleRegistry (lifecycle-runtime, served only as an AAR): a
// Lifecycle whose state its owner moves; observers hear each event in order, on the caller's thread.
package androidx.lifecycle

class LifecycleRegistry(private val provider: LifecycleOwner) : Lifecycle() {
    private var state = State.INITIALIZED
    private val observers = LinkedHashMap<LifecycleObserver, State>()

    override var currentState: State
        get() = state
        set(value) = moveTo(value)

    fun handleLifecycleEvent(event: Event) = moveTo(event.targetState)

    /**
     * Nothing checks the thread here, unlike the library, which throws when this is called off the
     * main thread.
     */
    override fun addObserver(observer: LifecycleObserver) {
        if (observers.containsKey(observer)) return
        observers[observer] = if (state == State.DESTROYED) State.DESTROYED else State.INITIALIZED
        sync(observer)
    }

    override fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }

    private fun moveTo(next: State) {
        if (state == next) return
        state = next
        observers.keys.toList().forEach { sync(it) }
        if (state == State.DESTROYED) observers.clear()
    }

    /** Brings one observer to the current state, one event at a time. */
    private fun sync(observer: LifecycleObserver) {
        while (true) {
            val at = observers[observer] ?: return
            val event = when {
                at < state -> Event.upFrom(at)
                at > state -> Event.downFrom(at)
                else -> null
            } ?: return
            observers[observer] = event.targetState
            dispatch(observer, event)
        }
    }

    private fun dispatch(observer: LifecycleObserver, event: Event) {
        // An observer of both kinds gets only onStateChanged here, and any other kind gets
        // nothing; the library calls the DefaultLifecycleObserver method first, then
        // onStateChanged.
        when (observer) {
            is LifecycleEventObserver -> observer.onStateChanged(provider, event)
            is DefaultLifecycleObserver -> when (event) {
                Event.ON_CREATE -> observer.onCreate(provider)
                Event.ON_START -> observer.onStart(provider)
                Event.ON_RESUME -> observer.onResume(provider)
                Event.ON_PAUSE -> observer.onPause(provider)
                Event.ON_STOP -> observer.onStop(provider)
                Event.ON_DESTROY -> observer.onDestroy(provider)
                else -> {}
            }
        }
    }
}
