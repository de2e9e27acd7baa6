/*
 * Builds the chat screen in Compose from ChatViewModel state and talks to the service for chat
 * streams, images and videos. The composables read the view model's values (messages, draft,
 * pending files, search text, selected model) on each composition and route taps to small action
 * objects such as DispatchAction, ActionTask, ChatActions and ChatScreenHandler, each picked by a
 * kind number. Markdown is drawn in two passes: MarkdownContent splits text into blocks line by
 * line, and spans breaks each block's inline marks into MdSpan runs. parseStreamChunk maps one
 * event-stream line to StreamEvents, and the request functions send JSON through ApiClient and map
 * replies to result types.
 */
package app.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.chat.ChatSupport
import app.chat4.FileLoader
import app.chat4.ModelListBuilder
import androidx.compose.foundation.Image
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.ImageBitmap
import java.io.File
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import api.ApiClient
import app.chat2.ChatActions
import app.chat2.ChatScreenHandler
import app.chat2.ChatViewModel
import app.chat3.Attachment
import app.chat3.ChatMessage
import app.chat3.ConversationInfo
import app.chat3.Finished
import app.chat3.GeneratedImageResult
import app.chat3.ReasoningPart
import app.chat3.RetryStatus
import app.chat3.Routing
import app.chat3.RunFailure
import app.chat3.StreamComplete
import app.chat3.StreamDone
import app.chat3.StreamEvent
import app.chat3.TextPart
import app.chat3.ToolCallSignal
import app.chat3.UsagePart
import app.chat3.VideoCatalog
import app.chat3.VideoJob
import app.chat3.VideoModel
import app.chat3.VideoUsage
import app.chat2.ActionTask
import app.chat4.ChatActionContent
import app.chat4.CodeBlock
import app.chat4.Heading
import app.chat4.ListItem
import app.chat4.ModelPickerContent
import app.chat4.ModelPickerSheet
import app.chat4.OptionsMenuContent
import app.chat4.StartupVideoLoader
import app.ui.actions.DispatchAction
import androidx.compose.ui.platform.LocalClipboardManager
import app.chat4.ChatInputSlots
import app.chat4.DialogComposables
import app.chat4.DialogContent
import app.chat4.VideoContentFactory
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import app.chat4.ConditionalListScroller
import app.chat4.FlagListScroller
import app.chat4.ItemsAvailabilityCheck
import app.chat4.MdSpan
import app.chat4.PulseKeyframes
import app.chat4.TitleContent
import app.chat4.ToggleContent
import app.chat4.ToggleStateCoroutine
import app.chat4.sessionCollector
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.chat3.MediaHandler
import app.chat4.TextLabel
import app.update.UpdateFeedDispatch
import androidx.compose.foundation.text.KeyboardActions
import java.util.Base64
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * The chat shell's composables (top bar, drawer, message list, input bar, markdown) and the
 * service calls that have no other home: the chat stream's chunk parser and the image and video
 * requests (paths as the service stand-in lists them). Java callers use the compiled forms
 * `(…, composer, changed)`.
 */
object ApiHelpers {

    // ---- lists ----

    /** A list holding just the one element (listOf(element)). */
    @JvmStatic
    fun <T> singleList(element: T): List<T> = java.util.Collections.singletonList(element)

    // ---- the chat screen ----

    /** A sub-screen's toolbar: "Back" returns to where it came from. */
    @JvmStatic
    fun renderToolbar(vm: ChatViewModel, onBack: Function0<*>, composer: J.p_2, changed: Int) {
        Row {
            IconButton(onClick = { onBack.invoke() }) { Icon(ImageVector("ArrowBack"), contentDescription = "Back") }
        }
    }

    /**
     * The chat screen's top bar: the "Open menu" button (only while the drawer is not shown beside
     * the screen), the model button that opens the model picker sheet, "New chat" and the update chip.
     */
    @JvmStatic
    fun TopBar(vm: ChatViewModel, sidebarOpen: Boolean, onMenu: Function0<*>, composer: J.p_2, changed: Int) {
        Row {
            if (!sidebarOpen) {
                IconButton(onClick = { onMenu.invoke() }) { Icon(ImageVector("Menu"), contentDescription = "Open menu") }
            }
            // The model button (its label is ModelPickerContent 0) opens the picker sheet.
            val picking = remember { mutableStateOf(false) }
            // The label is ModelPickerContent kind 0 for the selected model, which may be null; a
            // tap only sets picking, and the sheet below follows from that.
            TextButton(onClick = { picking.value = true }) { ModelPickerContent(0, vm.findSelectedModel()).invoke(s.c0_2.INSTANCE, currentComposer(), 0) }
            // New chat calls vm.resetChat through a DispatchAction given that method's name and
            // signature; nothing here clears state itself.
            IconButton(onClick = { DispatchAction(0, vm, ChatViewModel::class.java, "resetChat", "resetChat()V", 0, 15).invoke() }) { Icon(ImageVector("Add"), contentDescription = "New chat") }
            app.ui2.UpdateBanner(vm)
            // The sheet is composed only while picking is true; both the close lambda handed to
            // ModelPickerSheet and onDismissRequest set it false, which drops the sheet on the
            // next recomposition.
            if (picking.value) {
                // query is remembered inside this branch, so it leaves the composition when the
                // sheet closes and the search text starts empty each time the sheet opens.
                val query = remember { mutableStateOf("") } as J.c0_2<Any?>
                val close: () -> Any? = { picking.value = false; Unit }
                ModalBottomSheet(onDismissRequest = { picking.value = false }) {
                    ModelPickerSheet(vm, close, vm.getModels(), query).invoke(s.t_2.INSTANCE, currentComposer(), 0)
                }
            }
        }
    }

