/*
 * Renders the phone side of a remote coding connection and a picture and clip generation screen
 * with Jetpack Compose. It also provides helpers that turn server JSON into RemoteSessionInfo,
 * display strings and bounded event lists. Everything reads from a ChatViewModel.
 * RemoteAccessScreen shows PairingScreen until the remote controller holds a session, then shows
 * SessionContent. ChatItem and RemoteResultCard draw single timeline events and their results.
 * Screen state lives in remembered Compose state, some of it keyed on the device or session id so
 * that it resets when that id changes, while connection state is read from the controller's
 * holders on every recomposition. User actions are handed to numbered action objects such as
 * ActionRunner, ActionTask and ToolbarCommandRunner.
 */
package app.chat

import G.E0_2
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.widget.MediaController
import android.widget.VideoView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyLayoutSemanticState
import androidx.compose.foundation.lazy.LazyListBeyondBoundsState
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsModifierLocal
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.lazy.layout.lazyLayoutSemantics
import androidx.compose.foundation.lazy.rememberLazyListMeasurePolicy
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.scrollingContainer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material.icons.outlined.ArrowUpward
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalScrollCaptureInProgress
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.chat2.ChatViewModel
import app.chat2.ConnectedState
import app.chat2.LoadingState as ConnectingState
import app.chat2.FailedState
import app.chat2.ReadyState
import app.chat3.ImagineMedia
import app.chat3.RemoteDevice
import app.chat3.RemoteControls
import app.chat3.RemoteEvent
import app.chat3.RemoteSessionInfo
import app.chat3.MediaFetchTask
import app.chat4.AgentListComposables
import app.chat4.importFile
import app.chat4.DeviceRowContent
import app.chat4.AppTheme
import app.chat4.DialogLambdas
import app.chat4.LabelContent
import app.chat4.ModelMenuContent
import app.ui.actions.ScopedCallback
import ui.appColors
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedTextField
import app.chat4.ActionRunner
import app.chat4.DialogContent
import app.chat4.FilePickerContent
import app.chat4.ModelPickerContent
import app.chat4.PermissionChoiceAction
import app.chat4.ToolbarCommandRunner
import app.chat4.ToolRequestLambda
import app.chat4.VideoSessionEffect
import app.update.UpdateDownloadTask
import app.chat4.ImageDownscaler
import app.chat2.ActionTask
import app.chat3.RemoteSessionController
import remote.PhonePairingTask
import app.chat3.RemoteWorkspace
import ui.SettingsCard
import ui.ToolbarIconButton
import ui.screenBackground
import ui.asColor
import interception.DefaultInterceptor
import interception.Interceptor
import interception.InterceptorKey
import java.io.File
import java.text.DateFormat
import java.util.Collections
import java.util.Date
import kotlinx.coroutines.launch
import androidx.activity.compose.ManagedActivityResultLauncher
import android.content.Context
import androidx.compose.material3.IconButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.lazy.items
import app.chat3.ModelSelector
import app.chat3.PreviewCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import modifier.InterceptOwner
import node.Interceptable
import node.NodeChainUtils
import org.json.JSONArray
import org.json.JSONObject

// Helpers that merge event lists, parse session and device data from JSON,
// format timestamps, and a composable session row.
abstract class ComposeSupport {
    companion object {
        /**
         * Merges a new batch of remote events into the current list by eventId. The result is
         * ordered by sequence, then by timestamp, and trimmed to a count and size budget. Neither
         * input list is modified: a new list is built unless incoming is empty.
         */
        fun mergeById(current: List<RemoteEvent>, incoming: List<RemoteEvent>): List<RemoteEvent> {
            // An empty batch returns current unchanged, so no sorting or trimming runs. A list
            // that is over the limits stays over them until the next non-empty batch arrives.
            if (incoming.isEmpty()) return current
            val byId = mutableMapOf<String, RemoteEvent>()
            // Current events seed the map first. If current holds the same id twice, the later
            // entry is the one kept.
            for (item in current) byId[item.eventId] = item
            for (item in incoming) {
                val existing = byId[item.eventId]
                // An incoming event replaces the stored one on a higher or equal sequence. A
                // resent copy therefore overwrites the stored event, while a late copy with a
                // lower sequence is dropped. Example: stored sequence 7, incoming 7 replaces it;
                // incoming 6 is ignored.
                if (existing == null || item.sequence >= existing.sequence) byId[item.eventId] = item
            }
            // Ties on sequence are broken by timestamp. Both keys sort ascending, so the oldest
            // event comes first.
            val sorted = byId.values.sortedWith(compareBy<RemoteEvent>({ it.sequence }, { it.timestamp }))
            // Keep at most the 250 newest events and stop once their total payload
            // would exceed 2 MiB; the result is returned in sorted order again.
            val kept = sorted.asReversed().take(250)
            // Running byte total of the kept bodies, measured on each body's JSON text as encoded
            // by toByteArray.
            var size = 0
            val bounded = ArrayList<RemoteEvent>()
            for (item in kept) {
                val bytes = item.body.toString().toByteArray().size
                // The loop stops at the first event that would pass 2,097,152 bytes instead of
                // skipping it. Older events behind one large event are therefore dropped even when
                // they are small. Example: 250 events of 10,000 bytes each keep 209, because 210
                // would total 2,100,000.
                if (size + bytes > 2097152) break
                bounded.add(item)
                size += bytes
            }
            // kept runs newest first, so reversing it restores the oldest-to-newest order of
            // sorted.
            return bounded.asReversed()
        }

        /**
         * Builds a RemoteSessionInfo from one session object, with fixed defaults so the UI gets
         * no null title or status. The nested "context" object is read five times. When it is
         * missing, executorReady is false, approvalsPending and activeTool are empty, and
         * executorReason and executorMode are empty strings.
         */
        fun parseSessionInfo(obj: JSONObject): RemoteSessionInfo {
            // The "Computer" title default applies only when deviceName is absent; a present empty
            // string stays empty. A blank title becomes "Coding session", and a blank model or
            // project becomes null. Status defaults to "disconnected" and updatedAt to 0, which
            // formatDateTime renders as an empty string. Example: {"id":"s1","title":" "} gives
            // taskTitle "Coding session", title "Computer", status "disconnected" and online
            // false.
            return RemoteSessionInfo(
                id = obj.optString("id"),
                title = obj.optString("deviceName", "Computer"),
                taskTitle = obj.optString("title").ifBlank { "Coding session" },
                model = obj.optString("model").takeIf { it.isNotBlank() },
                project = obj.optString("project").takeIf { it.isNotBlank() },
                status = obj.optString("state", "disconnected"),
                online = obj.optBoolean("online", false),
                updatedAt = obj.optLong("updatedAt"),
                deviceId = obj.optString("deviceId"),
                workspaceId = obj.optString("workspaceId"),
                executorReady = obj.optJSONObject("context")?.optBoolean("ready") == true,
                approvalsPending = parseStringList(obj.optJSONObject("context")?.optJSONArray("permissions")),
                activeTool = parseStringList(obj.optJSONObject("context")?.optJSONArray("tools")),
                executorReason = obj.optJSONObject("context")?.optString("runId") ?: "",
                executorMode = obj.optJSONObject("context")?.optString("branch") ?: ""
            )
        }

        /**
         * Returns the object elements of the array as a new mutable list, and an empty list for a
         * null receiver. Elements that are not JSON objects are skipped, so the result can be
         * shorter than length().
         */
        @JvmStatic
        fun JSONArray?.toObjectList(): ArrayList<JSONObject> {
            if (this == null) return ArrayList()
            return (0 until length()).mapNotNullTo(ArrayList()) { idx -> optJSONObject(idx) }
        }

        /**
         * Runs callback through the node's interceptor, but only while the node's mode.flags is
         * set; otherwise it returns without calling anything. The node must also be an
         * InterceptOwner, because it is cast to one before anything else happens.
         */
        suspend fun runIntercepted(node: Interceptable, callback: () -> Any?) {
            if (!(node as InterceptOwner).mode.flags) return
            // The scope comes from the node chain. It is passed both to the interceptor and to the
            // ScopedCallback that wraps callback.
            val coroutineScope = NodeChainUtils.requireScope(node)
            val interceptor = if ((node as InterceptOwner).mode.flags) {
                // Uses the nearest value supplied for InterceptorKey. When none is found, a
                // DefaultInterceptor built on this node takes its place.
                NodeChainUtils.currentValue(node, InterceptorKey.key) as Interceptor? ?: DefaultInterceptor(node)
            } else {
                null
            }
            interceptor?.intercept(coroutineScope, ScopedCallback(callback, 17, coroutineScope))
        }

        /**
         * Picks a read-only set for the argument count: the shared empty set, a singleton, or
         * toSet. toSet keeps first-seen order and drops duplicates. Example: setOfElements("a",
         * "b", "a") gives {a, b}.
         */
        @JvmStatic
        fun <T> setOfElements(vararg elements: T): Set<T> {
            return when (elements.size) {
                0 -> emptySet()
                1 -> Collections.singleton(elements[0])
                else -> elements.toSet()
            }
        }

        // Non-blank strings of the array; empty when the array is missing.
        fun parseStringList(array: JSONArray?): List<String> {
            if (array == null) return emptyList()
            // Elements are read by index, so order is kept, and blank entries are dropped after
            // reading. Example: ["bash", "  ", "edit"] gives [bash, edit].
            return (0 until array.length()).map { array.optString(it) }.filter { !it.isBlank() }
        }

        /**
         * Formats epoch milliseconds as a short date and time in the device's default locale and
         * time zone. Zero or negative values, such as a missing updatedAt, give an empty string so
         * that callers can drop them.
         */
        @JvmStatic
        fun formatDateTime(value: Long): String {
            if (value <= 0L) return ""
            // A new formatter is created on each call, so no DateFormat instance is shared between
            // calls.
            return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(value))
        }

