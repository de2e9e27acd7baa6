// Part of the Compose stand-in: a modifier with recorded elements, and the elements it records.
package host

import androidx.compose.ui.Modifier

class ModifierChain(override val elements: List<Any>) : Modifier

/** A clickable modifier: its action, whether it is enabled, and an optional label. */
class Clickable(@JvmField val onClick: () -> Unit, @JvmField val enabled: Boolean, @JvmField val label: String?)

/** A semantics content description. */
class Described(@JvmField val description: String)

/** Adds one recorded element to a modifier (a V.q_2 from Java, or a Modifier). */
fun V.q_2.with(element: Any): Modifier = (this as Modifier) then ModifierChain(listOf(element))