    /**
     * The drawer: "New chat", the chat search field, the saved chats (VideoContentFactory's list
     * content; opening one closes the drawer), then the links to the other screens. Every action
     * closes the drawer. A chat's menu picks the chat to rename or delete; its dialog shows here.
     */
    @JvmStatic
    fun Sidebar(
        vm: ChatViewModel,
        openAgents: Function0<*>,
        openImagine: Function0<*>,
        openRemote: Function0<*>,
        openSettings: Function0<*>,
        close: Function0<*>,
        composer: J.p_2,
        changed: Int,
    ) {
        Column {
            TextButton(onClick = { ActionTask(vm, 9, close).invoke() }) { Text("New chat") }
            // The chat list's refresh: a forced sync (DispatchAction 12, vm::refreshChats).
            IconButton(onClick = { DispatchAction(vm).invoke() }) { Icon(ImageVector("Refresh"), contentDescription = "Refresh chats") }
            // Each keystroke writes searchQuery before calling refreshSearchResults, so the
            // refresh reads the new text; the field shows whatever searchQuery holds and fails its
            // cast if that is not a String.
            OutlinedTextField(
                value = vm.searchQuery.value as String,
                onValueChange = {
                    vm.searchQuery.value = it
                    vm.refreshSearchResults()
                },
                placeholder = { Text("Search chats") },
                singleLine = true,
            )
            // collectAsState recomposes the drawer whenever stateView emits; the state object
            // itself, not its current value, goes to VideoContentFactory.
            val syncState = vm.syncManager.stateView.collectAsState() as J.c0_2<Any?>
            // These three slots are shared by the list content and chatDialogs: menuTarget holds a
            // String or null, and renameTarget and deleteTarget hold the chat picked for each
            // action, null meaning no dialog.
            val menuTarget = remember { mutableStateOf<String?>(null) } as J.c0_2<Any?>
            val renameTarget = remember { mutableStateOf<Any?>(null) } as J.c0_2<Any?>
            val deleteTarget = remember { mutableStateOf<Any?>(null) } as J.c0_2<Any?>
            val listContent = VideoContentFactory(vm, syncState, close, menuTarget, renameTarget, deleteTarget)
            // The factory is rebuilt on each composition with the current state holders and then
            // applied to the LazyColumn's scope to add the rows.
            LazyColumn(modifier = Modifier) { listContent.invoke(this) }
            chatDialogs(vm, renameTarget, deleteTarget)
            HorizontalDivider()
            // Each link pairs its screen callback with close in a SequentialAction, kinds 0 to 3
            // in link order; relayScreen gets 0 as its changed flags rather than this call's.
            relayScreen(
                vm,
                app.chat4.SequentialAction(openAgents, close, 0),
                app.chat4.SequentialAction(openImagine, close, 1),
                app.chat4.SequentialAction(openRemote, close, 2),
                app.chat4.SequentialAction(openSettings, close, 3),
                composer,
                0,
            )
        }
    }

    /**
     * The rename dialog (the title field; "Rename" saves it) while renameTarget holds a chat, and
     * the delete confirmation ("Delete" deletes it on every device) while deleteTarget holds one.
     * "Cancel" (DialogContent 4 and 6) or dismissing clears the target.
     */
    private fun chatDialogs(vm: ChatViewModel, renameTarget: J.c0_2<Any?>, deleteTarget: J.c0_2<Any?>) {
        // as? turns any value other than a ConversationInfo, null included, into no dialog.
        val renaming = renameTarget.value as? ConversationInfo
        if (renaming != null) {
            // Keyed on renaming: choosing a different chat resets the field to that chat's title,
            // while recompositions for the same chat keep what was typed.
            val title = remember(renaming) { mutableStateOf(renaming.title) } as J.c0_2<Any?>
            AlertDialog(
                onDismissRequest = { app.chat4.SetStateAction(renameTarget, 1).invoke() },
                confirmButton = { app.chat4.SyncPanelContent(vm, renaming, title, renameTarget, 0).invoke(currentComposer(), 0) },
                dismissButton = { DialogContent(renameTarget, 4).invoke(currentComposer(), 0) },
                title = { DialogComposables.DialogSlot05.invoke(currentComposer(), 0) },
                text = { DialogContent(title, 5).invoke(currentComposer(), 0) },
            )
        }
        // The two checks are independent, so if both targets hold a chat at once both dialogs are
        // composed.
        val deleting = deleteTarget.value as? ConversationInfo
        if (deleting != null) {
            val delete = app.chat3.ChatAction(vm, deleting, deleteTarget, 3)
            AlertDialog(
                onDismissRequest = { app.chat4.SetStateAction(deleteTarget, 2).invoke() },
                confirmButton = { TextButton(onClick = { delete.invoke() }) { DialogComposables.DialogSlot06.invoke(s.c0_2.INSTANCE, currentComposer(), 0) } },
                dismissButton = { DialogContent(deleteTarget, 6).invoke(currentComposer(), 0) },
                title = { DialogComposables.DialogSlot08.invoke(currentComposer(), 0) },
                text = { ChatActionContent(deleting, 1).invoke(currentComposer(), 0) },
            )
        }
    }

