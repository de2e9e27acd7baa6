// Stand-in: androidx.compose.foundation.interaction.MutableInteractionSource: no presses or
// drags happen here, so it carries none.
package androidx.compose.foundation.interaction

/**
 * This is an empty class; androidx's version is an interface with an interactions flow and emit.
 */
class MutableInteractionSource
