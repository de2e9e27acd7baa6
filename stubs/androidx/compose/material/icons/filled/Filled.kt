// Stand-in: androidx.compose.material.icons.filled: the filled icons the program uses, by name.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

private val add = ImageVector("Filled.Add")
private val delete = ImageVector("Filled.Delete")
private val info = ImageVector("Filled.Info")
private val refresh = ImageVector("Filled.Refresh")

val Icons.Filled.Add: ImageVector get() = add
val Icons.Filled.Delete: ImageVector get() = delete
val Icons.Filled.Info: ImageVector get() = info
val Icons.Filled.Refresh: ImageVector get() = refresh
