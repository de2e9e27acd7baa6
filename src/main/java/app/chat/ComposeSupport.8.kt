package app.chat

import app.chat3.RemoteControls
import app.theme.RelayTheme
import app.ui.actions.ChatViewModel
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SessionContent(viewModel: ChatViewModel) {
    val session = viewModel.speechController
    val mobileSession = session.session.value
    // A missing session is treated as "disconnected", so every status check below also covers the
    // case where no session exists yet.
    val connectionStatus = mobileSession?.status ?: "disconnected"
    val fileBrowsingReady =
        mobileSession?.online == true && connectionStatus != "disconnected"
    // All four controls stay false unless the session is online and not disconnected. Each enabled
    // one maps to a status: send when idle, stopped or error; pause when running; resume when
    // paused; stop when running, paused or waiting_approval.
    val controls =
        if (fileBrowsingReady) RemoteControls(
        canSend = connectionStatus in setOf("idle", "stopped", "error"),
        canPause = connectionStatus == "running",
        canResume = connectionStatus == "paused",
        canStop = connectionStatus in setOf(
            "running",
            "paused",
            "waiting_approval",
        ),
        ) else RemoteControls(false, false, false, false)
    // This does not check controls.canSend. Read, Search, Git status and Preview image use it,
    // while List and Send also require canSend.
    val sendEnabledBase = mobileSession?.isReady() == true &&
        mobileSession.online &&
        connectionStatus != "disconnected" &&
        !session.isBusy &&
        !session.isRetrying
    val state = rememberLazyListState()
    // Every piece of local UI state is keyed on the session key. Switching sessions therefore
    // resets the tab, both queries and both dialogs to their defaults.
    var selectedTab by remember(session.sessionKey()) {
        mutableStateOf("Activity")
    }
    var fileQuery by remember(session.sessionKey()) {
        mutableStateOf("")
    }
    var searchQuery by remember(session.sessionKey()) {
        mutableStateOf("")
    }
    var showInfo by remember(session.sessionKey()) {
        mutableStateOf(false)
    }
    var showFiles by remember(session.sessionKey()) {
        mutableStateOf(false)
    }
    // The filter applies only to what the list shows. "Activity" falls through to the else branch
    // and shows every event, while "Files" shows only command events.
    val events = session.events.value.filter { event ->
        when (selectedTab) {
            "Changes" -> event.kind in setOf("edit", "preview", "command")
            "Files" -> event.kind == "command"
            "Terminal" -> event.kind in setOf("process", "approval", "command")
            else -> true
        }
    }
    // This runs again when the tab changes or the filtered count changes, and jumps to the newest
    // visible event. The empty check matters because lastIndex is -1 for an empty list.
    LaunchedEffect(selectedTab, events.size) {
        if (events.isNotEmpty()) state.animateScrollToItem(events.lastIndex)
    }
    val columnModifier = Modifier.widthIn(max = 720.dp)
        .fillMaxSize()
        .navigationBarsPadding()
        .imePadding()

    Column(modifier = columnModifier) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            StatusDot(connectionStatus)
            Text(listOfNotNull(mobileSession?.computerName, mobileSession?.workspaceName).joinToString(" · "), modifier = Modifier.weight(1f), color = RelayTheme.colors.secondaryText, style = MaterialTheme.typography.titleLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        Text(listOfNotNull(mobileSession?.agentName(), mobileSession?.modelName()?.takeIf { it.isNotBlank() }, mobileSession?.taskId()?.let { if (it.isBlank()) null else "Task $it" }).joinToString(" · "), modifier = Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodySmall, color = RelayTheme.colors.secondaryText)
        TextButton(onClick = { showInfo = true }, enabled = mobileSession?.isReady() == true) {
            Icon(Icons.Default.Info, "Session", tint = RelayTheme.colors.secondaryText, modifier = Modifier.size(16.dp))
        }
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
            ApiClient.InputField(fileQuery, { fileQuery = it }, "Workspace-relative path (blank = root)")
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                ApiClient.ActionButton("List", { session.file("list", fileQuery) }, Modifier.weight(1f), enabled = mobileSession?.isReady() == true && controls.canSend && !session.isBusy && !session.isRetrying)
                ApiClient.ActionButton("Read", { session.file("read", fileQuery) }, Modifier.weight(1f), enabled = fileQuery.isNotBlank() && sendEnabledBase)
            }
            ApiClient.InputField(
                searchQuery,
                { searchQuery = it },
                "Search project contents",
            )
            ApiClient.ActionButton("Search", { session.file("search", searchQuery) }, enabled = searchQuery.isNotBlank() && sendEnabledBase)
        }
        if (selectedTab == "Changes") Row(
            Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            ApiClient.ActionButton("Git status", { session.file("git_status") }, Modifier.weight(1f), enabled = sendEnabledBase)
            if (mobileSession?.capabilities()?.contains("browser") == true) ApiClient.ActionButton("Preview image", { session.file("browser_image") }, Modifier.weight(1f), enabled = sendEnabledBase)
        }
        // The row appears only if at least one run control applies. Its buttons are gated on
        // isBusy alone, not on isRetrying.
        if (controls.canPause || controls.canResume || controls.canStop) Row(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            if (controls.canPause) ApiClient.ActionButton("Pause", { session.conversationControl("pause") }, Modifier.weight(1f), enabled = !session.isBusy)
            if (controls.canResume) ApiClient.ActionButton("Resume", { session.conversationControl("resume") }, Modifier.weight(1f), enabled = !session.isBusy)
            if (controls.canStop) ApiClient.ActionButton("Stop", { session.conversationControl("stop") }, Modifier.weight(1f), enabled = !session.isBusy)
        }
        // This appears only when a session object exists. With no session, the status is also
        // "disconnected", but the empty-state text covers that case.
        if (connectionStatus == "disconnected" && mobileSession != null) Box(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
            ApiClient.Notice(
                "The computer is unreachable. This is its last reported activity—not confirmation that work is still running. Reopen SollaNix on the computer to continue; requests are not automatically repeated.",
            )
        }
        // A session that is not ready with status "error" is taken to mean the workspace failed to
        // open. Any other not-ready status is taken to mean it is still opening.
        if (mobileSession != null && !mobileSession.isReady()) ApiClient.Notice(
            if (connectionStatus == "error") "The computer could not open this workspace. Check the timeline, then return to your workspaces and open a new session." else "Opening the authorized workspace on your computer… Sending stays disabled until the desktop confirms its tools and folder.",
        )
        val remoteError = session.remoteError.value
        if (remoteError != null) Box(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) { ApiClient.Notice(remoteError) }
        // This tests the unfiltered events. When events exist but the current tab filters them all
        // out, an empty list is shown instead of this placeholder. When a remote error exists with
        // no events, the list branch also runs so the weighted area stays filled.
        if (session.events.value.isEmpty() && session.remoteError.value == null) Box(
            Modifier.fillMaxWidth().weight(1f).padding(24.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = if (mobileSession?.isReady() == true) "Ready in ${mobileSession.workspaceName ?: "your project"}. Ask the desktop AI to inspect a file or start a task." else "Connecting to your remote session…",
                color = RelayTheme.colors.hintText,
            )
        }
        else LazyColumn(
            Modifier.weight(1f).fillMaxWidth(),
            state,
            contentPadding = PaddingValues(16.dp, 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) { items(events.size) { index -> RemoteEventRow(events[index]) } }
        if (session.isRetrying) RetryNotice(viewModel)
        val sessionError = session.sessionError.value
        if (sessionError != null) Box(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
            ApiClient.Notice(
                sessionError,
                onRetry = { session.conversationControl("refresh") },
            )
        }
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
            AssistChip(
                onClick = { showFiles = true },
                label = { Text(mobileSession?.workspaceName ?: "Files") },
                enabled = controls.canSend && connectionStatus != "paused" && !session.isBusy,
            )
        }
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            Box(Modifier.weight(1f)) {
                ApiClient.InputField(
                    session.draft.value,
                    { session.draft.value = it },
                    placeholder = when {
                        connectionStatus == "stopped" && mobileSession?.isReady() == true -> "Send a new message to start another run"
                        controls.canSend && mobileSession?.isReady() == true -> "Ask the AI to work on this computer"
                        // Reached only when the session is missing or not ready, whatever the
                        // status. This keeps the busy and paused wording for ready sessions.
                        mobileSession?.isReady() != true -> "Waiting for authorized workspace"
                        connectionStatus == "paused" -> "The run is paused. Resume or stop it to send another message."
                        connectionStatus == "running" || connectionStatus == "waiting_approval" -> "The AI is busy. Wait for it to finish, or stop it, to send another message."
                        else -> "Your computer is disconnected"
                    },
                    maximumLines = 5,
                )
            }
            Box(Modifier.width(88.dp)) {
                // Send needs a non-blank draft on top of the run controls. A whitespace-only draft
                // leaves the button disabled.
                ApiClient.PrimaryButton("Send", { session.conversationControl("send") }, enabled = controls.canSend && mobileSession?.isReady() == true && session.draft.value.isNotBlank() && !session.isBusy && !session.isRetrying)
            }
        }
    }
    // The sheet is declared outside the Column so it overlays the whole screen instead of taking a
    // slot in the layout. Skipping the partial state opens it fully expanded.
    if (showFiles) ModalBottomSheet(
        onDismissRequest = { showFiles = false },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = RelayTheme.colors.sheetBackground,
    ) { FileBrowser(session) }
}
