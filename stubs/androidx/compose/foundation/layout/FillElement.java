// Stand-in: androidx.compose.foundation.layout.FillElement (a fill modifier; it adds no recorded element).
package androidx.compose.foundation.layout;

public final class FillElement implements androidx.compose.ui.Modifier {
}
