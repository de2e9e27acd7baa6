// Stand-in: androidx.compose.material3's components (Text, Button, TextButton, OutlinedButton,
// IconButton, Icon, FilterChip, AssistChip, Switch, Checkbox, Slider, OutlinedTextField, TextField,
// LinearProgressIndicator, CircularProgressIndicator, HorizontalDivider, Surface, Card). Texts,
// clickable controls (with their label and action), text fields and switches are recorded
// through host.Record; colours, shapes, elevation and sizes are taken and not drawn.
@file:Suppress("unused", "UNUSED_PARAMETER")

package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

private object RowScopeInstance : s.c0_2(), RowScope
private object ColumnScopeInstance : s.t_2(), ColumnScope

fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: Any? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((Any) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    // Records the whole string: maxLines, minLines and overflow are ignored, so text that Compose
    // would cut off after its line limit is recorded in full.
    host.Record.text(currentComposer, text, modifier)
}

/** A clickable control whose label is its content's texts. */
internal inline fun <S> control(key: Int, noinline onClick: () -> Unit, enabled: Boolean, description: String?, modifier: Modifier, scope: S, content: S.() -> Unit) {
    val composer = currentComposer
    host.Record.control(composer, key, onClick, enabled, description, modifier)
    try {
        scope.content()
    } finally {
        host.Record.end(composer)
    }
}

/** The texts that a slot (a label or placeholder) shows, composed aside and not recorded. */
internal fun slotText(key: Int, slot: (() -> Unit)?): String? {
    if (slot == null) return null
    val composer = currentComposer
    val node = host.Record.open(composer, key, "slot", Modifier)
    try {
        slot()
    } finally {
        host.Record.end(composer)
    }
    node.parent?.children?.remove(node)
    return node.label().ifEmpty { null }
}

object ButtonDefaults {
    val ContentPadding = PaddingValues(24.dp, 8.dp)
    val TextButtonContentPadding = PaddingValues(12.dp, 8.dp)
}

fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: Any? = null,
    elevation: Any? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: RowScope.() -> Unit,
) = control(0x42746e20, onClick, enabled, null, modifier, RowScopeInstance as RowScope, content)

fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: Any? = null,
    elevation: Any? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: RowScope.() -> Unit,
) = control(0x54427420, onClick, enabled, null, modifier, RowScopeInstance as RowScope, content)

fun OutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: Any? = null,
    elevation: Any? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: RowScope.() -> Unit,
) = control(0x4f427420, onClick, enabled, null, modifier, RowScopeInstance as RowScope, content)

fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: Any? = null,
    interactionSource: MutableInteractionSource? = null,
    content: () -> Unit,
) = control(0x49427420, onClick, enabled, null, modifier, Unit) { content() }

private fun recordIcon(contentDescription: String?, modifier: Modifier) {
    val composer = currentComposer
    val node = host.Record.open(composer, 0x49636f6e, "icon", modifier)
    if (contentDescription != null && node.description == null) {
        node.description = contentDescription
    }
    host.Record.end(composer)
}

fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    recordIcon(contentDescription, modifier)

fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    recordIcon(contentDescription, modifier)

/**
 * selected is not recorded, so the chip is recorded the same whether it is on or off, where
 * Compose exposes it as the chip's selected state.
 */
fun FilterChip(
    selected: Boolean,
    onClick: () -> Unit,
    label: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: (() -> Unit)? = null,
    trailingIcon: (() -> Unit)? = null,
    shape: Shape? = null,
    colors: Any? = null,
    elevation: Any? = null,
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = null,
) = control(0x46436870, onClick, enabled, null, modifier, Unit) {
    leadingIcon?.invoke()
    label()
    trailingIcon?.invoke()
}

fun AssistChip(
    onClick: () -> Unit,
    label: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: (() -> Unit)? = null,
    trailingIcon: (() -> Unit)? = null,
    shape: Shape? = null,
    colors: Any? = null,
    elevation: Any? = null,
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = null,
) = control(0x41436870, onClick, enabled, null, modifier, Unit) {
    leadingIcon?.invoke()
    label()
    trailingIcon?.invoke()
}

fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    thumbContent: (() -> Unit)? = null,
    enabled: Boolean = true,
    colors: Any? = null,
    interactionSource: MutableInteractionSource? = null,
) {
    host.Record.toggle(currentComposer, checked, onCheckedChange, enabled, modifier)
}

/** A slider: recorded as a field whose text is the value; typing a number hands it on as the new value. */
fun Slider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
) {
    // The typed text is parsed and clamped: with 0f..1f, "1.5" gives 1.0. Text that is not a
    // number makes toFloat throw NumberFormatException. Compose's steps and onValueChangeFinished
    // have no counterpart here.
    val node = host.Record.field(currentComposer, null, value.toString(), { text: String -> onValueChange(text.toFloat().coerceIn(valueRange)) }, enabled, modifier)
    node.apply(modifier as Any)
}

fun Checkbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: Any? = null,
    interactionSource: MutableInteractionSource? = null,
) {
    host.Record.toggle(currentComposer, checked, onCheckedChange, enabled, modifier)
}

fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: (() -> Unit)? = null,
    placeholder: (() -> Unit)? = null,
    leadingIcon: (() -> Unit)? = null,
    trailingIcon: (() -> Unit)? = null,
    prefix: (() -> Unit)? = null,
    suffix: (() -> Unit)? = null,
    supportingText: (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: Any? = null,
    keyboardOptions: Any? = null,
    keyboardActions: Any? = null,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape? = null,
    colors: Any? = null,
) {
    // The field is named by its label's text, or by the placeholder's if there is no label.
    // leadingIcon, trailingIcon, prefix, suffix, supportingText and isError are never composed.
    // maxLines does not limit the value. visualTransformation is ignored, so a masked field
    // records its plain value, unlike the field Compose shows.
    val text = slotText(0x4c61626c, label) ?: slotText(0x506c6163, placeholder)
    host.Record.field(currentComposer, text, value, onValueChange, enabled && !readOnly, modifier).keyboardActions =
        keyboardActions as androidx.compose.foundation.text.KeyboardActions?
}

fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: (() -> Unit)? = null,
    placeholder: (() -> Unit)? = null,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
) = OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder,
    singleLine = singleLine, maxLines = maxLines)

/** A determinate bar: recorded as the percentage it shows. */
fun LinearProgressIndicator(
    progress: () -> Float,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    trackColor: Color = Color.Unspecified,
    strokeCap: StrokeCap = StrokeCap.Round,
    gapSize: Dp = 4.dp,
    drawStopIndicator: DrawScope.() -> Unit = {},
) {
    val node = host.Record.open(currentComposer, 0x50726f67, "progress", modifier)
    // Math.round turns the scaled float into a whole number: progress 0.456 records "progress
    // 46%". The value is not clamped, so 1.2 records "progress 120%", where Compose clamps it and
    // draws a full bar.
    node.description = "progress ${Math.round(progress() * 100)}%"
    host.Record.end(currentComposer)
}

/** An indeterminate bar. */
fun LinearProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    trackColor: Color = Color.Unspecified,
    strokeCap: StrokeCap = StrokeCap.Round,
    gapSize: Dp = 4.dp,
) {
    val node = host.Record.open(currentComposer, 0x50726f67, "progress", modifier)
    node.description = "progress"
    host.Record.end(currentComposer)
}

fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    strokeWidth: Dp = 4.dp,
    trackColor: Color = Color.Unspecified,
    strokeCap: StrokeCap = StrokeCap.Square,
) {
    val node = host.Record.open(currentComposer, 0x43697263, "progress", modifier)
    node.description = "progress"
    host.Record.end(currentComposer)
}

/**
 * Records nothing, so no node marks the divider, where Compose draws a line of the given
 * thickness.
 */
fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Dp = 1.dp, color: Color = Color.Unspecified) {
}

fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape? = null,
    color: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    border: BorderStroke? = null,
    content: () -> Unit,
) = androidx.compose.foundation.layout.container(0x53757266, "surface", modifier, Unit) { content() }

fun Card(
    modifier: Modifier = Modifier,
    shape: Shape? = null,
    colors: Any? = null,
    elevation: Any? = null,
    border: BorderStroke? = null,
    content: ColumnScope.() -> Unit,
) = androidx.compose.foundation.layout.container(0x43617264, "card", modifier, ColumnScopeInstance as ColumnScope, content)
