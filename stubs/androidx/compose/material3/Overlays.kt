// Stand-in: androidx.compose.material3's dialogs, menus, sheets and drawer (AlertDialog,
// DropdownMenu, DropdownMenuItem, ModalBottomSheet, SheetState, rememberModalBottomSheetState,
// DrawerState, DrawerValue, rememberDrawerState). A dialog or sheet is shown while it is called,
// a menu while expanded: each is a recorded container whose content runs then; a menu item is a
// clickable control.
@file:Suppress("unused", "UNUSED_PARAMETER")

package androidx.compose.material3

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.container
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

private object MenuScope : s.t_2(), ColumnScope

/**
 * onDismissRequest is never called here, whereas Material3's AlertDialog calls it when the user
 * taps outside the dialog or presses back.
 */
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: (() -> Unit)? = null,
    icon: (() -> Unit)? = null,
    title: (() -> Unit)? = null,
    text: (() -> Unit)? = null,
    shape: Shape? = null,
    containerColor: Color = Color.Unspecified,
    iconContentColor: Color = Color.Unspecified,
    titleContentColor: Color = Color.Unspecified,
    textContentColor: Color = Color.Unspecified,
    tonalElevation: Dp = 0.dp,
    properties: DialogProperties = DialogProperties(),
) = container(0x416c4467, "dialog", modifier, Unit) {
    icon?.invoke()
    title?.invoke()
    text?.invoke()
    confirmButton()
    dismissButton?.invoke()
}

/**
 * onDismissRequest is never called here, whereas Material3 calls it on a tap outside the menu or a
 * back press.
 */
fun DropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: Any? = null,
    scrollState: ScrollState? = null,
    properties: Any? = null,
    shape: Shape? = null,
    containerColor: Color = Color.Unspecified,
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    content: ColumnScope.() -> Unit,
) {
    if (expanded) container(0x4d656e75, "menu", modifier, MenuScope as ColumnScope, content)
}

fun DropdownMenuItem(
    text: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: (() -> Unit)? = null,
    trailingIcon: (() -> Unit)? = null,
    enabled: Boolean = true,
    colors: Any? = null,
    contentPadding: PaddingValues? = null,
    interactionSource: MutableInteractionSource? = null,
) = control(0x4d497465, onClick, enabled, null, modifier, Unit) {
    leadingIcon?.invoke()
    text()
    trailingIcon?.invoke()
}

enum class SheetValue { Hidden, Expanded, PartiallyExpanded }

/** A bottom sheet's state: shown or hidden (nothing animates). */
open class SheetState(val skipPartiallyExpanded: Boolean, initialValue: SheetValue = SheetValue.Hidden) {
    var currentValue by mutableStateOf(initialValue)
        private set
    val isVisible: Boolean get() = currentValue != SheetValue.Hidden

    suspend fun show() {
        currentValue = if (skipPartiallyExpanded) SheetValue.Expanded else SheetValue.PartiallyExpanded
    }

    suspend fun expand() {
        currentValue = SheetValue.Expanded
    }

    suspend fun hide() {
        currentValue = SheetValue.Hidden
    }
}

/**
 * confirmValueChange is ignored, and the sheet starts visible; Material3 starts this state Hidden
 * and lets confirmValueChange veto changes.
 */
fun rememberModalBottomSheetState(skipPartiallyExpanded: Boolean = false, confirmValueChange: (SheetValue) -> Boolean = { true }): SheetState =
    remember { SheetState(skipPartiallyExpanded, if (skipPartiallyExpanded) SheetValue.Expanded else SheetValue.PartiallyExpanded) }

/**
 * sheetState and onDismissRequest are never read here, so hide() does not take the content away
 * while the call stays.
 */
fun ModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    sheetMaxWidth: Dp = 640.dp,
    shape: Shape? = null,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    tonalElevation: Dp = 0.dp,
    scrimColor: Color = Color.Unspecified,
    dragHandle: (() -> Unit)? = null,
    contentWindowInsets: (() -> WindowInsets)? = null,
    properties: Any? = null,
    content: ColumnScope.() -> Unit,
) = container(0x53686565, "sheet", modifier, MenuScope as ColumnScope, content)

enum class DrawerValue { Closed, Open }

/** A navigation drawer's state: open or closed (nothing animates). It is open so that the shrunk Java name can be it. */
open class DrawerState(initialValue: DrawerValue, val confirmStateChange: (DrawerValue) -> Boolean = { true }) {
    var currentValue by mutableStateOf(initialValue)
        private set
    val isOpen: Boolean get() = currentValue == DrawerValue.Open
    val isClosed: Boolean get() = currentValue == DrawerValue.Closed

    suspend fun open() {
        currentValue = DrawerValue.Open
    }

    suspend fun close() {
        currentValue = DrawerValue.Closed
    }
}

fun rememberDrawerState(initialValue: DrawerValue, confirmStateChange: (DrawerValue) -> Boolean = { true }): DrawerState =
    remember { DrawerState(initialValue, confirmStateChange) }
