/*
 * Wraps the remote-session HTTP endpoints and holds the agents screen, the privacy card, sheet and
 * image composables, plus small collection, bit and hashing helpers. Every request function except
 * listDevices starts from remoteRequest, which adds the controller headers when a credential is
 * passed. Each then runs the request through ApiClient.executeRequest and turns the JSONObject
 * reply into RemoteDevice, RemoteSessionInfo or RemoteEvent values, using defaults for missing
 * keys. AgentsScreen keeps its dialog and form state in remembered MutableState values and passes
 * them to the composables it calls, so each dialog shows exactly while its state is set.
 * messageFingerprint and titleFingerprint join length-prefixed fields and hash them with hashText,
 * so equal inputs always give equal 24-character hex strings.
 */
@file:JvmName("RemoteSessions")

package app.sollanix.remote

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import api.ApiClient
import app.chat3.Attachment
import app.chat3.SyncMessage
import app.chat3.RemoteCredential
import app.chat3.RemoteDevice
import app.chat3.RemoteEvent
import api.RemoteEventsPage
import app.chat3.RemoteSessionInfo
import app.chat.ComposeSupport.Companion.parseSessionInfo
import app.chat.ComposeSupport.Companion.toObjectList
import java.security.MessageDigest
import kotlin.math.abs
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import ui.ErrorBanner
import ui.SettingsCard
import ui.ToolbarIconButton
import ui.appColors
import ui.asColor
import ui.screenBackground
import app.chat2.ChatViewModel

/**
 * Subclasses supply select, which maps a list and a key string to a list; the base class holds no
 * state of its own.
 */
abstract class RemoteSessionsBase {
    abstract fun select(items: List<*>, key: String): List<*>
}

suspend fun sendSessionCommand(
    client: ApiClient,
    sessionId: String,
    command: JSONObject,
    credentials: RemoteCredential?,
): Any? {
    // Posts the command object as a JSON body to the session's commands path and returns
    // executeRequest's result unchanged to the caller.
    val builder = remoteRequest(client, "/api/remote/sessions/$sessionId/commands", credentials)
    builder.post(command.toString().toRequestBody("application/json".toMediaType()))
    return client.executeRequest(builder.build(), 0)
}

suspend fun listDevices(client: ApiClient): List<RemoteDevice> {
    // The cast throws ClassCastException if the reply is not a JSONObject, and a missing devices
    // array gives an empty list.
    val response = client.executeRequest(client.newRequest("/api/remote/devices").build()) as JSONObject
    val devices = response.optJSONArray("devices") ?: JSONArray()
    // Entries that are not objects are dropped by mapNotNull, and missing keys fall back to
    // defaults. For example, a device with only an id reads as name Computer, empty platform,
    // offline, lastSeenAt 0, zero sessions, protocol 1 and no pairing.
    return (0 until devices.length()).mapNotNull { devices.optJSONObject(it) }.map { device ->
        RemoteDevice(
            device.optString("id"),
            device.optString("name", "Computer"),
            device.optString("platform"),
            device.optBoolean("online"),
            device.optLong("lastSeenAt"),
            device.optInt("activeSessions"),
            device.optInt("protocol", 1),
            device.optBoolean("pairingAvailable"),
        )
    }
}

suspend fun pollSessionEvents(
    client: ApiClient,
    sessionId: String,
    after: Long,
    waitSeconds: Int,
    credentials: RemoteCredential?,
): RemoteEventsPage {
    // Asks for events after the cursor, with the server allowed to hold the request for up to
    // waitSeconds before replying.
    val request = remoteRequest(
        client,
        "/api/remote/sessions/$sessionId/events?after=$after&wait=$waitSeconds",
        credentials,
    ).build()
    val response = client.executeRequest(request, 0) as JSONObject
    // The reply must carry a session object, since getJSONObject throws without one, while the
    // events array may be absent.
    val session = parseSessionInfo(response.getJSONObject("session"))
    val eventsArray = response.optJSONArray("events")
    // A missing body becomes an empty JSONObject, so every RemoteEvent has a non-null body.
    val events = if (eventsArray != null) {
        (0 until eventsArray.length()).mapNotNull { eventsArray.optJSONObject(it) }.map { event ->
            RemoteEvent(
                event.optString("id"),
                event.optString("kind"),
                event.optLong("ord"),
                event.optLong("seq"),
                event.optLong("at"),
                event.optJSONObject("body") ?: JSONObject(),
            )
        }
    } else {
        emptyList()
    }
    // When the reply has no cursor, the page keeps after, so the next poll asks from the same
    // place; hasMore defaults to false.
    return RemoteEventsPage(session, events, response.optLong("cursor", after), response.optBoolean("hasMore"))
}