        /**
         * Draws one computer of the pairing list inside a full-width card. DeviceRowContent
         * receives the click callback, the device and whether it is the selected one.
         */
        @Composable
        fun SessionItem(session: RemoteDevice, selected: Boolean, onClick: () -> Unit) {
            section {
                DeviceRowContent(onClick, session, selected).invoke(currentComposer, 0)
            }
        }

        /** A full-width card around one row of a list. */
        @Composable
        fun section(content: @Composable () -> Unit) {
            Card(Modifier.fillMaxWidth()) { content() }
        }

        // From ComposeSupport.2.kt
        @JvmStatic
        @Composable
        fun ChatItem(
            event: RemoteEvent,
            canApprove: Boolean,
            interactive: Boolean,
            hostReadOnly: Boolean,
            onProcessAction: (JSONObject) -> Unit,
            onActionCall: (JSONObject) -> Unit,
            onOpenPreview: (String, Boolean) -> Unit,
            onApprovalDecision: (String, String) -> Unit,
        ) {
            // Draws one timeline event, choosing its layout by eventKind. canApprove and
            // interactive gate the approval buttons. The JSON callbacks are passed on to
            // RemoteResultCard for process and command results. ct and typo are read once per
            // composition and shared by every branch.
            val ct = appColors()
            val typo = MaterialTheme.typography
            val p = event.body

            // Kinds are matched as exact strings. Any kind not listed here, such as "preview",
            // falls through to the last branch.
            when (event.eventKind) {
                "user_message", "assistant_message" -> {
                    val isUser = event.eventKind == "user_message"
                    val sized = Modifier.fillMaxWidth(if (isUser) 0.86f else 1f)
                    // User bubbles are narrower and pushed to the end of the row.
                    val aligned = if (isUser) sized.wrapContentWidth(Alignment.End) else sized
                    Column(
                        modifier = aligned
                            .clip(RoundedCornerShape(16.dp))
                            .background(if (isUser) ct.surfaceVariant.asColor else ct.surface.asColor)
                            .border(1.dp, ct.border.asColor, RoundedCornerShape(16.dp))
                            .padding(horizontal = 14.dp, vertical = 10.dp),
                    ) {
                        Text(event.string("text"), color = ct.textPrimary.asColor, style = typo.bodyMedium)
                        // The footer joins the model name and the formatted time with " · " and
                        // drops blank parts. Example: model "m1" and timestamp 0 give just "m1";
                        // with neither value the footer line is empty.
                        val meta = listOf(event.string("model"), formatDateTime(event.timestamp))
                            .filter { it.isNotBlank() }
                            .joinToString(" · ")
                        Text(
                            meta,
                            modifier = Modifier.padding(top = 4.dp),
                            color = ct.textMuted.asColor,
                            style = typo.labelSmall,
                        )
                    }
                }

                "process" -> {
                    // A process event shows its name. When its body holds a "result" object, it
                    // also shows the shared result card; no other body field is shown.
                    Text(event.string("name"), color = ct.textPrimary.asColor, style = typo.labelLarge)
                    event.body.optJSONObject("result")?.let {
                        RemoteResultCard(it, interactive, hostReadOnly, onProcessAction, onActionCall, onOpenPreview)
                    }
                }

                "tool" -> {
                    // A missing "ok" counts as success, so only an explicit false switches the
                    // border to the error colour.
                    val success = p.optBoolean("ok", true)
                    val toneColor = if (success) ct.border.asColor else ct.error.asColor
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .background(ct.surfaceVariant.asColor)
                            .border(1.dp, toneColor, RoundedCornerShape(12.dp))
                            .padding(12.dp),
                    ) {
                        Text(
                            event.string("name"),
                            color = ct.textPrimary.asColor,
                            style = typo.labelLarge,
                        )
                        // The second line shows the command, or the path when the command is
                        // blank. It is left out when both are blank.
                        val command = event.string("command").ifBlank {
                            event.string("path")
                        }
                        if (command.isNotBlank()) {
                            Text(
                                command,
                                color = ct.textSecondary.asColor,
                                fontFamily = AppTheme.monoFontFamily,
                                style = typo.bodySmall,
                            )
                        }
                        // A "start" phase reads "running…". Any other phase shows the summary, or
                        // the raw phase name when there is no summary; for example, phase "end"
                        // with no summary shows "end".
                        val phase = if (event.string("phase") == "start") {
                            "running…"
                        } else {
                            event.string("summary").ifBlank { event.string("phase") }
                        }
                        Text(phase, color = ct.textMuted.asColor, style = typo.bodySmall)
                        // A tool response's output (ToolRequestLambda 3).
                        if (p.has("output") || p.has("content")) ToolRequestLambda(p, 3).invoke(currentComposer, 0)
                    }
                }

                "edit" -> {
                    // Keyed on event.eventId, so a reused slot showing a different edit starts collapsed
                    // instead of inheriting the old open state.
                    var open by remember(event.eventId) { mutableStateOf(false) }
                    // Tapping anywhere on the card toggles open. clickable comes before padding,
                    // so the padded area responds to taps as well.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .background(ct.surfaceVariant.asColor)
                            .border(1.dp, ct.border.asColor, RoundedCornerShape(12.dp))
                            .clickable { open = !open }
                            .padding(12.dp),
                    ) {
                        Text(
                            event.string("path"),
                            color = ct.textPrimary.asColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = typo.labelLarge,
                        )
                        // adds and dels default to 0 when absent. A body without counts shows "+0
                        // -0 · " followed by the status.
                        Text(
                            "+${event.body.optInt("adds")} -${event.body.optInt("dels")} · ${event.string("status")}",
                            color = ct.accent.asColor,
                            style = typo.bodySmall,
                        )
                        if (open) {
                            // horizontalScroll gives the text unbounded width, so long lines stay
                            // on one line and the +/- prefixes remain aligned at the start.
                            Box(
                                modifier = Modifier
                                    .padding(top = 8.dp)
                                    .horizontalScroll(rememberScrollState()),
                            ) {
                                SelectionContainer {
                                    val before = p.optString("before", "")
                                    val after = p.optString("after", "")
                                    // Split into actual lines so matching indices compare per-line, not per-character.
                                    val lb = before.split("\n")
                                    val la = after.split("\n")
                                    val max = maxOf(lb.size, la.size)
                                    // Lines are paired by position, so an inserted line marks
                                    // every later line as changed. Example: before "a\nb" and
                                    // after "a\nc\nd" give "  a", then "- b" and "+ c", then "+
                                    // d".
                                    val diff = (0 until max).joinToString("\n") { idx ->
                                        val o = lb.getOrNull(idx) ?: ""
                                        val n = la.getOrNull(idx) ?: ""
                                        when {
                                            // Unchanged lines get two spaces so that they align
                                            // with the "- " and "+ " prefixes.
                                            o == n -> "  $o"
                                            // A position that exists on only one side, or holds an
                                            // empty line there, is shown as a pure addition or
                                            // removal.
                                            o.isEmpty() -> "+ $n"
                                            n.isEmpty() -> "- $o"
                                            else -> "- $o\n+ $n"
                                        }
                                    }
                                    Text(diff.ifEmpty { after }, style = typo.bodySmall)
                                }
                            }
                        }
                    }
                }

                "error" -> {
                    // A blank or missing message displays the generic "Error".
                    Text(
                        event.string("message").ifBlank { "Error" },
                        color = ct.error.asColor,
                        style = typo.bodySmall,
                    )
                }

