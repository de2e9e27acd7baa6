// Stand-in: androidx.compose.material.icons.outlined: the outlined icons the program uses, by name.
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

private val arrowBack = ImageVector("Outlined.ArrowBack")
private val arrowUpward = ImageVector("Outlined.ArrowUpward")
private val deleteOutline = ImageVector("Outlined.DeleteOutline")
private val refresh = ImageVector("Outlined.Refresh")
private val star = ImageVector("Outlined.Star")
private val starBorder = ImageVector("Outlined.StarBorder")

val Icons.Outlined.ArrowBack: ImageVector get() = arrowBack
val Icons.Outlined.ArrowUpward: ImageVector get() = arrowUpward
val Icons.Outlined.DeleteOutline: ImageVector get() = deleteOutline
val Icons.Outlined.Refresh: ImageVector get() = refresh
val Icons.Outlined.Star: ImageVector get() = star
val Icons.Outlined.StarBorder: ImageVector get() = starBorder
