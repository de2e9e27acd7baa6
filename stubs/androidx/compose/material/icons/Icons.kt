// Stand-in: androidx.compose.material.icons (Icons and its Filled, Outlined, AutoMirrored and
// Default sets): each icon the program uses is a plain ImageVector with its name.
@file:Suppress("unused")

package androidx.compose.material.icons

import androidx.compose.ui.graphics.vector.ImageVector

object Icons {
    object Filled
    object Outlined
    object AutoMirrored {
        object Filled
        object Outlined
    }

    val Default = Filled
}
