package app.chat

import app.chat3.RemoteEvent
import app.chat4.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Draws one timeline event, choosing the layout by event.kind. Kinds not listed below fall through
 * to the final branch, which shows plain text or nothing.
 */
@Composable
fun ChatItem(
    event: RemoteEvent,
    canApprove: Boolean,
    interactive: Boolean,
    hostReadOnly: Boolean,
    onProcessAction: ClickHandler,
    onActionCall: ClickHandler,
    onOpenPreview: (String, String) -> Unit,
    onApprovalDecision: (String, String) -> Unit,
) {
    val ct = AppTheme.currentColors()
    val typo = MaterialTheme.typography
    val p = event.body

    when (event.kind) {
        "user_message", "assistant_message" -> {
            val isUser = event.kind == "user_message"
            val sized = Modifier.fillMaxWidth(if (isUser) 0.86f else 1f)
            // User bubbles are narrower and pushed to the end of the row.
            val aligned = if (isUser) sized.wrapContentWidth(Alignment.End) else sized
            Column(
                modifier = aligned
                    .clip(RoundedCornerShape(16.dp))
                    .background(if (isUser) ct.userBubble else ct.assistantBubble)
                    .border(1.dp, ct.border, RoundedCornerShape(16.dp))
                    .padding(horizontal = 14.dp, vertical = 10.dp),
            ) {
                Text(event.stringOrBlank("text"), color = ct.text, style = typo.bodyMedium)
                // Blank parts are dropped before joining, so a missing model leaves just the
                // timestamp with no stray " · " separator.
                val meta = listOf(event.stringOrBlank("model"), formatDateTime(event.timestamp))
                    .filter { it.isNotBlank() }
                    .joinToString(" · ")
                Text(
                    meta,
                    modifier = Modifier.padding(top = 4.dp),
                    color = ct.mutedText,
                    style = typo.labelSmall,
                )
            }
        }

        "process" -> {
            Text(event.stringOrBlank("name"), color = ct.text, style = typo.labelLarge)
            // The result block is drawn only when "result" is a JSON object. Otherwise only the
            // name appears.
            event.payload().optJSONObject("result")?.let {
                RenderPreviewOrEntries(it, interactive, hostReadOnly, onProcessAction, onActionCall, onOpenPreview)
            }
        }

        "tool" -> {
            // A missing "ok" flag counts as success, so only an explicit false gives the
            // error-coloured border.
            val success = p.optBoolean("ok", true)
            val toneColor = if (success) ct.border else ct.error
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(ct.cardBackground)
                    .border(1.dp, toneColor, RoundedCornerShape(12.dp))
                    .padding(12.dp),
            ) {
                Text(
                    event.stringOrBlank("name"),
                    color = ct.cardTitle,
                    style = typo.labelLarge,
                )
                // Shell-style tools show their command. Others show the path they touched. When
                // both are blank the line is left out.
                val command = event.stringOrBlank("command").ifBlank {
                    event.stringOrBlank("path")
                }
                if (command.isNotBlank()) {
                    Text(
                        command,
                        color = ct.cardBody,
                        fontFamily = AppTheme.CodeFontFamily,
                        style = typo.bodySmall,
                    )
                }
                // A "start" phase always reads "running…". Any later phase prefers the summary and
                // falls back to the raw phase name.
                val phase = if (event.stringOrBlank("phase") == "start") {
                    "running…"
                } else {
                    event.stringOrBlank("summary").ifBlank { event.stringOrBlank("phase") }
                }
                Text(phase, color = ct.subtleText, style = typo.bodySmall)
            }
        }

        "edit" -> {
            // Keyed on event.id, so a reused slot showing a different edit starts collapsed
            // instead of inheriting the old open state.
            var open by remember(event.id) { mutableStateOf(false) }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(ct.cardBackground)
                    .border(1.dp, ct.border, RoundedCornerShape(12.dp))
                    .clickable { open = !open }
                    .padding(12.dp),
            ) {
                Text(
                    event.stringOrBlank("path"),
                    color = ct.text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typo.labelLarge,
                )
                // optInt yields 0 when a count is absent, so a missing count shows as "+0" or "-0"
                // rather than failing.
                Text(
                    "+${event.payload().optInt("adds")} -${event.payload().optInt("dels")} · ${event.stringOrBlank("status")}",
                    color = ct.accent,
                    style = typo.bodySmall,
                )
                if (open) {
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
                            // Lines are compared by position only, with no alignment. One inserted
                            // line therefore marks every later line as changed. For example,
                            // before "a\nb" and after "a\nc" gives "  a", "- b", "+ c".
                            val max = maxOf(lb.size, la.size)
                            val diff = (0 until max).joinToString("\n") { idx ->
                                val o = lb.getOrNull(idx) ?: ""
                                val n = la.getOrNull(idx) ?: ""
                                when {
                                    o == n -> "  $o"
                                    // A blank line and a line past the end of the shorter text are
                                    // treated alike. Either one shows as a pure addition or
                                    // removal rather than a replacement.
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
            Text(
                event.stringOrBlank("message").ifBlank { "Error" },
                color = ct.error,
                style = typo.bodySmall,
            )
        }

        "approval" -> {
            val pending = event.stringOrBlank("state") == "pending"
            // The decision callback receives the id without its "approval:" prefix. An id lacking
            // the prefix passes through unchanged.
            val approvalId = event.id.removePrefix("approval:")
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(ct.cardBackground)
                    .border(1.dp, if (pending) ct.cardTitle else ct.border, RoundedCornerShape(12.dp))
                    .padding(12.dp),
            ) {
                Text(if (pending) "Permission needed" else "Permission request", color = ct.cardTitle, style = typo.labelLarge)
                // Produces for example "write: a.txt". The ": path" part appears only when a path
                // is present, and the tool name defaults to "Tool".
                val summary = "${event.stringOrBlank("tool").ifBlank { "Tool" }}${if (event.stringOrBlank("path").isBlank()) "" else ": ${event.stringOrBlank("path")}"}"
                Text(summary, color = ct.cardBody, style = typo.bodySmall)
                if (event.stringOrBlank("command").isNotBlank()) {
                    Text(
                        event.stringOrBlank("command"),
                        color = ct.cardBody,
                        fontFamily = AppTheme.CodeFontFamily,
                        style = typo.bodySmall,
                    )
                }
                if (pending) {
                    Spacer(Modifier.height(8.dp))
                    // Allowing from the phone is offered only when the event says remote approval
                    // is permitted. Otherwise the user is told to confirm on the computer.
                    if (p.optBoolean("remoteAllowed")) {
                        PrimaryButton(
                            "Allow once",
                            onClick = { onApprovalDecision(approvalId, "allow_once") },
                            enabled = interactive && canApprove,
                        )
                    } else {
                        Text(
                            "Confirm this action on your computer. Phone access does not bypass its security restrictions.",
                            color = ct.cardBody,
                            style = typo.bodySmall,
                        )
                    }
                    Spacer(Modifier.height(6.dp))
                    // Declining is offered for every pending request. Like Allow once, it is
                    // enabled only when the screen is interactive and the user may approve.
                    DangerButton(
                        "Decline",
                        onClick = { onApprovalDecision(approvalId, "decline") },
                        enabled = interactive && canApprove,
                    )
                } else {
                    // States without a friendly label are shown as their raw value.
                    val state = when (val raw = event.stringOrBlank("state")) {
                        "allow_once" -> "Allowed"
                        "expired" -> "No longer waiting"
                        "allow_session" -> "Allowed for this session"
                        "decline" -> "Declined"
                        else -> raw
                    }
                    Text(state, color = ct.subtleText, style = typo.bodySmall)
                }
            }
        }

        "command" -> {
            val command = event.stringOrBlank("command")
            val state = event.stringOrBlank("state")
            // The decision is appended only to approve commands, as in "approve (decline)".
            val decision = if (command == "approve") " (${event.stringOrBlank("decision")})" else ""
            // Any state other than "queued" or "done", including a blank one, reads as failed. The
            // error colour, however, applies only when the state is exactly "failed".
            val detail = when (state) {
                "queued" -> "waiting for your computer"
                "done" -> "done"
                else -> "failed${if (event.stringOrBlank("error").isBlank()) "" else ": ${event.stringOrBlank("error")}"}"
            }
            Text(
                "From phone or web: $command$decision — $detail",
                color = if (state == "failed") ct.error else ct.subtleText,
                style = typo.labelSmall,
            )
            p.optJSONObject("result")?.let {
                RenderPreviewOrEntries(it, interactive, hostReadOnly, onProcessAction, onActionCall, onOpenPreview)
            }
        }

        // Any other kind shows its text, or its message when there is no text.
        else -> {
            val text = event.stringOrBlank("text").ifBlank { event.stringOrBlank("message") }
            if (text.isNotBlank()) {
                Text(text, color = ct.mutedText, style = typo.bodySmall)
            }
        }
    }
}
