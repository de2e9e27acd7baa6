// Stand-in: androidx.compose.ui.graphics.vector.ImageVector: an icon known by its name.
package androidx.compose.ui.graphics.vector

/**
 * Holds only a name here; Compose's ImageVector also has sizes and paths.
 */
open class ImageVector(val name: String) {
    override fun toString() = name
}
