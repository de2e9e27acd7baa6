// Stand-in: androidx.compose.ui.semantics (semantics, contentDescription, role, Role): the
// content description is recorded (host.Described) as the label of what it describes.
@file:Suppress("unused")

package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier
import host.with

@JvmInline
value class Role(val value: Int) {
    companion object {
        val Button = Role(0)
        val Checkbox = Role(1)
        val Switch = Role(2)
        val RadioButton = Role(3)
        val Tab = Role(4)
        val Image = Role(5)
    }
}

/** What a semantics block sets. */
class SemanticsPropertyReceiver {
    internal var description: String? = null
    internal var assignedRole: Role? = null
}

/**
 * Reading this or role works here, where Compose's semantics getters throw.
 */
var SemanticsPropertyReceiver.contentDescription: String
    get() = description ?: ""
    set(value) {
        description = value
    }

var SemanticsPropertyReceiver.role: Role
    get() = assignedRole ?: Role.Button
    set(value) {
        assignedRole = value
    }

fun Modifier.semantics(mergeDescendants: Boolean = false, properties: SemanticsPropertyReceiver.() -> Unit): Modifier {
    val receiver = SemanticsPropertyReceiver().apply(properties)
    // The role and mergeDescendants are dropped, and without a description the modifier comes back
    // unchanged, unlike Compose, which keeps them on the node.
    val description = receiver.description ?: return this
    return this.with(host.Described(description))
}
