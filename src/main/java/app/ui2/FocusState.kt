@file:JvmName("SettingsScreensKt")
@file:JvmMultifileClass

package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/*
 * Focus helpers for the tool-request dialog (ToolRequestLambda): a remembered "focused" flag, a
 * modifier that outlines the focused box and a modifier that makes a text a focus target.
 * Focus and drawing are no-ops in the Compose stand-in, so the flag stays false and both
 * modifiers return the modifier they are given.
 */

/** Java form: the remembered focus flag of the calling composable, false until focused. */
fun rememberFocusState(composer: J.p_2): MutableState<Boolean> = remember { mutableStateOf(false) }

/** The modifier with a border drawn while [focused] holds (drawing does nothing here). */
fun withFocusBorder(modifier: V.q_2, focused: MutableState<Boolean>): V.q_2 = modifier

/** The modifier as a focus target that reports into [focused] (focus does nothing here). */
fun withFocusTarget(modifier: V.q_2, focused: MutableState<Boolean>): V.q_2 = modifier