suspend fun deleteSession(client: ApiClient, sessionId: String, credentials: RemoteCredential?) {
    // Sends a DELETE to the session's path and discards the reply.
    val builder = remoteRequest(client, "/api/remote/sessions/".plus(sessionId), credentials)
    builder.delete()
    client.executeRequest(builder.build(), 0)
}

/** Builds a request and attaches the remote controller credentials when present. */
fun remoteRequest(client: ApiClient, path: String, credentials: RemoteCredential?): Request.Builder {
    val builder = client.newRequest(path)
    // Without a credential, the builder keeps only what newRequest set; with one, both the id
    // header and the token header are added.
    if (credentials != null) {
        builder.header("x-talknova-remote-controller", credentials.credentialId)
        builder.header("x-talknova-remote-token", credentials.token)
    }
    return builder
}

suspend fun listSessions(client: ApiClient, deviceId: String, credentials: RemoteCredential?): List<RemoteSessionInfo> {
    // The device id goes into the query string as given; entries that are not objects are skipped,
    // and each remaining one goes through parseSessionInfo.
    val request = remoteRequest(client, "/api/remote/sessions?device=$deviceId", credentials).build()
    val response = client.executeRequest(request) as JSONObject
    val sessions = response.optJSONArray("sessions") ?: JSONArray()
    return (0 until sessions.length()).mapNotNull { sessions.optJSONObject(it) }.map { parseSessionInfo(it) }
}

