// Stand-in: androidx.compose.ui.graphics.drawscope.DrawScope: the receiver of drawing blocks,
// which the stand-in never runs.
package androidx.compose.ui.graphics.drawscope

interface DrawScope
