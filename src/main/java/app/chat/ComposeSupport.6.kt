package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat2.ChatViewModel
import app.chat2.ConnectedState
import app.chat2.ConnectingState
import app.chat2.FailedState
import app.chat2.ReadyState
import app.chat4.AppTheme
import app.chat4.DialogLambdas

@Composable
fun PairingScreen(vm: ChatViewModel) {
    val controller = vm.speechController
    // Pairing code input, reset whenever another computer is selected
    val pairingCode = remember(controller.selectedPhoneId) { mutableStateOf("") }
    // Keyed on Unit, polling starts once when the screen enters composition and is not restarted
    // by recomposition.
    LaunchedEffect(Unit) { controller.pollRemoteState() }
    Column(
        Modifier.widthIn(max = 640.dp).fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp).navigationBarsPadding().padding(bottom = 24.dp)
    ) {
        Text("Your computer. Your project. From your phone.", color = AppTheme.currentColors().primaryText, style = MaterialTheme.typography.titleMedium)
        Text("Separate from normal chat. Tasks execute on your paired Mac or Windows PC, inside folders you authorize there.", color = AppTheme.currentColors().secondaryText, style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(vertical = 10.dp))
        // The error card and Reconnect show regardless of the connection state rendered below.
        controller.error?.let { error -> MessageCard(error); OptionRow("Reconnect", { controller.reconnect() }) }
        controller.notice?.let { notice -> MessageCard(notice, onDismiss = { controller.dismissNotice() }) }
        if (controller.hasPendingOperation()) RetryNotice(vm)
        when (val state = controller.connectionState.value) {
            is ConnectingState, is ConnectedState -> Box(Modifier.fillMaxWidth().padding(40.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = AppTheme.currentColors().primaryText, strokeWidth = 2.dp)
            }
            is FailedState -> { MessageCard(state.message); Spacer(Modifier.height(12.dp)); OptionRow("Try again", { controller.refreshRemoteSessionState() }) }
            is ReadyState -> when {
                state.phones.isEmpty() -> SectionCard(content = DialogLambdas.pairingInstructions)
                else -> {
                    state.phones.forEach { phone -> PhoneRow(phone, controller.selectedPhoneId == phone.deviceId) { controller.selectPhone(phone) }; Spacer(Modifier.height(8.dp)) }
                    // Matched by deviceId against the current list. If the selected computer has
                    // dropped out of the list, this is null and nothing is shown below the rows.
                    val selected = state.phones.firstOrNull { it.deviceId == controller.selectedPhoneId }
                    when {
                        selected == null -> Unit
                        // Below protocol 2, only this message is shown: no pairing form and no
                        // workspaces, even if a pairing exists.
                        selected.protocol < 2 -> MessageCard("Update SollaNix Desktop to authorize folders and pair this phone securely. Existing conversations stay on your computer.")
                        // The pairing form appears when the selected computer has no paired phone
                        // or is reported unavailable. Only a paired, available computer gets the
                        // workspace and session lists.
                        controller.currentPairedPhone(controller.selectedPhoneId) == null || controller.phoneUnavailable -> SectionCard { PairingCodeForm(selected, controller, pairingCode) }
                        else -> {
                            SectionHeader("Authorized workspaces")
                            if (controller.remoteWorkspaces.isEmpty()) Text("No folders are authorized for this pairing. Choose a folder and create a new code on the computer. Online does not mean file access is granted.", color = AppTheme.currentColors().secondaryText, style = MaterialTheme.typography.bodySmall)
                            controller.remoteWorkspaces.forEach { workspace -> SectionCard { WorkspaceRow(workspace, controller, selected) }; Spacer(Modifier.height(8.dp)) }
                            SectionHeader("Coding sessions")
                            if (controller.remoteSessions.isEmpty()) Text("Start a remote session above, or continue an authorized project conversation from the computer.", color = AppTheme.currentColors().secondaryText, style = MaterialTheme.typography.bodySmall)
                            controller.remoteSessions.forEach { session -> SessionItem(session) { controller.openRemoteChat(session) }; Spacer(Modifier.height(6.dp)) }
                        }
                    }
                }
            }
        }
    }
}
@Composable
fun RetryNotice(vm: ChatViewModel) {
    Column(Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        val controller = vm.speechController
        val operation = controller.persistedState.optJSONObject("outbox")
        val subject = when {
            operation == null -> "Your request"
            // An "open" entry is labelled by its type before any body kind is read.
            operation.optString("type") == "open" -> "Opening a new remote session"
            else -> ((operation.optJSONObject("body")?.optString("kind")) ?: "").let { kind ->
                val base = when (kind) {
                    "message" -> "Your message"; "resume" -> "Resume"; "stop" -> "Stop"; "pause" -> "Pause"; "inspect" -> "Your file or command request"; "approve" -> "Your approval decision"; "model" -> "The model change"; else -> "Your request"
                }
                val sessionId = operation.optString("session")
                // The active session is used only when its id matches the outbox entry. With no
                // match, the label has no title.
                val session = controller.remoteSessions.find { it.id == sessionId } ?: controller.activeRemoteSession?.takeIf { it.id == sessionId }
                val title = session?.name
                if (title != null) "$base in “${title}”" else base
            }
        }
        Text("$subject: outcome not confirmed. Retry uses the same ID; it will not start the action twice.", color = AppTheme.currentColors().secondaryText, style = MaterialTheme.typography.bodySmall)
        // Both actions are disabled while a command is sending, so a retry or abandon never
        // overlaps a send in flight.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) { OptionRow("Retry safely", { vm.retryPendingCommand() }, modifier = Modifier.weight(1f), enabled = !controller.sendingCommand); TextButton({ vm.abandonPendingOperation() }, enabled = !controller.sendingCommand, content = DialogLambdas.abandonButtonLabel) }
    }
}