@Composable
fun AgentsScreen(vm: ChatViewModel, onBack: () -> Unit) {
    // Null while a new agent is being created; the Create button resets it to null before opening
    // the editor.
    val editingAgent = remember { mutableStateOf<JSONObject?>(null) }
    val editorOpen = remember { mutableStateOf(false) }
    val agentName = remember { mutableStateOf("") }
    val agentInstructions = remember { mutableStateOf("") }
    // Each of these two, when non-null, shows its confirmation dialog at the end of the screen,
    // and dismissing that dialog sets it back to null.
    val agentToArchive = remember { mutableStateOf<JSONObject?>(null) }
    val agentToDelete = remember { mutableStateOf<JSONObject?>(null) }
    val query = remember { mutableStateOf("") }
    val message = remember { mutableStateOf("") }
    // The pending approval whose Approve asks for confirmation (ApprovalDialog).
    val approvalToConfirm = remember { mutableStateOf<JSONObject?>(null) }
    val agents = vm.agents
    // Refreshes when the screen enters composition, then every 30 s while it stays.
    LaunchedEffect(Unit) { app.chat4.SessionPoller(agents).run() }

    // The open agent is the entry in the snapshot's agents array whose id equals selectedAgentId.
    // If none matches, agent is null and the list view shows; the cast throws if the snapshot is
    // not a JSONObject.
    val agent = (agents.snapshot.value as JSONObject).optJSONArray("agents").toObjectList()
        .firstOrNull { it.optString("id") == agents.selectedAgentId.value }

    Column(modifier = screenBackground(Modifier.fillMaxSize()).windowInsetsPadding(WindowInsets.safeDrawing)) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With an agent open, Back clears the selection and stays on this screen; only from
            // the list view does it leave through onBack.
            ToolbarIconButton(
                Icons.AutoMirrored.Filled.ArrowBack,
                if (agent == null) "Back to chat" else "All agents",
                { if (agent != null) agents.selectAgent(null) else onBack() },
            )
            Text(
                agent?.optString("name") ?: "Agents",
                modifier = Modifier.weight(1f),
                color = appColors().textPrimary.asColor,
                style = MaterialTheme.typography.headlineSmall,
            )
            // Refresh polls (DispatchAction 9); with an agent open it first closes the open run (ChatAction 2).
            ToolbarIconButton(Icons.Filled.Refresh, "Refresh agents", {
                app.chat3.ChatAction(agent, app.ui.actions.DispatchAction(0, agents, app.chat3.ChatSession::class.java, "poll", "poll()V", 0, 9), agents, 2).invoke()
            })
            // Clears both fields before opening the editor, so a new agent never starts with text
            // left over from an earlier edit.
            ToolbarIconButton(Icons.Filled.Add, "Create agent", {
                editingAgent.value = null
                agentName.value = ""
                agentInstructions.value = ""
                editorOpen.value = true
            })
        }
        (agents.errorMessage.value as String?)?.let { message ->
            ErrorBanner(message, Modifier.padding(12.dp))
        }
        Text(
            "Shared account agents. Local files, credentials and tool permissions stay on their original devices.",
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
            color = appColors().textSecondary.asColor,
            style = MaterialTheme.typography.bodySmall,
        )
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The search field shows only in the list view. With an agent open, a Delete button
            // takes its place and sets agentToDelete, which opens the delete dialog.
            if (agent == null) {
                item {
                    OutlinedTextField(
                        value = query.value,
                        onValueChange = { query.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true,
                        label = { Text("Search agents") },
                    )
                }
            } else {
                item {
                    Row {
                        TextButton(onClick = { agentToDelete.value = agent }) { Text("Delete") }
                    }
                }
            }
            // A case-insensitive substring match on name, so an empty query keeps every agent. The
            // query stays remembered while an agent is open, and the list comes back filtered the
            // same way.
            val visibleAgents = (agents.snapshot.value as JSONObject).optJSONArray("agents").toObjectList()
                .filter { it.optString("name").contains(query.value, ignoreCase = true) }
            // The agent cards (or the open agent's detail with Edit, switch and Archive, and its
            // message field), pending approvals, runs, the open run's events and the connections.
            app.chat4.RunsScreenContent(
                agent, agents, editingAgent as J.c0_2<*>, editorOpen as J.c0_2<*>, agentName as J.c0_2<*>,
                agentInstructions as J.c0_2<*>, agentToArchive as J.c0_2<*>, message as J.c0_2<*>, approvalToConfirm as J.c0_2<*>, visibleAgents,
            ).invoke(this)
        }
    }

    // Both fields edit the remembered strings directly. A plain dismiss only closes the dialog and
    // keeps the text until Create clears it.
    if (editorOpen.value) {
        AlertDialog(
            onDismissRequest = { editorOpen.value = false },
            // Save (ModelSearchButton) is enabled only with both fields filled and nothing busy.
            confirmButton = {
                app.chat4.ModelSearchButton(agents, editingAgent as J.c0_2<*>, agentName as J.c0_2<*>, agentInstructions as J.c0_2<*>, editorOpen as J.c0_2<*>)
                    .invoke(currentComposer, 0)
            },
            dismissButton = { app.chat4.DialogContent(editorOpen as J.c0_2<*>, 0).invoke(currentComposer, 0) },
            title = { app.chat4.DialogContent(editingAgent as J.c0_2<*>, 1).invoke(currentComposer, 0) },
            text = {
                Column {
                    OutlinedTextField(
                        value = agentName.value,
                        onValueChange = { agentName.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true,
                        label = { Text("Name") },
                    )
                    // Unlike Name, this field is not single-line, so instructions can span several
                    // lines.
                    OutlinedTextField(
                        value = agentInstructions.value,
                        onValueChange = { agentInstructions.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Instructions") },
                    )
                }
            },
        )
    }
    // The title reads the captured archived object, so it stays stable for as long as
    // agentToArchive holds that agent.
    agentToArchive.value?.let { archived ->
        AlertDialog(
            onDismissRequest = { agentToArchive.value = null },
            confirmButton = { app.chat4.FormContent(agents, archived, agentToArchive as J.c0_2<*>, 0).invoke(currentComposer, 0) },
            dismissButton = { app.chat4.DialogContent(agentToArchive as J.c0_2<*>, 2).invoke(currentComposer, 0) },
            title = { Text("Archive ${archived.optString("name")}?") },
            text = { Text("Archived agents are hidden from the list on all devices.") },
        )
    }
    agentToDelete.value?.let { deleted ->
        AlertDialog(
            onDismissRequest = { agentToDelete.value = null },
            confirmButton = { app.chat4.FormContent(agents, deleted, agentToDelete as J.c0_2<*>, 1).invoke(currentComposer, 0) },
            dismissButton = { app.chat4.DialogContent(agentToDelete as J.c0_2<*>, 3).invoke(currentComposer, 0) },
            title = { app.chat4.ToolRequestLambda(deleted, 0).invoke(currentComposer, 0) },
            text = { Text("${deleted.optString("name")} will be removed from this account.") },
        )
    }
    // The decision callback sends true only when the dialog reports allow_once, and every other
    // decision string is sent as false. The trailing lambda clears the state so the dialog closes.
    approvalToConfirm.value?.let { approval ->
        app.chat.ComposeSupport.ApprovalDialog(approval, approval.optString("id"), { id, decision -> agents.sendDecision(id, decision == "allow_once") }) {
            approvalToConfirm.value = null
        }
    }
}

fun setFlag(state: MutableState<Boolean>, value: Boolean) {
    // Writing through MutableState makes every composable that reads this state recompose.
    state.value = value
}

@Composable
fun RenderSheetContent(
    controller: p.o_2,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    content: (Any?) -> Unit,
) {
    // Renders nothing unless the controller's current value is a p.m_2.
    val sheet = controller.a.value
    if (sheet !is p.m_2) return
    // Remembered per sheet value, so a new value builds a fresh layout state while the same value
    // keeps it across recompositions.
    val layoutState = remember(sheet) { p.h_2(f2.k_2.G(sheet.a_3)) }
    p.q_2.c(layoutState, onDismiss, modifier, content)
}

@Composable
fun OverlaySheet(
    sheetState: p.o_2,
    onDismiss: () -> Unit,
    sheetContent: (Any?) -> Unit,
    modifier: Modifier = Modifier,
    blockTouches: Boolean = true,
    scrim: @Composable () -> Unit,
) {
    // Optionally swallow taps so they don't reach the content below the sheet.
    val overlayModifier = if (blockTouches) {
        modifier.pointerInput(p.g_2.a) { detectTapGestures { } }
    } else {
        modifier
    }
    // The scrim is composed first, so the sheet draws over it, aligned to the bottom center.
    // propagateMinConstraints gives both children the Box's minimum size.
    Box(
        modifier = overlayModifier,
        contentAlignment = Alignment.BottomCenter,
        propagateMinConstraints = true,
    ) {
        scrim()
        RenderSheetContent(sheetState, onDismiss, content = sheetContent)
    }
}

@Composable
fun PainterImage(
    painter: BitmapPainter,
    contentDescription: String?,
    modifier: Modifier,
    alignment: Alignment,
    contentScale: ContentScale,
    alpha: Float,
    colorFilter: ColorFilter?,
) {
    // Without a description the image gets no semantics node, so accessibility services skip it.
    val semantics = if (contentDescription != null) {
        Modifier.semantics {
            this.contentDescription = contentDescription
            role = Role.Image
        }
    } else {
        Modifier
    }
    // The Layout has no children and takes its minimum constraints as its size. The paint
    // modifier, which by default sizes to the painter's intrinsic size, sets those constraints,
    // and the image is clipped to the resulting bounds.
    Layout(
        modifier = modifier.then(semantics).clipToBounds().paint(
            painter,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
        ),
        measurePolicy = { _, constraints -> layout(constraints.minWidth, constraints.minHeight) {} },
    )
}

@Composable
@JvmOverloads
fun BitmapImage(
    bitmap: ImageBitmap,
    contentDescription: String?,
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // Remembered per bitmap object, so a new bitmap rebuilds the painter. It covers the whole
    // bitmap from IntOffset.Zero with low filter quality and is drawn centered, fully opaque and
    // without a color filter.
    val painter = remember(bitmap) {
        BitmapPainter(bitmap, IntOffset.Zero, IntSize(bitmap.width, bitmap.height), FilterQuality.Low)
    }
    PainterImage(painter, contentDescription, modifier, Alignment.Center, contentScale, 1.0f, null)
}

@Composable
fun PrivacyNotice(showNotice: Boolean = true) {
    val uriHandler = LocalUriHandler.current
    val linkError = remember { mutableStateOf<String?>(null) }
    Column(modifier = Modifier.padding(vertical = 12.dp)) {
        // When showNotice is false, only the link buttons and any link error appear.
        if (showNotice) {
            Text(
                "Quillbox uses AI. Covered requests and responses are kept in default-on 72-hour support logs that authorized administrators can read for support, debugging, safety and security. There is no diagnostics opt-out switch. Your chats are also saved to your account and synced across your devices; this cannot be turned off, and you can delete chats at any time. Do not submit secrets.",
                color = appColors().textMuted.asColor,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        TextButton(onClick = { openLink(uriHandler, linkError, "https://quillbox.example/privacy") }) {
            Text("Privacy policy")
        }
        TextButton(onClick = { openLink(uriHandler, linkError, "https://quillbox.example/terms") }) {
            Text("Terms of use")
        }
        TextButton(onClick = { openLink(uriHandler, linkError, "https://quillbox.example/support-logs") }) {
            Text("Support logs")
        }
        TextButton(onClick = { openLink(uriHandler, linkError, "mailto:privacy@quillbox.example") }) {
            Text("Contact us")
        }
        // Shown as selectable text so the user can copy the fallback details.
        linkError.value?.let { message ->
            SelectionContainer {
                Text(message, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

fun openLink(uriHandler: UriHandler, linkError: MutableState<String?>, url: String) {
    // runCatching catches any throwable from openUri, such as the platform error raised when no
    // app handles the link. A later success does not clear an earlier message.
    val result = runCatching { uriHandler.openUri(url) }
    if (result.exceptionOrNull() != null) {
        linkError.value =
            "No app could open this link. Visit https://quillbox.example/privacy in your browser, or email privacy@quillbox.example."
    }
}

@Composable
fun PrivacySection(vm: ChatViewModel) {
    // Same card as PrivacyCard's default, but with the notice text shown.
    PrivacyCard(vm, true)
}

@Composable
fun PrivacyCard(vm: ChatViewModel, showNotice: Boolean = false) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val idCopied = remember { mutableStateOf(false) }
    val userId = vm.session.currentAccount()?.id
    // Restarts when the account id or the lifecycle changes. The account is refreshed each time
    // the screen reaches RESUMED, and the block is cancelled whenever the screen drops below that
    // state.
    LaunchedEffect(userId, lifecycle) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) { vm.refreshAccount() }
    }
    SettingsCard(Modifier.fillMaxWidth().padding(top = 12.dp)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text("Privacy", style = MaterialTheme.typography.titleMedium)
            // Copying is offered only when an account is known. After the first tap the label
            // stays on the copied text for as long as the card stays composed.
            if (userId != null) {
                TextButton(onClick = {
                    context.getSystemService(ClipboardManager::class.java)
                        ?.setPrimaryClip(ClipData.newPlainText("Account ID", userId))
                    idCopied.value = true
                }) { Text(if (idCopied.value) "Account ID copied" else "Copy account ID") }
            }
            PrivacyNotice(showNotice)
        }
    }
}

@Composable
fun SlotContent(
    itemProvider: LazyLayoutItemProvider,
    saveableStateHolder: Any,
    index: Int,
    key: Any,
) {
    (saveableStateHolder as SaveableStateHolder).SaveableStateProvider(key) {
        itemProvider.Item(index, key)
    }
}

fun rangeEquals(array: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
    // The length check comes first. For example, offset 2 and length 3 against a three-element
    // list compares array[2], array[3] and array[4] with other[0..2] using equals; the caller
    // keeps offset plus length within the array.
    if (length != other.size) return false
    for (i in 0 until length) {
        if (array[offset + i] != other[i]) return false
    }
    return true
}

fun rangeToString(array: Array<Any?>, offset: Int, length: Int, self: Collection<*>): String {
    // The capacity is only a starting guess of about three characters per element plus the
    // brackets; the builder grows as needed.
    val builder = StringBuilder(length * 3 + 2)
    builder.append("[")
    for (i in 0 until length) {
        if (i > 0) builder.append(", ")
        val element = array[offset + i]
        // A collection that contains itself prints a marker here instead of calling its own
        // toString, which would recurse without end.
        if (element === self) {
            builder.append("(this Collection)")
        } else {
            builder.append(element)
        }
    }
    return builder.append("]").toString()
}

/** Swaps the bit groups selected by [mask] with the ones [shift] places above them. */
fun swapBits(value: Int, mask: Int, shift: Int): Int {
    // delta has a 1 at each masked position whose bit differs from the bit shift places above it,
    // and flipping both positions swaps them. For example, value 1, mask 1, shift 1 gives delta 1
    // and a result of 1 xor 3 = 2. The masked groups must not overlap the groups shifted above
    // them.
    val delta = mask and ((value ushr shift) xor value)
    return value xor (delta xor (delta shl shift))
}

/** True when the nodes are spread out more horizontally than vertically. */
fun isHorizontallyStacked(nodes: ArrayList<A0.o_2>): Boolean {
    // Fewer than two nodes count as horizontal.
    if (nodes.size < 2) return true
    // Sums the absolute x and y gaps between neighbours in list order. For example, (0,0), (10,2)
    // and (20,1) give deltas (10,2) and (10,1), a total of (20,3), and the result is true; equal
    // totals give false.
    val deltas = nodes.zipWithNext { previous, current ->
        Offset(
            abs(previous.e().b().x - current.e().b().x),
            abs(previous.e().b().y - current.e().b().y),
        )
    }
    val total = if (deltas.size == 1) deltas.first() else deltas.reduce { sum, delta -> sum + delta }
    return total.y < total.x
}

fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    // Bounds are checked before order. So fromIndex -1 throws IndexOutOfBoundsException even when
    // it is below toIndex, while fromIndex 3 with toIndex 2 inside the size throws
    // IllegalArgumentException. Equal indexes form an allowed empty range.
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

fun sameValue(first: Int, second: Int): Boolean = first == second

@Composable
fun rememberDragState(): q.m_2 {
    val density = LocalDensity.current
    // The decay is rebuilt only when the density factor changes. The returned state is rebuilt
    // only when that decay changes, so it survives recompositions at a fixed density.
    val decay = remember(density.density) { n.y_2(A.F_2(density)) }
    return remember(decay) { q.m_2(decay) }
}

fun parseAttachment(json: JSONObject): Attachment {
    val path = json.optString("path")
    val text = json.optString("text")
    return Attachment(
        json.optString("kind"),
        json.optString("name"),
        json.optString("mime"),
        if (path.isBlank() || path == "null") null else path,
        if (text.isBlank() || text == "null") null else text,
    )
}

/** Hex of the first 12 bytes of the SHA-256 digest of [text]. */
fun hashText(text: String): String {
    val digest = MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
    // Java's formatter writes each byte, negative ones included, as two lowercase hex digits, so
    // 12 bytes always give 24 characters.
    return digest.take(12).joinToString("") { "%02x".format(it) }
}

/**
 * The initializer runs without locking, so the first read must come from a single thread.
 * synchronizedLazy locks and runs its initializer at most once across threads.
 */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

fun <T> synchronizedLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

fun messageFingerprint(message: SyncMessage): String {
    val builder = StringBuilder()
    // Length prefixes keep field boundaries fixed. For example, uid ab with role c gives 2:ab1:c,
    // while uid a with role bc gives 1:a2:bc. Null model fields hash the same as empty ones.
    builder.append(lengthPrefixed(message.uid))
    builder.append(lengthPrefixed(message.role))
    builder.append(lengthPrefixed(message.createdAt.toString()))
    builder.append(lengthPrefixed(message.model ?: ""))
    builder.append(lengthPrefixed(message.requestedModelId ?: ""))
    builder.append(lengthPrefixed(message.routeExplanation ?: ""))
    // Any status other than error or streaming folds to complete, so switching between two other
    // statuses leaves the fingerprint unchanged.
    val status = when (message.status) {
        "error" -> "error"
        "streaming" -> "streaming"
        else -> "complete"
    }
    builder.append(lengthPrefixed(status))
    builder.append(lengthPrefixed(message.content))
    for (attachment in message.attachments) {
        // Attachments are hashed in list order behind a bar each, so reordering them changes the
        // fingerprint.
        builder.append('|')
        // The image test runs first, so an image MIME type counts as image even if isAudio would
        // also hold.
        builder.append(
            lengthPrefixed(
                if (attachment.mime.startsWith("image/")) "image" else if (attachment.isAudio()) "audio" else "file",
            ),
        )
        builder.append(lengthPrefixed(attachment.name))
        builder.append(lengthPrefixed(attachment.mime))
        var text = attachment.text ?: ""
        // Image payloads and texts above 128 KiB are left out of the fingerprint.
        if (attachment.mime.startsWith("image/") || text.toByteArray(Charsets.UTF_8).size > 131072) {
            text = ""
        }
        builder.append(lengthPrefixed(text))
    }
    return hashText(builder.toString())
}

/**
 * Uses the same scheme over title, preview and updatedAt, so a null preview and an empty one give
 * the same fingerprint.
 */
fun titleFingerprint(title: String, preview: String?, updatedAt: Long): String =
    hashText(lengthPrefixed(title) + lengthPrefixed(preview ?: "") + lengthPrefixed(updatedAt.toString()))

/**
 * The prefix is the UTF-16 char count, not the byte count; for example, héllo gives 5:héllo.
 */
fun lengthPrefixed(value: String): String = "${value.length}:$value"
