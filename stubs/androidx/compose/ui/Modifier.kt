// Stand-in: androidx.compose.ui.Modifier. A modifier is the list of the elements that the screen
// recording reads (host.Clickable, host.Described, host.Toggle); layout and drawing modifiers add none.
package androidx.compose.ui

interface Modifier : V.q_2 {
    val elements: List<Any> get() = emptyList()

    /**
     * Drops modifiers that have no elements instead of chaining them as Compose does.
     */
    infix fun then(other: Modifier): Modifier = when {
        other.elements.isEmpty() -> this
        elements.isEmpty() -> other
        else -> host.ModifierChain(elements + other.elements)
    }

    interface Element : Modifier

    companion object : Modifier
}
