// Stand-in: androidx.compose.foundation.shape (RoundedCornerShape, CircleShape): shapes that are
// never drawn; they keep their corner sizes.
@file:Suppress("unused")

package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

open class RoundedCornerShape(val topStart: Any, val topEnd: Any, val bottomEnd: Any, val bottomStart: Any) : Shape

fun RoundedCornerShape(size: Dp) = RoundedCornerShape(size, size, size, size)

/**
 * Stores the percent as given; Compose's percent corner size rejects values outside 0 to 100.
 */
fun RoundedCornerShape(percent: Int) = RoundedCornerShape(percent, percent, percent, percent)

fun RoundedCornerShape(topStart: Dp = Dp(0f), topEnd: Dp = Dp(0f), bottomEnd: Dp = Dp(0f), bottomStart: Dp = Dp(0f)) =
    RoundedCornerShape(topStart as Any, topEnd, bottomEnd, bottomStart)

val CircleShape = RoundedCornerShape(50)