                "approval" -> {
                    // Only the exact state "pending" shows the buttons and the stronger border.
                    // Every other state shows the outcome text below instead.
                    val pending = event.string("state") == "pending"
                    // The decision is sent under the id without its "approval:" prefix; for
                    // example, "approval:42" becomes "42". An id without the prefix is used
                    // unchanged.
                    val approvalId = event.eventId.removePrefix("approval:")
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .background(ct.surfaceVariant.asColor)
                            .border(1.dp, if (pending) ct.textPrimary.asColor else ct.border.asColor, RoundedCornerShape(12.dp))
                            .padding(12.dp),
                    ) {
                        Text(if (pending) "Permission needed" else "Permission request", color = ct.textPrimary.asColor, style = typo.labelLarge)
                        // Example: tool "bash" with no path gives "bash"; no tool with path
                        // "src/a.kt" gives "Tool: src/a.kt".
                        val summary = "${event.string("tool").ifBlank { "Tool" }}${if (event.string("path").isBlank()) "" else ": ${event.string("path")}"}"
                        Text(summary, color = ct.textSecondary.asColor, style = typo.bodySmall)
                        if (event.string("command").isNotBlank()) {
                            Text(
                                event.string("command"),
                                color = ct.textSecondary.asColor,
                                fontFamily = AppTheme.monoFontFamily,
                                style = typo.bodySmall,
                            )
                        }
                        if (pending) {
                            Spacer(Modifier.height(8.dp))
                            // Allowing from the phone is offered only when the event says remote approval
                            // is permitted. Otherwise the user is told to confirm on the computer.
                            // Allow once first shows the request in a dialog (ApprovalDialog).
                            if (p.optBoolean("remoteAllowed")) {
                                // Keyed on eventId, so a row reused for another approval does not
                                // start with the dialog open.
                                var confirming by remember(event.eventId) { mutableStateOf(false) }
                                ChatSupport.primaryButton(
                                    "Allow once",
                                    onClick = { confirming = true },
                                    enabled = interactive && canApprove,
                                )
                                // The dialog is given the lambda that resets confirming, and uses
                                // it on Cancel, on dismissal and before sending Allow once.
                                if (confirming) ApprovalDialog(p, approvalId, onApprovalDecision) { confirming = false }
                            } else {
                                Text(
                                    "Confirm this action on your computer. Phone access does not bypass its security restrictions.",
                                    color = ct.textSecondary.asColor,
                                    style = typo.bodySmall,
                                )
                            }
                            Spacer(Modifier.height(6.dp))
                            // Decline sends PermissionChoiceAction 1 at once, with no confirmation
                            // dialog. It follows the same interactive && canApprove rule as Allow
                            // once.
                            DangerButton(
                                "Decline",
                                onClick = { PermissionChoiceAction(onApprovalDecision, approvalId, 1).invoke() },
                                enabled = interactive && canApprove,
                            )
                        } else {
                            // Known outcomes get readable labels. Any other state string is shown
                            // as received, so a state without a label still appears.
                            val state = when (val raw = event.string("state")) {
                                "allow_once" -> "Allowed"
                                "expired" -> "No longer waiting"
                                "allow_session" -> "Allowed for this session"
                                "decline" -> "Declined"
                                else -> raw
                            }
                            Text(state, color = ct.textMuted.asColor, style = typo.bodySmall)
                        }
                    }
                }

                "command" -> {
                    val command = event.string("command")
                    val state = event.string("state")
                    // The decision is appended in parentheses only for approve commands, for
                    // example "approve (allow_once)".
                    val decision = if (command == "approve") " (${event.string("decision")})" else ""
                    // Any state other than "queued" or "done" reads as failed, with ": " and the
                    // error text appended when one exists. Only the exact state "failed" turns the
                    // line red.
                    val detail = when (state) {
                        "queued" -> "waiting for your computer"
                        "done" -> "done"
                        else -> "failed${if (event.string("error").isBlank()) "" else ": ${event.string("error")}"}"
                    }
                    // Example: command "stop" in state "queued" reads "From phone or web: stop —
                    // waiting for your computer".
                    Text(
                        "From phone or web: $command$decision — $detail",
                        color = if (state == "failed") ct.error.asColor else ct.textMuted.asColor,
                        style = typo.labelSmall,
                    )
                    // A command that carries a "result" object shows the same card, with the same
                    // callbacks, as a process event.
                    p.optJSONObject("result")?.let {
                        RemoteResultCard(it, interactive, hostReadOnly, onProcessAction, onActionCall, onOpenPreview)
                    }
                }

                // Any other kind shows its text, or its message when there is no text.
                else -> {
                    val text = event.string("text").ifBlank { event.string("message") }
                    if (text.isNotBlank()) {
                        Text(text, color = ct.textMuted.asColor, style = typo.bodySmall)
                    }
                }
            }
        }

        /**
         * The confirmation of one tool request: its title and body (ToolRequestLambda 1 and 2), Allow once
         * (PermissionChoiceAction 0, answering onDecision with requestId) and Cancel, which only closes it.
         */
        @Composable
        fun ApprovalDialog(request: JSONObject, requestId: String, onDecision: (String, String) -> Unit, onClose: () -> Unit) {
            // Tapping outside or pressing back calls onClose, as Cancel does, so no decision is
            // sent. Allow once calls onClose first and then sends decision 0 for requestId.
            AlertDialog(
                onDismissRequest = onClose,
                confirmButton = {
                    TextButton(onClick = { onClose(); PermissionChoiceAction(onDecision, requestId, 0).invoke() }) { Text("Allow once") }
                },
                dismissButton = { TextButton(onClick = onClose) { Text("Cancel") } },
                title = { ToolRequestLambda(request, 1).invoke(currentComposer, 0) },
                text = { ToolRequestLambda(request, 2).invoke(currentComposer, 0) },
            )
        }

        /** An outlined button whose text is in the error colour, for declining or removing. */
        @Composable
        fun DangerButton(text: String, onClick: () -> Unit, enabled: Boolean = true) {
            OutlinedButton(onClick = onClick, enabled = enabled) { Text(text, color = appColors().error.asColor) }
        }

        // From ComposeSupport.3.kt
        // Button showing the current label, with a drop-down menu of the options that
        // opens when the button is clicked.
        @JvmStatic
        @Composable
        fun showPanel(
            label: String,
            list: List<String>,
            onSelect: (String) -> Unit,
        ) {
            // expanded is held in plain remember, so the menu always starts closed after the
            // activity is recreated.
            val expanded = remember { mutableStateOf(false) }
            Box(
                modifier = Modifier,
            ) {
                // The open lambda is remembered, so TextButton receives the same instance on every
                // recomposition.
                val onOpen = remember { { expanded.value = true } }
                TextButton(onClick = onOpen) {
                    LabelContent(label, 0).invoke(this, currentComposer, 0)
                }
                DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = remember { { expanded.value = false } },
                    content = {
                        ModelMenuContent(
                            list,
                            onSelect,
                            expanded as J.c0_2<Any?>,
                            0,
                        ).invoke(this, currentComposer, 0)
                    },
                )
            }
        }

        // From ComposeSupport.4.kt

        // region 1: Media screens (image + video)

        /**
         * Screen for generating pictures and clips: media list, prompt field,
         * model picker and the generate action.
         */
        @OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
        @JvmStatic
        @Composable
        fun MediaGenerationContent(vm: ChatViewModel, onBack: () -> Unit) {
            // All choices are held in plain remember and reset when the screen leaves composition.
            // filter ("all", "image" or "video") chooses which stored media are listed. kind
            // ("image" or "video") chooses the generator and its model list. selected is the model
            // id, query is the prompt, ref is the starting image and error is the last local
            // failure.
            val ctx = LocalContext.current
            val scope = rememberCoroutineScope()
            val filter = remember { mutableStateOf("all") }
            val kind = remember { mutableStateOf("image") }
            val selected = remember { mutableStateOf("") }
            val query = remember { mutableStateOf("") }
            val ref = remember { mutableStateOf<String?>(null) }
            val error = remember { mutableStateOf<String?>(null) }
            // menuOpen drives the model drop-down. viewing and deleting hold the media item of the
            // open viewer or delete dialog, and each is null while its dialog is closed.
            val menuOpen = remember { mutableStateOf(false) }
            val viewing = remember { mutableStateOf<ImagineMedia?>(null) }
            val deleting = remember { mutableStateOf<ImagineMedia?>(null) }
            // Holds the file waiting to be written once the create-document picker returns a
            // destination. The list rows and the save callback share it.
            val pendingFile = remember { mutableStateOf<File?>(null) }
            // Writes the media chosen for download into the document the user created
            val onSaved = app.chat4.UriHandler(O1.w_2.of(scope), pendingFile as J.c0_2<File?>, ctx, error as J.c0_2<String?>)
            // CreateDocument yields a null Uri when the user cancels. Whatever Uri comes back is
            // passed straight to onSaved.
            val saveLauncher = rememberLauncherForActivityResult(
                ActivityResultContracts.CreateDocument("application/octet-stream")
            ) { uri -> onSaved.invoke(uri) }
            // Picks the starting image for a clip (kept as a data URI)
            val onPicked = app.chat4.UriHandler(O1.w_2.of(scope), ctx, ref as J.c0_2<String?>, error)
            // GetContent lets the user pick the starting image for a clip. Its result goes to
            // onPicked, which was built with ref and error.
            val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> onPicked.invoke(uri) }
            // library is the view model's image cache. Its isLoading() and message drive the
            // progress bar, the enabled state of the buttons and the notice below.
            val library = vm.imageCache
            // Keyed on Unit, so the library refreshes once when the screen enters composition, not
            // on every recomposition; then every 30 s.
            LaunchedEffect(Unit) {
                app.chat4.StatusPoller(library, vm).poll()
            }
            // Models are read from the view model on every recomposition and narrowed to the
            // current kind. shown and ids are rebuilt as new ArrayLists each time.
            val allModels = vm.getModels()
            val shown = ArrayList(allModels.filter { it.kind == kind.value })
            val ids = ArrayList(shown.map { it.id })
            // Keeps the selection on a model of the current kind
            J.d_2.g(kind.value, ids, app.chat4.PreferredDeviceSelector(shown, selected as J.c0_2<String>, null), currentComposer)
            J.d_2.f(app.chat4.ClearSelectionAction(ref, null), currentComposer, selected.value)
            val settings = vm.videoCache
            // Kind is not a key here: switching kind hands the clip form a model only when it
            // also moves the selection to another id.
            J.d_2.f(app.chat4.VideoSelectionHandler(vm, kind as J.c0_2<String>, selected, null), currentComposer, selected.value)
            // current is null when the selected id is not among this kind's models, for example
            // right after switching kind. That blanks the model button and disables Generate.
            val current = shown.firstOrNull { it.id == selected.value }
            // videoOptions is non-null only for clips, and then only when settings has a selected
            // model. It gates the clip options row and is passed to the prompt handler and the
            // generate request.
            val videoOptions = if (kind.value == "video") settings.selectedModel() else null

            Column(
                Modifier
                    .fillMaxSize()
                    .background(appColors().background.asColor)
                    .windowInsetsPadding(WindowInsets.systemBars)
            ) {
                // Back and Refresh sit on either side of the weighted title, which takes the
                // remaining width.
                Row(
                    Modifier.fillMaxWidth().padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconAction(Icons.Outlined.ArrowBack, "Back to chat", onBack)
                    Text(
                        "Imagine",
                        Modifier.weight(1f),
                        color = appColors().textPrimary.asColor,
                        style = MaterialTheme.typography.headlineSmall
                    )
                    // Refresh is a reference to the library's load method, wrapped in
                    // ClearCacheReference.
                    val refresh = app.chat4.ClearCacheReference(0, 0, PreviewCache::class.java, library, "load", "load(Ljava/lang/String;)V")
                    IconAction(Icons.Outlined.Refresh, "Refresh media", { refresh.invoke() })
                }
                Row(
                    Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Each filter chip sets filter to its key through StringSetter. The chip whose
                    // key equals filter.value is drawn as selected.
                    listOf("all" to "All", "image" to "Pictures", "video" to "Clips").forEach { (key, label) ->
                        val pick = app.chat4.StringSetter(key, filter as J.c0_2<String>, 0)
                        FilterChip(
                            selected = filter.value == key,
                            onClick = { pick.invoke() },
                            label = { Text(label) }
                        )
                    }
                }
                // weight(1f) gives the list the height left between the filter chips and the
                // prompt panel.
                LazyColumn(
                    Modifier.weight(1f).fillMaxWidth(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(18.dp)
                ) {
                    // ListContentBuilder receives the viewing and deleting holders, whose non-null
                    // values open the dialogs at the end of this function. It also receives the
                    // save launcher, pendingFile and error for downloads.
                    app.chat4.ListContentBuilder(library, filter as J.c0_2<String>, viewing as J.c0_2<ImagineMedia?>, O1.w_2.of(scope), saveLauncher, pendingFile, error,
                        deleting as J.c0_2<ImagineMedia?>).invoke(this)
                }
                Column(
                    Modifier
                        .padding(10.dp)
                        .clip(RoundedCornerShape(24))
                        .background(appColors().surface.asColor)
                        .padding(14.dp)
                ) {
                    // The prompt is capped at the clip model's promptMax (2000 for pictures).
                    val onPrompt = app.update.CallbackDispatch(videoOptions, 5, query as J.c0_2<String>)
                    ChatSupport.textInput(
                        query.value,
                        { onPrompt.invoke(it) },
                        if (kind.value == "image") "Describe a picture\u2026"
                        else "Describe a clip or add a starting image\u2026"
                    )
                    Row(
                        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Switching kind goes through MediaTypeSelectAction with the library and
                        // kind: 0 for Picture and 1 for Clip.
                        val toPicture = app.chat4.MediaTypeSelectAction(library, kind, 0)
                        FilterChip(
                            selected = kind.value == "image",
                            onClick = { toPicture.invoke() },
                            label = { Text("Picture") }
                        )
                        val toClip = app.chat4.MediaTypeSelectAction(library, kind, 1)
                        FilterChip(
                            selected = kind.value == "video",
                            onClick = { toClip.invoke() },
                            label = { Text("Clip") }
                        )
                        Box {
                            // The model button is disabled while the library loads. It shows the
                            // selected id, or nothing when no model of this kind matches.
                            OutlinedButton(
                                onClick = { menuOpen.value = true },
                                enabled = !library.isLoading()
                            ) {
                                Text(current?.id.orEmpty())
                            }
                            DropdownMenu(
                                expanded = menuOpen.value,
                                onDismissRequest = { menuOpen.value = false }
                            ) {
                                ModelMenuContent(shown, selected, menuOpen as J.c0_2<Boolean>).invoke(this, currentComposer, 0)
                            }
                        }
                        // The generate action receives the clip options, library, kind, model id,
                        // prompt, settings, starting image and error holder.
                        val generate = app.chat4.VideoRequestTask(videoOptions, library, kind, selected, query, settings, ref, error)
                        // Generate needs a finished load, a non-blank prompt and a selected model
                        // that is available and whose availability is not "unavailable". A model
                        // with available set to true but availability "unavailable" stays
                        // disabled.
                        IconAction(
                            Icons.Outlined.ArrowUpward,
                            "Generate",
                            { generate.invoke() },
                            enabled = !library.isLoading() && !query.value.isBlank() && current != null &&
                                current.available && current.availability != "unavailable"
                        )
                    }
                    // Clip options appear only for clips that have a selected clip model.
                    // OptionsMenuContent is given the image picker, the library and ref.
                    if (videoOptions != null) {
                        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            app.chat4.OptionsMenuContent(videoOptions, settings, picker, library, ref).invoke(s.L_2.FLOW, currentComposer, 0)
                        }
                    } else if (kind.value == "video" && settings.currentState() is FailedState) {
                        // The clip models did not load: their Retry.
                        val retry = app.chat2.ActionLambda(2, settings)
                        TextButton(onClick = { retry.invoke() }) { Text("Retry") }
                    }
                    // The thin progress bar shows for as long as the library reports loading.
                    if (library.isLoading()) {
                        LinearProgressIndicator(Modifier.fillMaxWidth().padding(vertical = 6.dp))
                    }
                    // A local error takes precedence over the library's message. When both are
                    // null, no notice is shown.
                    val notice = error.value ?: library.message.value as String?
                    if (notice != null) {
                        Text(
                            notice,
                            Modifier.padding(vertical = 6.dp),
                            color = appColors().error.asColor,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    Text(
                        "Uses your shared image/video allowance. Account history lasts up to 14 days; download to keep it.",
                        color = appColors().textMuted.asColor,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
            // Each dialog shows while its holder is non-null and closes by setting the holder back
            // to null.
            val toDelete = deleting.value
            if (toDelete != null) {
                // Confirm is SettingsPanelContent 1 with the library and the item, and Cancel is
                // DialogContent 7. The title and text come from fixed sheet slots.
                AlertDialog(
                    onDismissRequest = { deleting.value = null },
                    confirmButton = { app.chat4.SettingsPanelContent(library, toDelete, deleting, 1)() },
                    dismissButton = { app.chat4.DialogContent(deleting as J.c0_2<ImagineMedia?>, 7).invoke(currentComposer, 0) },
                    title = { app.chat4.SheetComposables.SheetSlot07.invoke(currentComposer, 0) },
                    text = { app.chat4.SheetComposables.SheetSlot08.invoke(currentComposer, 0) }
                )
            }
            val toView = viewing.value
            if (toView != null) {
                // usePlatformDefaultWidth = false lets the viewer use the full screen width
                // instead of the platform's dialog width.
                Dialog(
                    onDismissRequest = { viewing.value = null },
                    properties = DialogProperties(usePlatformDefaultWidth = false)
                ) {
                    app.chat4.SyncPanelContent(toView, library, error, viewing as J.c0_2<ImagineMedia?>, 1).invoke(currentComposer, 0)
                }
            }
        }

        // endregion 1

        /** A small icon button labelled by its description. */
        @Composable
        fun IconAction(icon: ImageVector, description: String, onClick: () -> Unit, enabled: Boolean = true) {
            IconButton(onClick = onClick, enabled = enabled) { Icon(icon, contentDescription = description) }
        }

        // From ComposeSupport.5.kt
        /**
         * Composable helpers for playing a video file, laying out a lazy list and
         * providing saveable state to a content lambda.
         */

        // ── Play video ────────────────────────────────────────────────────────────

        @JvmStatic
        @Composable
        fun playVideo(file: File) {
            val ctx = LocalContext.current
            // One VideoView is created per file and kept across recompositions. A different file
            // builds a new view with its own media controller, and the prepared listener is given
            // the view itself.
            val videoView = remember(file) {
                VideoView(ctx).apply {
                    setMediaController(MediaController(ctx))
                    setVideoPath(file.path)
                    setOnPreparedListener(app.chat4.PlayerPreparedListener(this))
                }
            }

            // When the composable leaves composition, or the file changes, the previous view is
            // paused.
            DisposableEffect(videoView) {
                onDispose {
                    videoView.pause()
                }
            }

            // The factory returns the remembered view instead of building a new one. AndroidView
            // therefore hosts the same instance that the effect pauses.
            AndroidView(factory = { videoView }, modifier = Modifier.fillMaxSize())
        }

        // ── Lazy list ─────────────────────────────────────────────────────────────

        /**
         * Lays out the items declared by [content] lazily, scrolling along the
         * vertical or horizontal axis depending on [isVertical].
         */
        @Composable
        fun lazyList(
            modifier: Modifier,
            state: LazyListState,
            contentPadding: PaddingValues,
            reverseLayout: Boolean,
            isVertical: Boolean,
            flingBehavior: FlingBehavior,
            userScrollEnabled: Boolean,
            beyondBoundsItemCount: Int,
            horizontalAlignment: Alignment.Horizontal? = null,
            verticalArrangement: Arrangement.Vertical? = null,
            verticalAlignment: Alignment.Vertical? = null,
            horizontalArrangement: Arrangement.Horizontal? = null,
            content: LazyListScope.() -> Unit,
        ) {
            // rememberUpdatedState lets the provider, which is remembered only per state, read the
            // newest content lambda without being rebuilt.
            val latestContent = rememberUpdatedState(content)
            // The provider is rebuilt only when state changes. It yields a getter of
            // itemProviderState, so each reader pulls the current provider when it needs it.
            val itemProviderLambda = remember(state) {
                val itemScope = LazyItemScopeImpl()
                // referentialEqualityPolicy treats every new LazyListIntervalContent as a change,
                // so the interval content is rebuilt whenever a new content lambda arrives.
                val intervalContentState = derivedStateOf(referentialEqualityPolicy()) {
                    LazyListIntervalContent(latestContent.value)
                }
                // The provider depends on the interval content and on state.nearestRange.
                // Scrolling into a new range therefore rebuilds the key-to-index map for the items
                // near the viewport.
                val itemProviderState = derivedStateOf(referentialEqualityPolicy()) {
                    val intervalContent = intervalContentState.value
                    val map = NearestRangeKeyIndexMap(state.nearestRange, intervalContent)
                    LazyListItemProviderImpl(state, intervalContent, itemScope, map)
                }
                itemProviderState::value
            }
            // Semantic state is rebuilt only when state or the orientation changes.
            val semanticState = remember(state, isVertical) {
                LazyLayoutSemanticState(state, isVertical)
            }
            val coroutineScope = rememberCoroutineScope()
            val graphicsContext = LocalGraphicsContext.current
            // Sticky headers are turned off while a scroll capture is running.
            val stickyHeadersEnabled = !LocalScrollCaptureInProgress.current

            val measurePolicy = rememberLazyListMeasurePolicy(
                itemProviderLambda = itemProviderLambda,
                state = state,
                contentPadding = contentPadding,
                reverseLayout = reverseLayout,
                isVertical = isVertical,
                beyondBoundsItemCount = beyondBoundsItemCount,
                horizontalAlignment = horizontalAlignment,
                verticalAlignment = verticalAlignment,
                horizontalArrangement = horizontalArrangement,
                verticalArrangement = verticalArrangement,
                coroutineScope = coroutineScope,
                graphicsContext = graphicsContext,
                stickyHeadersEnabled = stickyHeadersEnabled,
            )

            val orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal
            // The state's remeasurement and await-layout modifiers come before the semantics
            // modifier, which reads the same item provider getter and semanticState.
            var layoutModifier = modifier
                .then(state.remeasurementModifier)
                .then(state.awaitLayoutModifier)
                .lazyLayoutSemantics(itemProviderLambda, semanticState, orientation, userScrollEnabled, reverseLayout)

            val beyondBoundsState = remember(state, beyondBoundsItemCount) {
                LazyListBeyondBoundsState(state, beyondBoundsItemCount)
            }
            val layoutDirection = LocalLayoutDirection.current
            // The beyond-bounds modifier is attached only when the user can scroll. It is
            // remembered on its five inputs, so a change to any of them builds a new one.
            if (userScrollEnabled) {
                val beyondBoundsInfo = state.beyondBoundsInfo
                layoutModifier = layoutModifier.then(
                    remember(beyondBoundsState, beyondBoundsInfo, reverseLayout, layoutDirection, orientation) {
                        LazyLayoutBeyondBoundsModifierLocal(
                            beyondBoundsState,
                            beyondBoundsInfo,
                            reverseLayout,
                            layoutDirection,
                            orientation,
                        )
                    }
                )
            }

            // LazyLayout receives the same provider getter that the semantics use.
            // scrollingContainer adds scrolling and fling with the state's own interaction source.
            LazyLayout(
                itemProviderLambda,
                layoutModifier
                    .then(state.itemAnimator.modifier)
                    .scrollingContainer(
                        state,
                        orientation,
                        userScrollEnabled,
                        reverseLayout,
                        flingBehavior,
                        state.internalInteractionSource,
                    ),
                state.prefetchState,
                measurePolicy,
            )
        }

        // ── Saveable state provider ───────────────────────────────────────────────

        /**
         * Replaces the current saveable state registry with a holder that wraps it
         * and hands that holder to [content].
         */
        @Composable
        fun provideLocals(content: @Composable (SaveableStateHolder) -> Unit) {
            // The holder wraps the registry found here, so what it saves is stored through that
            // outer registry and restored from it.
            val currentRegistry = LocalSaveableStateRegistry.current
            // Keyed on currentRegistry, so a different outer registry creates a new holder. save
            // delegates to performSave, and restore rebuilds the holder from the saved map.
            val holder = rememberSaveable(
                currentRegistry,
                saver = Saver(
                    save = { it.performSave() },
                    restore = { restored -> LazySaveableStateHolder(currentRegistry, restored) },
                ),
            ) {
                // A first creation with no saved data starts from an empty map.
                LazySaveableStateHolder(currentRegistry, emptyMap())
            }

            // Providing the holder as LocalSaveableStateRegistry makes every rememberSaveable
            // inside content register with it instead of with the outer registry.
            CompositionLocalProvider(LocalSaveableStateRegistry provides holder) {
                // wrappedHolder is assigned on every composition, before content runs and can use
                // the holder.
                holder.wrappedHolder = rememberSaveableStateHolder()
                content(holder)
            }
        }

        // From ComposeSupport.6.kt
        @Composable
        fun PairingScreen(vm: ChatViewModel) {
            // Shows pairing from the remote controller's state: errors first, then the notice for
            // a pending operation, then one branch per connection state. The controller's holders
            // are read on each recomposition, so no local copies are kept.
            val controller = vm.remoteSession
            // Pairing code input, reset whenever another computer is selected
            val pairingCode = remember(controller.getDeviceId()) { mutableStateOf("") }
            // Keyed on Unit, so thread sync starts once each time the screen enters composition.
            LaunchedEffect(Unit) { controller.startThreadSync() }
            // widthIn(max = 640.dp) caps the column on wide screens. The navigation-bar inset plus
            // 24 dp keeps the last card clear of the system bar.
            Column(
                Modifier.widthIn(max = 640.dp).fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp).navigationBarsPadding().padding(bottom = 24.dp)
            ) {
                Text("Your computer. Your project. From your phone.", color = appColors().textPrimary.asColor, style = MaterialTheme.typography.titleMedium)
                Text("Separate from normal chat. Tasks execute on your paired Mac or Windows PC, inside folders you authorize there.", color = appColors().textSecondary.asColor, style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(vertical = 10.dp))
                (controller.syncError.value as String?)?.let { error -> MessageCard(error); OptionRow("Reconnect", { ActionRunner(controller, 6).invoke() }) }
                (controller.sendError.value as String?)?.let { notice -> MessageCard(notice, onDismiss = { ActionRunner(controller, 5).invoke() }) }
                // While isPaired() is true, the notice for an unconfirmed operation sits above the
                // state content.
                if (controller.isPaired()) RetryNotice(vm)
                // Connecting and connected both show only a spinner. Devices are listed only in
                // the ready state.
                when (val state = controller.connectionState.value) {
                    is ConnectingState, is ConnectedState -> Box(Modifier.fillMaxWidth().padding(40.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = appColors().textPrimary.asColor, strokeWidth = 2.dp)
                    }
                    is FailedState -> { MessageCard(state.message); Spacer(Modifier.height(12.dp)); OptionRow("Try again", { controller.startThreadSync() }) }
                    is ReadyState -> when {
                        (state.value as List<RemoteDevice>).isEmpty() -> SectionCard { DialogLambdas.noComputerLambda.invoke(currentComposer, 0) }
                        else -> {
                            (state.value as List<RemoteDevice>).forEach { phone -> SessionItem(phone, controller.getDeviceId() == phone.deviceId) { ActionTask(controller, 15, phone).invoke() }; Spacer(Modifier.height(8.dp)) }
                            // The selected device is the first one whose deviceId equals the
                            // controller's. The cases below are tried in order.
                            val selected = (state.value as List<RemoteDevice>).firstOrNull { it.deviceId == controller.getDeviceId() }
                            when {
                                // With no device selected, nothing follows the device list.
                                selected == null -> Unit
                                // A device reporting a protocol below 2 gets only the update
                                // message, before any pairing form.
                                selected.protocol < 2 -> MessageCard("Update SollaNix Desktop to authorize folders and pair this phone securely. Existing conversations stay on your computer.")
                                // The pairing form shows while no phone is found for this device
                                // id, and also while sending is true.
                                controller.findPhone(controller.getDeviceId()) == null || controller.sending.value == true -> SectionCard { PairingCodeForm(selected, controller, pairingCode) }
                                else -> {
                                    // Otherwise workspaces come from modelsState and sessions from
                                    // sessions, each list with a hint text when it is empty. Each
                                    // session row opens through ActionTask 16 with that session.
                                    SectionHeader("Authorized workspaces")
                                    if ((controller.modelsState.value as? List<RemoteWorkspace>).orEmpty().isEmpty()) Text("No folders are authorized for this pairing. Choose a folder and create a new code on the computer. Online does not mean file access is granted.", color = appColors().textSecondary.asColor, style = MaterialTheme.typography.bodySmall)
                                    (controller.modelsState.value as? List<RemoteWorkspace>).orEmpty().forEach { workspace -> SectionCard { WorkspaceRow(workspace, controller, selected) }; Spacer(Modifier.height(8.dp)) }
                                    SectionHeader("Coding sessions")
                                    if ((controller.sessions.value as? List<RemoteSessionInfo>).orEmpty().isEmpty()) Text("Start a remote session above, or continue an authorized project conversation from the computer.", color = appColors().textSecondary.asColor, style = MaterialTheme.typography.bodySmall)
                                    (controller.sessions.value as? List<RemoteSessionInfo>).orEmpty().forEach { session -> RemoteSessionRow(session) { ActionTask(controller, 16, session).invoke() }; Spacer(Modifier.height(6.dp)) }
                                }
                            }
                        }
                    }
                }
            }
        }
        @Composable
        fun RetryNotice(vm: ChatViewModel) {
            // Describes the operation stored under "outbox" in the controller's stored JSON, and
            // offers to retry or abandon it.
            Column(Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                val controller = vm.remoteSession
                val operation = controller.stored.optJSONObject("outbox")
                // Example: {"type":"send","session":"s1","body":{"kind":"stop"}} with session s1
                // titled "Fix tests" gives "Stop in “Fix tests”". Type "open" gives "Opening a new
                // remote session" whatever the body holds. No outbox gives "Your request".
                val subject = when {
                    operation == null -> "Your request"
                    operation.optString("type") == "open" -> "Opening a new remote session"
                    else -> ((operation.optJSONObject("body")?.optString("kind")) ?: "").let { kind ->
                        val base = when (kind) {
                            "message" -> "Your message"; "resume" -> "Resume"; "stop" -> "Stop"; "pause" -> "Pause"; "inspect" -> "Your file or command request"; "approve" -> "Your approval decision"; "model" -> "The model change"; else -> "Your request"
                        }
                        // The session is looked up in the session list first, then in the current
                        // session if its id matches. When neither matches, the base text is used
                        // without a title.
                        val sessionId = operation.optString("session")
                        val session = (controller.sessions.value as? List<RemoteSessionInfo>).orEmpty().find { it.id == sessionId } ?: (controller.session.value as RemoteSessionInfo?)?.takeIf { it.id == sessionId }
                        val title = session?.taskTitle
                        if (title != null) "$base in “${title}”" else base
                    }
                }
                Text("$subject: outcome not confirmed. Retry uses the same ID; it will not start the action twice.", color = appColors().textSecondary.asColor, style = MaterialTheme.typography.bodySmall)
                // Both buttons are disabled while the controller is busy. Retry calls
                // vm.retryPendingCommand, and the other button calls vm.abandonPendingOperation.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) { OptionRow("Retry safely", { vm.retryPendingCommand() }, modifier = Modifier.weight(1f), enabled = !controller.isBusy()); TextButton({ vm.abandonPendingOperation() }, enabled = !controller.isBusy()) { DialogLambdas.dismissLambda.invoke(this, currentComposer, 0) } }
            }
        }

        // From ComposeSupport.7.kt
        @Composable
        fun RemoteResultCard(
          result: JSONObject,
          enabled: Boolean,
          canStop: Boolean,
          onRefresh: (JSONObject) -> Unit,
          onStop: (JSONObject) -> Unit,
          onOpenEntry: (String, Boolean) -> Unit,
        ) {
          // Shows one result object in one of three forms, tried in order: a JPEG data URL as an
          // image, an "entries" array as a folder listing, or otherwise the whole object as
          // indented JSON. A "job_id" adds a command status block below any of these.
          Column(
            modifier = Modifier
              .fillMaxWidth()
              .clip(RoundedCornerShape(12.dp))
              .background(appColors().surfaceContainer.asColor)
              .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
          ) {
            val dataUrl = result.optString("dataUrl")
            // Only JPEG data URLs are drawn as images. Other data URLs fall through to the entries
            // or JSON forms.
            if (dataUrl.startsWith("data:image/jpeg;base64,")) {
              // Decoded once per data URL; a broken payload simply shows nothing.
              val bitmap = remember(dataUrl) {
                runCatching {
                  // Flag 0 selects the default Base64 decoding of the text after the first comma.
                  // Invalid Base64 throws, and bytes that are not an image decode to null;
                  // runCatching and getOrNull turn both into null.
                  val bytes = Base64.decode(dataUrl.substringAfter(',', dataUrl), 0)
                  BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                }.getOrNull()
              }
              if (bitmap != null) {
                // The image fills the card's width, with its height capped at 420 dp.
                Image(
                  bitmap = bitmap.asImageBitmap(),
                  contentDescription = "Authorized project preview",
                  modifier = Modifier.fillMaxWidth().heightIn(max = 420.dp),
                )
              }
            } else if (result.has("entries")) {
              val entries = result.optJSONArray("entries")
              // A missing, empty or non-array "entries" prints the empty-folder text. shown is
              // then 0, so no buttons follow.
              if (entries == null || entries.length() == 0) {
                Text("This folder is empty.", color = appColors().textMuted.asColor)
              }
              // At most 100 entries are drawn. Example: 130 entries draw 100 buttons followed by
              // the "More entries" hint.
              val shown = minOf(entries?.length() ?: 0, 100)
              for (index in 0 until shown) {
                // An element that is not an object is skipped, so fewer buttons than shown may
                // appear.
                val entry = entries?.optJSONObject(index)
                if (entry != null) {
                  val rel = entry.optString("rel")
                  // The kinds "dir", "directory" and "root" count as folders. They get a trailing
                  // slash and open with isDir true.
                  val isDir = setOf("dir", "directory", "root").contains(entry.optString("kind"))
                  TextButton(
                    onClick = { onOpenEntry(rel, isDir) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled,
                  ) {
                    Text(if (isDir) "$rel/" else rel)
                  }
                }
              }
              // The hint shows when the result is marked truncated or when more than 100 entries
              // arrived.
              if (result.optBoolean("truncated") || (entries?.length() ?: 0) > 100) {
                Text(
                  "More entries exist. Open a subfolder or search for a file.",
                  color = appColors().textSecondary.asColor,
                  style = MaterialTheme.typography.labelSmall,
                )
              }
            } else {
              SelectionContainer {
                // The JSON is indented by 2 spaces, and SelectionContainer lets the user copy it.
                Text(result.toString(2))
              }
            }
            // A job_id marks a command result. Refresh always appears with it, and Stop appears
            // only when canStop is true and the command is still running.
            if (result.has("job_id")) {
              // When running is false, the exit code is read with opt and printed as it is stored.
              val status = if (result.optBoolean("running")) {
                "Command running on your computer"
              } else {
                "Exit status: " + result.opt("exit_code")
              }
              Text(status, color = appColors().textSecondary.asColor, style = MaterialTheme.typography.labelSmall)
              ChatSupport.actionButton("Refresh command output", onClick = { onRefresh(result) }, enabled = enabled)
              if (canStop && result.optBoolean("running")) {
                ChatSupport.actionButton("Stop this command", onClick = { onStop(result) }, enabled = enabled)
              }
            }
          }
        }

        @JvmStatic
        @Composable
        fun RemoteAccessScreen(vm: ChatViewModel, onBack: () -> Unit) {
          // Tells the controller that the screen is in the foreground for exactly as long as it is
          // composed. The dispose block clears the flag however the screen is left.
          val connector = vm.remoteSession
          DisposableEffect(Unit) {
            connector.setForeground(true)
            onDispose { connector.setForeground(false) }
          }
          // Held in plain remember, so the remove dialog closes if the activity is recreated.
          val showRemoveDialog = remember { mutableStateOf(false) }
          // Only the top and side system-bar insets are applied here. PairingScreen and
          // SessionContent add the bottom inset themselves with navigationBarsPadding.
          Column(
            modifier = Modifier
              .fillMaxSize()
              .let { screenBackground(it) }
              .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Top + WindowInsetsSides.Horizontal)),
          ) {
            Row(
              modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp),
              verticalAlignment = Alignment.CenterVertically,
            ) {
              // The back action is remembered per connector, so it is not rebuilt on
              // recomposition. It passes a lambda calling onBack to ActionTask 14.
              val back = remember(connector) { ActionTask(connector, 14, { onBack() }) }
              ToolbarIconButton(
                Icons.AutoMirrored.Filled.ArrowBack,
                "Back",
                onClick = { back.invoke() },
              )
              Text(
                "Remote Access",
                modifier = Modifier.weight(1f),
                color = appColors().textPrimary.asColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge,
              )
              // The delete action appears only while a session is open, matching which body is
              // shown below.
              if (connector.session.value != null) {
                ToolbarIconButton(
                  Icons.Filled.Delete,
                  "Remove this session from DeskBridge",
                  onClick = { showRemoveDialog.value = true },
                  tint = appColors().textMuted.asColor,
                )
              }
            }
            // The body uses the same session check: SessionContent when a session exists,
            // PairingScreen otherwise.
            Box(modifier = Modifier.fillMaxSize()) {
              if (connector.session.value != null) {
                SessionContent(vm)
              } else {
                PairingScreen(vm)
              }
            }
          }
          // The dialog sits outside the Column, so it overlays the whole screen. Confirm hides it before
          // removing the session (FilePickerContent 0, ToolbarCommandRunner 4); Cancel is DialogContent 8.
          if (showRemoveDialog.value) {
            AlertDialog(
              onDismissRequest = { showRemoveDialog.value = false },
              confirmButton = { FilePickerContent(connector, showRemoveDialog as J.c0_2<Any?>, 0).invoke(currentComposer, 0) },
              dismissButton = { DialogContent(showRemoveDialog as J.c0_2<Any?>, 8).invoke(currentComposer, 0) },
              title = { Text("Remove session?") },
              text = { Text("This session will be removed from this phone.") },
            )
          }
        }

        @JvmStatic
        @Composable
        fun RemoteSessionRow(session: RemoteSessionInfo, onClick: () -> Unit) {
          // The whole row is clickable and at least 56 dp tall. The text column takes the width
          // left over after the status word.
          Row(
            modifier = Modifier
              .fillMaxWidth()
              .clip(RoundedCornerShape(16.dp))
              .background(appColors().surfaceVariant.asColor)
              .border(1.dp, appColors().border.asColor, RoundedCornerShape(16.dp))
              .clickable(onClick = onClick)
              .heightIn(min = 56.dp)
              .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
          ) {
            Column(modifier = Modifier.weight(1f)) {
              Text(
                session.taskTitle,
                color = appColors().textPrimary.asColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall,
              )
              // The details join the device title, the project when it is present, and the update
              // time, separated by a middle dot.
              val details = listOfNotNull(session.title, session.project, formatDateTime(session.updatedAt))
                .joinToString(" \u00b7 ")
              Text(
                details,
                color = appColors().textSecondary.asColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
              )
            }
            Spacer(Modifier.width(8.dp))
            SessionSnippet(session.status)
          }
        }

        /** Java form of RemoteSessionRow (chat4/ScreenContentLambda). */
        @JvmStatic
        fun renderSessionItem(session: RemoteSessionInfo, onClick: Function0<*>, composer: J.p_2, changed: Int) =
            RemoteSessionRow(session) { onClick.invoke() }

        /** The session's status word beside its row. */
        @Composable
        fun SessionSnippet(text: String) {
            Text(text, color = appColors().textMuted.asColor, style = MaterialTheme.typography.labelSmall)
        }

        /** A notice card (ChatSupport.messageCard) with Dismiss running onDismiss. */
        @Composable
        fun MessageCard(message: String, onDismiss: () -> Unit = {}) =
            ChatSupport.messageCard(message, null, onDismiss, null, null, currentComposer, 0, 26)

        /** A row holding one text button (ChatSupport.optionRow). */
        @Composable
        fun OptionRow(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
            ChatSupport.optionRow(text, onClick as kotlin.jvm.functions.Function0<*>, modifier, enabled, currentComposer, 0, 0)

        /** A card around a section's content (ui.SettingsCard). */
        @Composable
        fun SectionCard(content: @Composable () -> Unit) = SettingsCard(Modifier.fillMaxWidth(), content)

        /** A section title. */
        @Composable
        fun SectionHeader(text: String) {
            Text(text, modifier = Modifier.padding(top = 16.dp, bottom = 8.dp), color = appColors().textPrimary.asColor, style = MaterialTheme.typography.titleSmall)
        }

        /** The pairing form for the selected computer: SettingsPanelContent 2 (the code field, and "Pair phone" through ToolbarCommandRunner 3). */
        @Composable
        fun PairingCodeForm(computer: RemoteDevice, controller: RemoteSessionController, pairingCode: MutableState<String>) =
            app.chat4.SettingsPanelContent(computer, controller, pairingCode, 2)()

        /** One authorized workspace with its action to start a session there (ActionTask kind 17). */
        @Composable
        fun WorkspaceRow(workspace: RemoteWorkspace, controller: RemoteSessionController, computer: RemoteDevice) {
            Column {
                Text(workspace.name, color = appColors().textPrimary.asColor, style = MaterialTheme.typography.titleSmall)
                ChatSupport.actionButton("Start session", { ActionTask(controller, 17, workspace).invoke() }, enabled = computer.online && !controller.isBusy())
            }
        }

        /** A text field with its placeholder, of at most maximumLines lines. */
        @Composable
        fun InputField(value: String, onValueChange: (String) -> Unit, placeholder: String, maximumLines: Int = Int.MAX_VALUE) {
            OutlinedTextField(value = value, onValueChange = onValueChange, placeholder = { Text(placeholder) }, maxLines = maximumLines)
        }

        /** A filled button for one action of the session screen. */
        @Composable
        fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
            Button(onClick = onClick, modifier = modifier, enabled = enabled) { Text(text) }
        }

        /** A notice card (ChatSupport.messageCard), with Retry when onRetry is given. */
        @Composable
        fun Notice(message: String, onRetry: (() -> Unit)? = null, onDismiss: () -> Unit = {}) {
            if (onRetry == null) ChatSupport.messageCard(message, null, onDismiss, null, null, currentComposer, 0, 26)
            else ChatSupport.messageCard(message, null, onDismiss, "Retry", onRetry, currentComposer, 0, 2)
        }

        /** The session's state as a small dot: green while it can work, muted otherwise. */
        @Composable
        fun StatusDot(status: String) {
            // Example: "running" is drawn in the online colour, while "paused" or "disconnected"
            // is drawn in the muted colour.
            val color = if (status in setOf("idle", "running", "waiting_approval")) appColors().online.asColor else appColors().textMuted.asColor
            Box(Modifier.size(10.dp).clip(RoundedCornerShape(5.dp)).background(color))
        }

        /** The facts of a remote session for its info dialog. */
        @Composable
        fun AgentDetailContent(info: RemoteSessionInfo?) {
            Column {
                if (info == null) Text("No session") else {
                    Text(info.taskTitle)
                    // Joins the device title, project and model, leaving out a project or model
                    // that is null.
                    Text(listOfNotNull(info.title, info.project, info.model).joinToString(" \u00b7 "))
                    Text("Status: ${info.status}")
                    if (info.activeTool.isNotEmpty()) Text("Tools: " + info.activeTool.joinToString(", "))
                    if (info.approvalsPending.isNotEmpty()) Text("Permissions: " + info.approvalsPending.joinToString(", "))
                }
            }
        }

        /** The workspace files sheet: a path field and List/Read of that path through the controller. */
        @Composable
        fun FileBrowser(controller: RemoteSessionController) {
            // path is not keyed, so it keeps its text while the sheet stays composed. List runs
            // even with a blank path, while Read needs a non-blank path. Both are disabled while
            // the controller is busy.
            val path = remember { mutableStateOf("") }
            Column(Modifier.padding(16.dp)) {
                Text("Files", style = MaterialTheme.typography.titleMedium)
                InputField(path.value, { path.value = it }, "Workspace-relative path (blank = root)")
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    ActionButton("List", { ToolbarCommandRunner(controller, path as J.c0_2<Any?>, 0).invoke() }, enabled = !controller.isBusy())
                    ActionButton("Read", { ToolbarCommandRunner(controller, path as J.c0_2<Any?>, 1).invoke() }, enabled = path.value.isNotBlank() && !controller.isBusy())
                }
            }
        }

        /** A block of selectable text (Java: chat4/TextLambda). */
        @JvmStatic
        fun textBlock(text: String, composer: J.p_2, changed: Int) {
            SelectionContainer { Text(text, style = MaterialTheme.typography.bodyMedium) }
        }

        /**
         * An agent's row (Java: chat4/AgentRowContent): its name, its status unless compact, and content
         * while expanded. A click hands the agent to onClick; long presses are gestures, which the
         * stand-in does not make.
         */
        @JvmStatic
        fun AgentRow(
            agent: JSONObject,
            isExpanded: Boolean,
            isCompact: Boolean,
            onClick: Function1<Any?, *>,
            onLongClick: Function1<Any?, *>,
            content: Function2<Any?, Any?, *>,
            composer: J.p_2,
            changed: Int,
        ) {
            // A click passes the agent JSON itself to onClick. content is invoked with the current
            // composer only while isExpanded is true.
            Column(Modifier.fillMaxWidth().clickable { onClick.invoke(agent) }) {
                Text(agent.optString("name"), color = appColors().textPrimary.asColor, style = MaterialTheme.typography.titleMedium)
                if (!isCompact) Text(agent.optString("status"), color = appColors().textSecondary.asColor, style = MaterialTheme.typography.bodySmall)
                if (isExpanded) content.invoke(currentComposer, 0)
            }
        }

        /** The image of file decoded at most 1400 px on its longer side (chat4/ImageDownscaler), or null. */
        @JvmStatic
        fun decodeSampledBitmap(file: File): c0.g_2? = ImageDownscaler(file, null).k(Unit) as c0.g_2?

        // From ComposeSupport.8.kt
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        fun SessionContent(viewModel: ChatViewModel) {
            // Everything derives from the controller's current session. Status defaults to
            // "disconnected" when there is no session, and file browsing needs an online session
            // whose status is not "disconnected".
            val session = viewModel.remoteSession
            val mobileSession = session.session.value as RemoteSessionInfo?
            val connectionStatus = mobileSession?.status ?: "disconnected"
            val fileBrowsingReady =
                mobileSession?.online == true && connectionStatus != "disconnected"
            // The four flags are computed from the status only when fileBrowsingReady is true;
            // otherwise all four are false, which hides Pause, Resume and Stop and disables
            // everything gated on controls.send. Example: status "paused" makes the third and
            // fourth flags true, "running" the second and fourth, and "idle" only the first.
            val controls =
                if (fileBrowsingReady) RemoteControls(
                connectionStatus in setOf("idle", "stopped", "error"),
                connectionStatus == "running",
                connectionStatus == "paused",
                connectionStatus in setOf(
                    "running",
                    "paused",
                    "waiting_approval",
                ),
                ) else RemoteControls(false, false, false, false)
            // This does not check controls.send. Read, Search, Git status and Preview image use it,
            // while List and Send also require canSend.
            val sendEnabledBase = mobileSession?.executorReady == true &&
                mobileSession.online &&
                connectionStatus != "disconnected" &&
                !session.isBusy() &&
                !session.isPaired()
            // One scroll state serves every tab, so a tab switch starts from the previous position
            // until the effect below scrolls.
            val state = rememberLazyListState()
            // The tab, both query fields and the dialog flags are keyed on the session id. Opening
            // another session resets them to Activity, empty text and closed.
            var selectedTab by remember(session.getSessionId()) {
                mutableStateOf("Activity")
            }
            val fileQuery = remember(session.getSessionId()) {
                mutableStateOf("")
            }
            val searchQuery = remember(session.getSessionId()) {
                mutableStateOf("")
            }
            var showInfo by remember(session.getSessionId()) {
                mutableStateOf(false)
            }
            var showFiles by remember(session.getSessionId()) {
                mutableStateOf(false)
            }
            // The remote coding-model sheet (ModelMenuContent), which closes itself once a model is asked for.
            val showModels = remember(session.getSessionId()) { mutableStateOf(false) }
            // Tabs filter the thread: Changes keeps edit, preview and command events; Files keeps
            // only command events; Terminal keeps process, approval and command events; Activity
            // keeps everything.
            val events = (session.threadsState.value as? List<RemoteEvent>).orEmpty().filter { event ->
                when (selectedTab) {
                    "Changes" -> event.eventKind in setOf("edit", "preview", "command")
                    "Files" -> event.eventKind == "command"
                    "Terminal" -> event.eventKind in setOf("process", "approval", "command")
                    else -> true
                }
            }
            // Scrolls to the newest event when the tab changes or the filtered count changes. An
            // event updated in place, with the count unchanged, does not trigger a scroll.
            LaunchedEffect(selectedTab, events.size) {
                if (events.isNotEmpty()) state.animateScrollToItem(events.lastIndex)
            }
            // The column is capped at 720 dp and padded for both the navigation bar and the
            // keyboard, so the input row stays above the IME.
            val columnModifier = Modifier.widthIn(max = 720.dp)
                .fillMaxSize()
                .navigationBarsPadding()
                .imePadding()

            Column(modifier = columnModifier) {
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    StatusDot(connectionStatus)
                    // The header joins the device title and project. The dot's colour follows the
                    // status.
                    Text(listOfNotNull(mobileSession?.title, mobileSession?.project).joinToString(" · "), modifier = Modifier.weight(1f), color = appColors().textSecondary.asColor, style = MaterialTheme.typography.titleLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                // The second line joins the task title, the model and "Task " plus executorReason,
                // dropping any part that is null or blank.
                Text(listOfNotNull(mobileSession?.taskTitle, mobileSession?.model?.takeIf { it.isNotBlank() }, mobileSession?.executorReason?.let { if (it.isBlank()) null else "Task $it" }).joinToString(" · "), modifier = Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodySmall, color = appColors().textSecondary.asColor)
                // The tools chip (ModelPickerContent 3) opens the session's facts.
                TextButton(onClick = { showInfo = true }, enabled = mobileSession?.executorReady == true) {
                    ModelPickerContent(3, mobileSession).invoke(this as s.c0_2, currentComposer, 0)
                }
                // The info dialog reads the same mobileSession, so it shows the latest facts on
                // each recomposition.
                if (showInfo) AlertDialog(
                    onDismissRequest = { showInfo = false },
                    confirmButton = {
                        TextButton(onClick = { showInfo = false }) { Text("Close") }
                    },
                    title = { Text("Remote session") },
                    text = {
                        AgentDetailContent(mobileSession)
                    },
                )
                Row(
                    Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each chip selects its tab. The names must match the filter strings above
                    // exactly, so renaming a tab means changing both places.
                    for (tabName in listOf(
                        "Activity",
                        "Files",
                        "Changes",
                        "Terminal",
                    )) FilterChip(
                        selectedTab == tabName,
                        { selectedTab = tabName },
                        label = { Text(tabName) },
                    )
                }
                if (selectedTab == "Files") Column(
                    Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A blank query lists the workspace root, which is why List is not gated on fileQuery
                    // being non-blank.
                    // List, Read and Search are ToolbarCommandRunner 0, 1 and 2 over the two query fields.
                    InputField(fileQuery.value, { fileQuery.value = it }, "Workspace-relative path (blank = root)")
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        // List is gated on controls.send rather than on a non-blank path. Read
                        // also needs a path, and uses sendEnabledBase instead.
                        ActionButton("List", { ToolbarCommandRunner(session, fileQuery as J.c0_2<Any?>, 0).invoke() }, Modifier.weight(1f), enabled = mobileSession?.executorReady == true && controls.send && !session.isBusy() && !session.isPaired())
                        ActionButton("Read", { ToolbarCommandRunner(session, fileQuery as J.c0_2<Any?>, 1).invoke() }, Modifier.weight(1f), enabled = fileQuery.value.isNotBlank() && sendEnabledBase)
                    }
                    InputField(
                        searchQuery.value,
                        { searchQuery.value = it },
                        "Search project contents",
                    )
                    // Search needs a non-blank query and sendEnabledBase, and runs
                    // ToolbarCommandRunner 2 over searchQuery.
                    ActionButton("Search", { ToolbarCommandRunner(session, searchQuery as J.c0_2<Any?>, 2).invoke() }, enabled = searchQuery.value.isNotBlank() && sendEnabledBase)
                }
                if (selectedTab == "Changes") Row(
                    Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Git status runs ActionRunner 2. Preview image runs ActionRunner 3 and is
                    // offered only when the session's active tools include "browser".
                    ActionButton("Git status", { ActionRunner(session, 2).invoke() }, Modifier.weight(1f), enabled = sendEnabledBase)
                    if (mobileSession?.activeTool?.contains("browser") == true) ActionButton("Preview image", { ActionRunner(session, 3).invoke() }, Modifier.weight(1f), enabled = sendEnabledBase)
                }
                // The control row appears when at least one of pause, resume or stop is allowed.
                // Each button is also disabled while the controller is busy.
                if (controls.pause || controls.resume || controls.stop) Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    if (controls.pause) ActionButton("Pause", { ActionRunner(session, 8).invoke() }, Modifier.weight(1f), enabled = !session.isBusy())
                    if (controls.resume) ActionButton("Resume", { ActionRunner(session, 9).invoke() }, Modifier.weight(1f), enabled = !session.isBusy())
                    if (controls.stop) ActionButton("Stop", { ActionRunner(session, 10).invoke() }, Modifier.weight(1f), enabled = !session.isBusy())
                }
                // A session is required here because connectionStatus is also "disconnected" when
                // there is no session at all.
                if (connectionStatus == "disconnected" && mobileSession != null) Box(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
                    Notice(
                        "The computer is unreachable. This is its last reported activity—not confirmation that work is still running. Reopen SollaNix on the computer to continue; requests are not automatically repeated.",
                    )
                }
                // While the executor is not ready, status "error" shows the failure text and any
                // other status shows the opening text.
                if (mobileSession != null && !mobileSession.executorReady) Notice(
                    if (connectionStatus == "error") "The computer could not open this workspace. Check the timeline, then return to your workspaces and open a new session." else "Opening the authorized workspace on your computer… Sending stays disabled until the desktop confirms its tools and folder.",
                )
                val remoteError = (session.syncError.value as String?)
                if (remoteError != null) Box(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) { Notice(remoteError) }
                // The empty state checks the unfiltered thread and the absence of a sync error, so
                // a tab whose filter removes every event still shows an empty list. Otherwise
                // UpdateDownloadTask 1 fills the list from a copy of the filtered events, with
                // controls, the session and fileQuery.
                if ((session.threadsState.value as? List<RemoteEvent>).orEmpty().isEmpty() && (session.syncError.value as String?) == null) Box(
                    Modifier.fillMaxWidth().weight(1f).padding(24.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = if (mobileSession?.executorReady == true) "Ready in ${mobileSession.project ?: "your project"}. Ask the desktop AI to inspect a file or start a task." else "Connecting to your remote session…",
                        color = appColors().textMuted.asColor,
                    )
                }
                else LazyColumn(
                    Modifier.weight(1f).fillMaxWidth(),
                    state,
                    contentPadding = PaddingValues(16.dp, 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) { UpdateDownloadTask(session, ArrayList(events), controls, mobileSession, fileQuery, 1).invoke(this) }
                // While isPaired() is true, the same retry notice as on the pairing screen appears
                // under the timeline.
                if (session.isPaired()) RetryNotice(viewModel)
                val sessionError = (session.sendError.value as String?)
                // A send error offers Retry, which runs ActionRunner 4, and Dismiss, which runs
                // ActionRunner 0.
                if (sessionError != null) Box(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
                    Notice(
                        sessionError,
                        onRetry = { ActionRunner(session, 4).invoke() },
                        onDismiss = { ActionRunner(session, 0).invoke() },
                    )
                }
                Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
                    // The files sheet is also blocked while the run is paused. The model sheet is
                    // also blocked while isPaired() is true.
                    AssistChip(
                        onClick = { showFiles = true },
                        label = { Text(mobileSession?.project ?: "Files") },
                        enabled = controls.send && connectionStatus != "paused" && !session.isBusy(),
                    )
                    AssistChip(
                        onClick = { showModels.value = true },
                        label = { Text(mobileSession?.model?.takeIf { it.isNotBlank() } ?: "Coding model") },
                        enabled = controls.send && !session.isBusy() && !session.isPaired(),
                    )
                }
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    Box(Modifier.weight(1f)) {
                        // The draft lives in the controller, so it survives tab switches. Edits go
                        // through VideoSessionEffect 1.
                        InputField(
                            session.draft.value as String,
                            { VideoSessionEffect(session, 1).invoke(it) },
                            placeholder = when {
                                // Placeholders are tried from top to bottom, so a stopped, ready
                                // session gets the new-run hint first. Example: an online, ready
                                // session with status "idle" gives "Ask the AI…", while a session
                                // that is not ready gives "Waiting…" whatever its status.
                                connectionStatus == "stopped" && mobileSession?.executorReady == true -> "Send a new message to start another run"
                                controls.send && mobileSession?.executorReady == true -> "Ask the AI to work on this computer"
                                mobileSession?.executorReady != true -> "Waiting for authorized workspace"
                                connectionStatus == "paused" -> "The run is paused. Resume or stop it to send another message."
                                connectionStatus == "running" || connectionStatus == "waiting_approval" -> "The AI is busy. Wait for it to finish, or stop it, to send another message."
                                else -> "Your computer is disconnected"
                            },
                            maximumLines = 5,
                        )
                    }
                    Box(Modifier.width(88.dp)) {
                        // Send requires the send flag, a ready executor, a non-blank draft, an
                        // idle controller and isPaired() false. It then runs ActionRunner 1.
                        ActionButton("Send", { ActionRunner(session, 1).invoke() }, enabled = controls.send && mobileSession?.executorReady == true && (session.draft.value as String).isNotBlank() && !session.isBusy() && !session.isPaired())
                    }
                }
            }
            // Both sheets skip the partially expanded state and open fully. The files sheet hosts
            // FileBrowser for the same controller.
            if (showFiles) ModalBottomSheet(
                onDismissRequest = { showFiles = false },
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                containerColor = appColors().surface.asColor,
            ) { FileBrowser(session) }
            // The model sheet passes showModels to ModelMenuContent 3, together with the view
            // model and the controller.
            if (showModels.value) ModalBottomSheet(
                onDismissRequest = { showModels.value = false },
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                containerColor = appColors().surface.asColor,
            ) { ModelMenuContent(viewModel, session, showModels as J.c0_2<Any?>, 3).invoke(this, currentComposer, 0) }
        }
    }
}