    /** The drawer's links to the other screens: Agents, Imagine, Remote access, Settings. */
    @JvmStatic
    fun relayScreen(
        vm: ChatViewModel,
        openAgents: Function0<*>,
        openImagine: Function0<*>,
        openRemote: Function0<*>,
        openSettings: Function0<*>,
        composer: J.p_2,
        changed: Int,
    ) {
        Column {
            TextButton(onClick = { openAgents.invoke() }) { Text("Agents") }
            TextButton(onClick = { openImagine.invoke() }) { Text("Imagine") }
            TextButton(onClick = { openRemote.invoke() }) { Text("Remote access") }
            TextButton(onClick = { openSettings.invoke() }) { Text("Settings") }
        }
    }

    /**
     * The open chat's messages, oldest first: the reasoning, a user message as it was typed
     * (TitleContent 1), a failed reply's note (TitleContent 0), any other as markdown
     * (ToggleContent), its attachments, route note and whether it was cut off, and its actions. The
     * reply being streamed follows them: the view model's live reasoning, its text as it comes
     * (typing dots until then) and route. The list starts at its last message
     * (ItemsAvailabilityCheck) and, while pinned, follows new messages (FlagListScroller) and the
     * running reply (ConditionalListScroller); scrolling by hand pins it only at the bottom
     * (ToggleStateCoroutine); a tap clears the focus (sessionCollector).
     */
    @JvmStatic
    fun renderList(vm: ChatViewModel, composer: J.p_2, changed: Int) {
        // Anything in threadMessages that is not a List, or null, shows as an empty chat; the
        // elements' type is not checked by this cast.
        @Suppress("UNCHECKED_CAST")
        val messages = (vm.threadMessages.value as? List<ChatMessage>).orEmpty()
        val live = vm.getResponseText()
        val liveReasoning = vm.getReasoningText()
        val clipboard = LocalClipboardManager.current
        // ChatActions kind 1 yields the busy flag, which must be a Boolean or the cast throws;
        // idle gates the Edit and Regenerate buttons.
        val busy = ChatActions(vm, 1).invoke() as Boolean
        val idle = !busy
        val lastUser = messages.lastOrNull { it.role == "user" }
        // && binds tighter than ||: running is true when busy with the user's message last, or
        // when any live text or reasoning exists. Busy with an assistant message last and both
        // live strings empty gives false, so no live row is added.
        val running = busy && messages.lastOrNull()?.role == "user" || live.isNotEmpty() || liveReasoning.isNotEmpty()
        // rows gets the live text as one extra element while running, so its size equals the
        // LazyColumn's item count, which adds the live item under the same condition.
        val rows: List<Any?> = if (running) messages + live else messages
        val listState = rememberLazyListState() as t.w_2
        // pinned starts true and survives recomposition; the scrollers below read it and
        // ToggleStateCoroutine writes it.
        val pinned = remember { mutableStateOf(true) }
        val shownLast = remember { mutableStateOf(false) }
        // Opening a different chat resets shownLast, so the effect below makes its first jump
        // again for that chat's messages.
        LaunchedEffect(vm.getOpenThreadId()) { shownLast.value = false }
        // Restarts whenever the row count changes or shownLast flips: while shownLast is false
        // ItemsAvailabilityCheck gets rows, the list state and shownLast; afterwards
        // FlagListScroller gets pinned in its place.
        LaunchedEffect(rows.size, shownLast.value) {
            if (!shownLast.value) ItemsAvailabilityCheck(rows, listState, shownLast).run() else FlagListScroller(rows, listState, pinned).run()
        }
        // Keyed on the live strings, this restarts on every streamed chunk of text or reasoning,
        // cancelling the previous run.
        LaunchedEffect(live, liveReasoning) { ConditionalListScroller(rows, vm, listState, pinned).run() }
        // Keyed on isScrollInProgress, the block runs once when a scroll starts and again when it
        // stops.
        LaunchedEffect(listState.isScrollInProgress, block = ToggleStateCoroutine(listState, pinned as J.c0_2<Any?>, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        val focusManager = LocalFocusManager.current
        // The Unit key means recomposition does not restart the handler, so it keeps the
        // focusManager captured when it started.
        LazyColumn(modifier = Modifier.pointerInput(Unit) { sessionCollector(focusManager) }, state = listState) {
            items(messages) { message ->
                Column {
                    if (message.reasoning.isNotEmpty()) Text("Reasoning: ${message.reasoning}")
                    // The role check comes first, so a user message whose status is error still
                    // shows as typed, not as a failure note.
                    when {
                        message.role == "user" -> TitleContent(message, 1).invoke(currentComposer(), 0)
                        message.status == "error" -> TitleContent(message, 0).invoke(currentComposer(), 0)
                        else -> ToggleContent(message.content, false).invoke(currentComposer(), 0)
                    }
                    for (attachment in attachmentsOf(message)) messageAttachment(vm, message, attachment)
                    message.routeExplanation?.let { TextLabel(it, 2).invoke(currentComposer(), 0) }
                    if (message.status == "partial") TextLabel("This reply was cut off.", 2).invoke(currentComposer(), 0)
                    // Copy (ActionTask 8); on the last prompt Edit (DispatchAction 13), on a last
                    // reply Regenerate (DispatchAction 10), while nothing runs.
                    Row {
                        TextButton(onClick = { ActionTask(clipboard, 8, message).invoke() }) { TextLabel("Copy", 4).invoke(currentComposer(), 0) }
                        // === compares identity, so Edit appears only on the exact object lastUser
                        // found, even if another message holds equal data.
                        if (idle && message === lastUser) {
                            TextButton(onClick = { DispatchAction(0, vm, ChatViewModel::class.java, "editLastPrompt", "editLastPrompt()V", 0, 13).invoke() }) { TextLabel("Edit", 4).invoke(currentComposer(), 0) }
                        }
                        // messages.last() always has an element here, since this row is one of
                        // messages; Regenerate needs the final message itself to be the
                        // assistant's.
                        if (idle && message.role == "assistant" && message === messages.last()) {
                            TextButton(onClick = { DispatchAction(0, vm, ChatViewModel::class.java, "regenerate", "regenerate()V", 0, 10).invoke() }) { TextLabel("Regenerate", 4).invoke(currentComposer(), 0) }
                        }
                    }
                }
            }
            if (running) item {
                Column {
                    if (liveReasoning.isNotEmpty()) Text("Reasoning: $liveReasoning")
                    // Until the first text arrives the dots show, even when reasoning has already
                    // started above them.
                    if (live.isEmpty()) typingDots() else ToggleContent(live, true).invoke(currentComposer(), 0)
                    (vm.route.value as? app.chat3.NovaRoute)?.explanation?.let { TextLabel(it, 2).invoke(currentComposer(), 0) }
                }
            }
        }
    }

    /** The three typing dots, each pulsing by its own keyframes (PulseKeyframes), drawn as they start. */
    private fun typingDots() = Row {
        for (i in 0 until 3) {
            // remember(i) builds each dot's N_2 once and lets PulseKeyframes(i) fill it, so the
            // keyframes are not rebuilt on recomposition.
            val pulse = remember(i) { app.sync.N_2().also { PulseKeyframes(i).invoke(it) } }
            // The alpha is the first value in the keyframes map, cast to Float; an empty map would
            // make first() throw.
            Text("\u2022", modifier = Modifier.alpha(pulse.keyframes.values.first() as Float))
        }
    }

    private fun currentComposer(): J.p_2 = J.p_2.current

    /**
     * A non-List attachments value gives no attachments, and elements of any other type are
     * dropped.
     */
    private fun attachmentsOf(message: ChatMessage): List<Attachment> =
        (message.attachments as? List<*>)?.filterIsInstance<Attachment>().orEmpty()

    /**
     * An attachment in a message: a video through ChatSupport.attachmentPreview; any other by its
     * kind and name, a picture with its save button (ActionTask 13 names the new document, which
     * gets a copy of the file through ModelListBuilder 1, and says how that went) and a sound with
     * its play/stop button (ActionTask 12).
     */
    private fun messageAttachment(vm: ChatViewModel, message: ChatMessage, attachment: Attachment) {
        // A video returns early with only its preview: no kind-and-name line and no buttons.
        if (attachment.isVideo()) return ChatSupport.attachmentPreview(vm, message.id, attachment, currentComposer(), 0)
        attachmentItem(attachment, currentComposer(), 0)
        // Without a path only the kind-and-name line is drawn; the save and play buttons need the
        // file.
        val path = attachment.path ?: return
        if (attachment.isImage()) {
            val context = LocalContext.current
            val scope = rememberCoroutineScope()
            // Keyed on path, so a different attachment path gets its own File while recompositions
            // reuse it.
            val file = remember(path) { mutableStateOf(File(path)) }
            val saveMessage = remember { mutableStateOf<String?>(null) }
            val onSaved = ModelListBuilder(scope, file, context, saveMessage, 1)
            // CreateDocument uses the attachment's mime type, and whatever Uri it returns, null
            // when the user backs out, goes to onSaved unchanged.
            val saver = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument(attachment.mime)) { uri -> onSaved.invoke(uri) }
            TextButton(onClick = { ActionTask(saver, 13, attachment).invoke() }) { Text("Save picture") }
            saveMessage.value?.let { Text(it) }
        } else if (attachment.isAudio()) {
            val audio = vm.audioPlayer
            // The label reads Stop audio only while audio.current equals this attachment's path;
            // ActionTask kind 12 gets the view model and the file either way.
            TextButton(onClick = { ActionTask(vm, 12, File(path)).invoke() }) { Text(if (audio.current.value == path) "Stop audio" else "Play audio") }
            audio.loading.value?.let { Text(it) }
        }
    }

    /** One attachment of a message, shown by its kind and name. */
    @JvmStatic
    fun attachmentItem(attachment: Attachment, composer: J.p_2, changed: Int) {
        val path = attachment.path
        if (attachment.isImage() && path != null) {
            // The thumbnail, decoded off the main thread (FileLoader); the name shows until then.
            val bitmap = remember(path) { mutableStateOf<ImageBitmap?>(null) }
            // LaunchedEffect(path) starts over with the new file when the path changes, cancelling
            // the old effect's coroutine.
            LaunchedEffect(path) { FileLoader(File(path), bitmap).run() }
            // Once bitmap is set the image replaces the text line and the function returns.
            bitmap.value?.let { return Image(bitmap = it, contentDescription = attachment.name) }
        }
        // isImage is tested first; an image with no path, or one still loading, reads as Image:
        // followed by its name.
        val kind = when {
            attachment.isImage() -> "Image"
            attachment.isVideo() -> "Video"
            attachment.isAudio() -> "Audio"
            else -> "File"
        }
        Text("$kind: ${attachment.name}")
    }

    /**
     * The composer: the pending files' chips, a video model's form, the web search switch, the attach button, the message field (its
     * placeholder is ChatInputSlots' decoration, by the selected model's kind) and the send/stop
     * button. Typing reports the field as focused through onFocus.
     */
    @JvmStatic
    fun ChatInputBar(vm: ChatViewModel, onFocus: Function0<*>, composer: J.p_2, changed: Int) {
        Column {
            // The chips appear only while pending files exist; CallbackDispatch kind 4 gets the
            // list and the view model.
            if (vm.getPendingFiles().isNotEmpty()) {
                val pending = app.update.CallbackDispatch(vm.getPendingFiles(), 4, vm)
                LazyColumn { pending.invoke(this) }
            }
            // A video model's form (OptionsMenuContent 1: aspect, duration, quality, the starting
            // picture) once the catalog has it; StartupVideoLoader opens the model in the form.
            val selected = vm.findSelectedModel()
            // A null selected model or any kind other than video skips the whole form.
            if (selected?.kind == "video") {
                J.d_2.g(selected.id, vm.videoCache.currentState(), StartupVideoLoader(selected, vm, null), currentComposer())
                val video = vm.videoCache.selectedModel()
                // frames is the same ChatScreenHandler kind 5 the attach button uses; a single
                // picked Uri is wrapped in a list, and a cancelled pick (null) is ignored.
                val frames = ChatScreenHandler(vm, 5)
                val framePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> if (uri != null) frames.invoke(listOf(uri)) }
                val firstPicture = remember { mutableStateOf<String?>(null) }
                // firstPicture is overwritten on every composition from the first pending file's
                // name, null with none, so it mirrors the pending files rather than keeping its
                // own edits.
                firstPicture.value = vm.getPendingFiles().firstOrNull()?.name
                // The form waits for videoCache.selectedModel() to be non-null; until then nothing
                // of it is drawn.
                if (video != null) OptionsMenuContent(video, vm.videoCache, framePicker, vm.imageCache, firstPicture as J.c0_2<Any?>).invoke(s.L_2.FLOW, currentComposer(), 0)
            }
            // The web search switch (ChatActions 8) for a model that can search.
            if (vm.findSelectedModel()?.webSearch == true) Row {
                TextLabel("Web search", 1).invoke(currentComposer(), 0)
                // The switch's new value is ignored; every change just invokes ChatActions kind 8,
                // and the shown state comes back from webSearchEnabled.
                Switch(checked = vm.webSearchEnabled.value, onCheckedChange = { ChatActions(vm, 8).invoke() })
            }
            Row {
                // The picker (ActionTask 7) hands the picked files to ChatScreenHandler 5.
                val attach = ChatScreenHandler(vm, 5)
                // OpenMultipleDocuments passes a list of Uris, empty when nothing is picked,
                // straight to ChatScreenHandler kind 5.
                val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris -> attach.invoke(uris) }
                IconButton(onClick = { ActionTask(picker, vm).invoke() }) {
                    // The icon's own contentDescription is null; the text Attach files is given to
                    // MediaHandler kind 3 through A0.k_2.a instead.
                    Icon(ImageVector("AttachFile"), contentDescription = null, modifier = A0.k_2.a(Modifier, false, MediaHandler(3, "Attach files")) as Modifier)
                }
                val onValueChange = ChatScreenHandler(vm, 7)
                val decoration = ChatInputSlots(vm, 0)
                val noField: (Any?, Any?) -> Any? = { _, _ -> Unit }
                val sendOrStop = ChatActions(vm, 5)
                // busy is read once per composition and decides both the send key's action and the
                // button icon.
                val busy = ChatActions(vm, 1).invoke() as Boolean
                // Each keystroke calls onFocus before ChatScreenHandler kind 7 gets the new text;
                // the field shows vm.draftInput, which must hold a String.
                OutlinedTextField(
                    value = vm.draftInput.value as String,
                    onValueChange = {
                        onFocus.invoke()
                        onValueChange.invoke(it)
                    },
                    modifier = A0.k_2.a(Modifier, false, UpdateFeedDispatch(28)) as Modifier,
                    placeholder = { decoration.invoke(noField, currentComposer(), 0) },
                    // The keyboard's send key sends (MediaHandler 4); while a reply runs it does nothing.
                    keyboardActions = KeyboardActions(onSend = MediaHandler(4, if (busy) null else sendOrStop) as app.sync2.X_2.() -> Unit),
                )
                // The button invokes the same ChatActions kind 5 whether or not a reply runs; only
                // the icon follows busy.
                IconButton(
                    onClick = { sendOrStop.invoke() },
                    modifier = A0.k_2.a(Modifier, false, ChatScreenHandler(vm, 8)) as Modifier,
                ) {
                    Icon(ImageVector(if (busy) "Stop" else "Send"), contentDescription = null)
                }
            }
        }
    }

    /** A message shown as it is, without markdown (a reply still streaming). */
    @JvmStatic
    fun renderLabel(text: String, composer: J.p_2, changed: Int) = Text(text)

    /** One plain line of text in a list. */
    @JvmStatic
    fun textItem(text: String, composer: J.p_2, changed: Int) = Text(text)

    // ---- markdown ----

    private val fence = Regex("^\\s*```\\s*(\\S*)\\s*$")
    /**
     * heading takes one to six # signs followed by whitespace, so #nospace and a run of seven #
     * are not headings; group 1 gives the level, group 2 the text.
     */
    private val heading = Regex("^(#{1,6})\\s+(.*)$")
    /**
     * Group 1 of bullet and numbered is the leading indent; bullets accept -, * or + followed by
     * whitespace, so a line starting with **bold** is not a bullet.
     */
    private val bullet = Regex("^(\\s*)[-*+]\\s+(.*)$")
    /**
     * numbered accepts digits then . or ), as in 3. or 3); group 2 is the number and group 3 the
     * text.
     */
    private val numbered = Regex("^(\\s*)(\\d+)[.)]\\s+(.*)$")
    /**
     * Group numbers matter to spans: 1 code, 2 and 3 link text and URL, 4 and 5 the bold mark and
     * text, 6 struck text, 7 and 8 the italic mark and text. The backreferences \4 and \7 make the
     * closing mark repeat the opening one, and lazy .+? takes the nearest close. For **a** the
     * bold branch wins, being tried before italic at the same start.
     */
    private val inlineMark = Regex("`([^`]+)`|\\[([^\\]]+)]\\(([^)]+)\\)|(\\*\\*|__)(.+?)\\4|~~(.+?)~~|([*_])(.+?)\\7")
    /**
     * The base run for text with no marks: empty text, every flag false and a null last field.
     */
    private val plainSpan = MdSpan("", false, false, false, false, null)

    /**
     * A line's inline markdown as its runs (MdSpan), each with the marks around it: `code`,
     * [links](url), **bold** or __bold__, ~~struck~~ and *italic* or _italic_, nested but in code.
     */
    private fun spans(text: String, around: MdSpan = plainSpan): List<MdSpan> {
        val out = ArrayList<MdSpan>()
        var at = 0
        // plain adds text from at up to end as a run copied from around, and skips empty ranges,
        // so adjacent matches leave no empty runs.
        fun plain(end: Int) { if (end > at) out.add(MdSpan.copy(around, text.substring(at, end), false, false, false, false, null, 62)) }
        // findAll yields non-overlapping matches left to right; the text before each becomes a
        // plain run.
        for (m in inlineMark.findAll(text)) {
            plain(m.range.first)
            val g = m.groupValues
            when {
                // Code text is added as is, without recursion, so marks inside backticks stay
                // literal; links, bold, strike and italic (the last branch, groups 7 and 8)
                // recurse on their inner text with a copy of around, so outer marks carry into
                // nested runs.
                g[1].isNotEmpty() -> out.add(MdSpan.copy(around, g[1], false, false, true, false, null, 54))
                g[2].isNotEmpty() -> out.addAll(spans(g[2], MdSpan.copy(around, "", false, false, false, false, g[3], 30)))
                g[4].isNotEmpty() -> out.addAll(spans(g[5], MdSpan.copy(around, "", true, false, false, false, null, 60)))
                g[6].isNotEmpty() -> out.addAll(spans(g[6], MdSpan.copy(around, "", false, false, false, true, null, 46)))
                else -> out.addAll(spans(g[8], MdSpan.copy(around, "", false, true, false, false, null, 58)))
            }
            // at jumps past the whole match, closing mark included. Example: x **bold** y gives
            // the runs "x ", "bold" and " y", and inline joins them back to x bold y.
            at = m.range.last + 1
        }
        // The tail after the last match, or the whole text when nothing matched, becomes the final
        // run.
        plain(text.length)
        return out
    }

    /** A line's inline markdown as plain text: its runs' text, links keep their text. */
    private fun inline(text: String): String = spans(text).joinToString("") { it.text }

    /** A paragraph's runs as one Text; a paragraph that is one bold, italic or code run takes that style. */
    private fun spanText(spans: List<MdSpan>) {
        // Styles apply only to a single run: **a** is bold, but **a** b has two runs and renders
        // plain. A link's URL is dropped; only its text shows.
        val only = spans.singleOrNull()
        Text(
            spans.joinToString("") { it.text },
            fontWeight = if (only?.bold == true) FontWeight.Bold else null,
            fontStyle = if (only?.italic == true) FontStyle.Italic else null,
            fontFamily = if (only?.code == true) FontFamily.Monospace else null,
        )
    }

    /**
     * Markdown as blocks, one Text each: paragraphs (their lines joined), headings, bulleted and
     * numbered list items (indented by depth) and fenced code blocks (kept verbatim; one left
     * open runs to the end).
     */
    @JvmStatic
    fun MarkdownContent(text: String, modifier: V.q_2?, composer: J.p_2, changed: Int) {
        Column(modifier = modifier as? Modifier ?: Modifier) {
            val paragraph = StringBuilder()
            // flush draws the gathered paragraph and clears it; it runs before every other block
            // so paragraph text keeps its place ahead of that block.
            fun flush() {
                if (paragraph.isNotEmpty()) spanText(spans(paragraph.toString()))
                paragraph.setLength(0)
            }
            // lines() splits on \n, \r\n and \r, so Windows line ends leave no stray \r.
            val lines = text.lines()
            var i = 0
            while (i < lines.size) {
                val line = lines[i]
                // fence matches a line holding only three backticks and an optional word, spaces
                // allowed around both: "  ```kotlin " opens a block with kotlin, while "```kotlin
                // extra" is a normal line.
                val open = fence.matchEntire(line)
                if (open != null) {
                    flush()
                    // Lines go into code verbatim, joined by newlines, until the next fence line
                    // or the end of the text; any fence line closes, even one with a word after
                    // the backticks.
                    val code = StringBuilder()
                    i++
                    while (i < lines.size && !fence.matches(lines[i])) {
                        if (code.isNotEmpty()) code.append('\n')
                        code.append(lines[i])
                        i++
                    }
                    // The third argument is true when a closing fence was found and false when the
                    // block ran to the end; the language is group 1, possibly empty.
                    codeBlock(CodeBlock(open.groupValues[1], code.toString(), i < lines.size))
                    // Steps past the closing fence, or past the end, which ends the outer loop.
                    i++
                    continue
                }
                val h = heading.matchEntire(line)
                val b = bullet.matchEntire(line)
                val n = numbered.matchEntire(line)
                when {
                    // A blank line ends the paragraph, so text separated by one becomes two Texts.
                    line.isBlank() -> flush()
                    // The level is the count of # signs, and the heading's text goes through
                    // inline, losing its marks' styling.
                    h != null -> { flush(); heading(Heading(inline(h.groupValues[2]), h.groupValues[1].length)) }
                    // Depth is the indent length divided by two, rounded down: three spaces give
                    // depth 1, and a tab counts as one character, so depth 0.
                    b != null -> { flush(); listItem(ListItem(0, b.groupValues[1].length / 2, inline(b.groupValues[2]), false)) }
                    // The number is kept as written, so a list of 1. lines shows 1. each time; a
                    // digit run beyond Int range throws NumberFormatException from toInt.
                    n != null -> { flush(); listItem(ListItem(n.groupValues[2].toInt(), n.groupValues[1].length / 2, inline(n.groupValues[3]), true)) }
                    else -> {
                        // Other lines are trimmed and joined with single spaces: Hi then there
                        // becomes one paragraph, Hi there.
                        if (paragraph.isNotEmpty()) paragraph.append(' ')
                        paragraph.append(line.trim())
                    }
                }
                i++
            }
            flush()
        }
    }

    private fun heading(block: Heading) = Text(block.text)

    /**
     * Two spaces per depth level, then the number and a dot or a bullet: depth 1, number 3 reads "
     * 3. text".
     */
    private fun listItem(block: ListItem) =
        Text("  ".repeat(block.depth) + (if (block.ordered) "${block.number}. " else "\u2022 ") + block.text)

    /** A fenced code block, verbatim, with its copy button (ActionTask kind 11). */
    private fun codeBlock(block: CodeBlock) {
        val clipboard = LocalClipboardManager.current
        Text(block.code)
        TextButton(onClick = { ActionTask(clipboard, 11, block).invoke() }) { Text("Copy code") }
    }

    // ---- the chat stream ----

    /**
     * One line of the chat completion stream (server-sent events) as the events it carries:
     * `data: [DONE]` is StreamComplete; an `error` object is a RunFailure; in a chunk,
     * choices[0].delta.reasoning is a ReasoningPart, delta.content a TextPart, delta.tool_calls
     * the ToolCallSignal, finish_reason a Finished, and a `usage` object a UsagePart. The service's own
     * events: a `retry` object (its message, while the service tries again) is a RetryStatus, a
     * `routing` object (selected_model and explanation, when it picks the model) a Routing. A data
     * chunk with none of these is StreamDone; lines that are not data (blank lines, comments, event
     * names) carry nothing.
     */
    @JvmStatic
    fun parseStreamChunk(line: String): List<StreamEvent> {
        // The data: prefix is matched case-sensitively at the very start, so a line with a leading
        // space counts as not data.
        if (!line.startsWith("data:")) return emptyList()
        // Drops the five-character prefix and trims, so both data:{...} and data: {...} parse.
        val data = line.substring(5).trim()
        if (data.isEmpty()) return emptyList()
        if (data == "[DONE]") return listOf(StreamComplete.INSTANCE)
        // Text that is not a JSON object makes JSONObject throw JSONException, which reaches the
        // caller.
        val json = JSONObject(data)
        val events = ArrayList<StreamEvent>()
        // An error object ends parsing at once: the chunk yields only the RunFailure, whatever
        // else it carries.
        json.optJSONObject("error")?.let { error ->
            val message = error.optString("message").ifBlank { "The reply stream failed." }
            // The code falls back to type when code is missing or blank, and
            // continuation_exhausted defaults to false.
            events.add(RunFailure(message, error.optString("code").ifBlank { error.optString("type") }, error.optBoolean("continuation_exhausted", false)))
            return events
        }
        // A retry with a missing or blank message adds nothing.
        json.optJSONObject("retry")?.optString("message")?.takeIf { it.isNotBlank() }?.let { events.add(RetryStatus(it)) }
        json.optJSONObject("routing")?.let { routing ->
            val selected = routing.optString("selected_model")
            // A routing object needs a non-blank selected_model; the explanation may be empty.
            if (selected.isNotBlank()) events.add(Routing(selected, routing.optString("explanation")))
        }
        val choice = json.optJSONArray("choices")?.optJSONObject(0)
        val delta = choice?.optJSONObject("delta")
        if (delta != null) {
            // has and isNull keep a missing or JSON null field from producing an event, and
            // isNullOrEmpty drops empty strings, so a delta of {"content": ""} adds no TextPart.
            val reasoning = delta.optString("reasoning").takeIf { delta.has("reasoning") && !delta.isNull("reasoning") }
            if (!reasoning.isNullOrEmpty()) events.add(ReasoningPart(reasoning))
            val content = delta.optString("content").takeIf { delta.has("content") && !delta.isNull("content") }
            if (!content.isNullOrEmpty()) events.add(TextPart(content))
            val tools = delta.optJSONArray("tool_calls")
            // One ToolCallSignal stands for the whole array, however many calls it lists.
            if (tools != null && tools.length() > 0) events.add(ToolCallSignal.INSTANCE)
        }
        // A chunk can carry text and a finish reason together; events keep the order retry,
        // routing, reasoning, text, tool calls, finish, usage.
        if (choice != null && choice.has("finish_reason") && !choice.isNull("finish_reason")) {
            events.add(Finished(choice.getString("finish_reason")))
        }
        json.optJSONObject("usage")?.let { usage ->
            val prompt = if (usage.has("prompt_tokens")) usage.optInt("prompt_tokens") else null
            val completion = if (usage.has("completion_tokens")) usage.optInt("completion_tokens") else null
            events.add(UsagePart(prompt, completion))
        }
        // Example: {"choices":[{"delta":{"role":"assistant"}}]} adds nothing above, so the result
        // is one StreamDone.
        if (events.isEmpty()) events.add(StreamDone.INSTANCE)
        return events
    }

    // ---- images and videos ----

    private fun JSONObject.body() = toString().toRequestBody("application/json".toMediaType())

    /** POST /v1/images/generations {model, prompt}: the picture and whether the account history kept it. */
    @JvmStatic
    suspend fun requestImage(api: ApiClient, model: String, prompt: String): GeneratedImageResult {
        val request = api.newRequest("/v1/images/generations").post(JSONObject().put("model", model).put("prompt", prompt).body()).build()
        val reply = api.executeRequest(request, retries = 0, useLongClient = true)
        // A missing or empty data array, or a first entry that is not an object, becomes a
        // ChatException of kind Server.
        val first = reply.optJSONArray("data")?.optJSONObject(0)
            ?: throw app.chat3.ChatException(app.chat3.ErrorKind.Server, "The picture request returned no image.", 0)
        // getString throws when b64_json is missing, and the Base64 decoder throws
        // IllegalArgumentException on invalid input; saved defaults to false.
        return GeneratedImageResult(Base64.getDecoder().decode(first.getString("b64_json")), reply.optBoolean("saved", false))
    }

    /** The picture's bytes for model and prompt (see requestImage). */
    @JvmStatic
    suspend fun generateImage(api: ApiClient, model: String, prompt: String): ByteArray = requestImage(api, model, prompt).bytes

    /**
     * id is required and getString throws without it; a missing status is empty, missing progress
     * and position are 0, and errorMessage and statusMessage become null when missing, JSON null
     * or blank.
     */
    private fun videoJobOf(json: JSONObject): VideoJob = VideoJob(
        json.getString("id"),
        json.optString("status"),
        json.optInt("progress"),
        json.optInt("position"),
        json.optString("errorMessage").takeIf { json.has("errorMessage") && !json.isNull("errorMessage") && it.isNotBlank() },
        json.optString("statusMessage").takeIf { json.has("statusMessage") && !json.isNull("statusMessage") && it.isNotBlank() },
    )

    /** POST /v1/video/generations with the request body: the queued job. */
    @JvmStatic
    suspend fun createVideo(api: ApiClient, body: JSONObject): VideoJob {
        val request = api.newRequest("/v1/video/generations").post(body.body()).build()
        return videoJobOf(api.executeRequest(request, retries = 0))
    }

    /** GET /v1/video/{id}: the job's status, queue position, progress, message and error. */
    @JvmStatic
    suspend fun videoJob(id: String, api: ApiClient): VideoJob =
        videoJobOf(api.executeRequest(api.newRequest("/v1/video/$id").build()))

    /** POST /v1/video/{id}/cancel: true when the job ended as failed (cancelled) on the service. */
    @JvmStatic
    suspend fun cancelVideo(api: ApiClient, id: String): Boolean {
        val request = api.newRequest("/v1/video/$id/cancel").post(JSONObject().body()).build()
        // Any status other than failed, including an empty one, returns false.
        return videoJobOf(api.executeRequest(request, retries = 0)).status == "failed"
    }

    private fun JSONArray?.strings(): ArrayList<String> =
        ArrayList<String>().also { out -> if (this != null) for (i in 0 until length()) out.add(getString(i)) }

    /** GET /v1/video/models: whether video is available, the allowance, and the models. */
    @JvmStatic
    suspend fun fetchVideoModels(api: ApiClient): VideoCatalog {
        val reply = api.executeRequest(api.newRequest("/v1/video/models").build())
        val usage = reply.optJSONObject("usage")
        val models = ArrayList<VideoModel>()
        val list = reply.optJSONArray("models")
        if (list != null) {
            for (i in 0 until list.length()) {
                // getJSONObject throws if an entry is not an object, and getString throws for a
                // model without id.
                val m = list.getJSONObject(i)
                // A missing durations array stays null, while a missing aspectRatios array becomes
                // an empty list through strings(); qualities stays null when missing. Missing
                // imageInput reads none, hasEndImage false, promptMax 0, and defaultDuration is
                // null when missing or JSON null.
                val durations = m.optJSONArray("durations")?.let { d -> ArrayList<Int>().also { for (j in 0 until d.length()) it.add(d.getInt(j)) } }
                models.add(
                    VideoModel(
                        m.getString("id"),
                        m.optString("title"),
                        m.optString("description"),
                        m.optString("imageInput", "none"),
                        m.optBoolean("hasEndImage", false),
                        durations,
                        if (m.has("defaultDuration") && !m.isNull("defaultDuration")) m.getInt("defaultDuration") else null,
                        m.optJSONArray("qualities")?.let { it.strings() },
                        m.optJSONArray("aspectRatios").strings(),
                        m.optInt("promptMax"),
                    ),
                )
            }
        }
        // available defaults to false, and a missing usage object gives used, limit and remaining
        // all 0.
        return VideoCatalog(
            reply.optBoolean("available", false),
            VideoUsage(usage?.optInt("used") ?: 0, usage?.optInt("limit") ?: 0, usage?.optInt("remaining") ?: 0),
            models,
        )
    }

    /** Whether token is a working API key: the account request with it succeeds. */
    @JvmStatic
    suspend fun validateCredential(token: String, api: ApiClient) {
        // The account is discarded; callers learn the outcome only from whether this returns or
        // throws.
        api.getAccount(token)
    }
}
