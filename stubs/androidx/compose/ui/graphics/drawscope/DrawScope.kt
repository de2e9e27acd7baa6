// Stand-in: androidx.compose.ui.graphics.drawscope.DrawScope: the receiver of drawing blocks; the
// same object serves the shrunk e0.d_2 (its size is zero, nothing is drawn).
package androidx.compose.ui.graphics.drawscope

interface DrawScope : e0.d_2
