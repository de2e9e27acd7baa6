/*
 * Gathers the chat screens' building blocks in one object. Request builders turn the
 * personalization and the conversation into a system prompt and a JSON message array. Compose
 * widgets draw cards, buttons, fields, the avatar, the model list and video playback. A loop
 * throttles streamed text. The overloads taking composer, changed and defaults decide each
 * parameter through given, falling back to that parameter's default when its bit is set. The video
 * widgets share remembered holders, so one view, duration, playing flag and position are read and
 * written by the factory, slider, toggle and poller together.
 */
package app.chat

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import android.widget.VideoView
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import host.Described
import host.with
import androidx.compose.ui.viewinterop.AndroidView
import app.chat2.ChatViewModel
import app.chat4.VideoContentFactory
import app.chat4.VideoPlayPauseToggle
import app.chat4.VideoProgressPoller
import app.chat4.VideoViewProvider
import app.chat4.TextFieldUpdater
import app.chat4.ValueUpdateCallback
import androidx.compose.material3.Slider
import androidx.compose.ui.platform.LocalContext
import app.chat2.downloadVideo
import app.chat3.Attachment
import app.chat3.ChatMessage
import app.chat3.MemoryItem
import app.chat3.Personalization
import app.chat3.SkillItem
import app.update.UpdateFeedDispatch
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.delay

/**
 * Shared pieces of the chat screens: the notice card, dividers, the initials avatar, the text
 * input, icon buttons and the attached-video player, plus the throttled writer of streamed text.
 * Java callers use the compiled forms `(…, composer, changed[, defaults])`, where bit i of
 * defaults means parameter i takes its default; Kotlin callers use the named forms.
 */
object ChatSupport {

    /**
     * A value that is not a Modifier, including null, falls back to the empty Modifier, so no
     * caller ever passes null on to a layout.
     */
    private fun modifierOf(modifier: V.q_2?): Modifier = modifier as? Modifier ?: Modifier

    /**
     * True when bit index of defaults is clear, meaning the caller supplied that parameter. For
     * example, defaults 0b1010 marks parameters 1 and 3 as defaulted, so given(0b1010, 2) is true
     * and given(0b1010, 3) is false.
     */
    private fun given(defaults: Int, index: Int) = defaults and (1 shl index) == 0

    /** The screen background behind the chat column; the colour is not drawn here. */
    /**
     * The system prompt of a chat request from the personalization: the name, the custom
     * instructions, the enabled memories and the enabled skills, each a "[title]" section
     * (UpdateFeedDispatch kind 18) with "- label: value" lines (kind 17). Null when all are empty.
     */
    @JvmStatic
    fun buildSystemPrompt(context: Personalization?): String? {
        // A missing personalization gives no prompt at all, the same result as one whose fields
        // are all blank.
        if (context == null) return null
        // One line formatter is built here and reused for every memory and every skill line.
        val line = UpdateFeedDispatch(17)
        // Sections keep insertion order: name, instructions, memories, then skills. A section that
        // is absent is simply skipped, and the others keep their relative order.
        val sections = ArrayList<Pair<String, String>>()
        // Blank strings count as absent, so a whitespace-only name or instruction text never adds
        // a section.
        context.displayName?.takeIf { it.isNotBlank() }?.let { sections += Pair("User's name", it) }
        context.customInstructions?.takeIf { it.isNotBlank() }?.let { sections += Pair("Custom instructions", it) }
        // Entries of other types are dropped, then disabled memories are skipped; a list that
        // holds only disabled items adds no section at all.
        val memories = context.memories.filterIsInstance<MemoryItem>().filter { it.enabled }
        // The lines of one section are joined by single newlines, and each formatter result is
        // cast to String.
        if (memories.isNotEmpty()) sections += Pair("Memories", memories.joinToString("\n") { line.invoke(Pair(it.label, it.value)) as String })
        // Skills follow the same rule as memories: only enabled SkillItem entries count, each
        // formatted from its name and instructions.
        val skills = context.skills.filterIsInstance<SkillItem>().filter { it.enabled }
        if (skills.isNotEmpty()) sections += Pair("Skills", skills.joinToString("\n") { line.invoke(Pair(it.name, it.instructions)) as String })
        if (sections.isEmpty()) return null
        val section = UpdateFeedDispatch(18)
        // Sections are separated by a blank line. For example, a name plus two enabled memories
        // gives two sections joined by two newlines.
        return sections.joinToString("\n\n") { section.invoke(it) as String }
    }

    /**
     * The messages of a chat request: the system prompt, then the conversation. Text attachments
     * are appended to their message (kind 19); pictures go as data URLs (imageUrl, kind 10) when
     * the model takes images.
     */
    @JvmStatic
    fun buildMessages(systemPrompt: String?, history: List<*>, supportsVision: Boolean, imageUrl: UpdateFeedDispatch): JSONArray {
        // Put order is the order the service receives: the system message first, then the history
        // in list order.
        val messages = JSONArray()
        // A null prompt, which buildSystemPrompt returns for an empty personalization, adds no
        // system message.
        if (systemPrompt != null) messages.put(JSONObject().put("role", "system").put("content", systemPrompt))
        val fileText = UpdateFeedDispatch(19)
        for (message in history.filterIsInstance<ChatMessage>()) {
            // An attachments value that is not a list is treated as none, and entries that are not
            // Attachment are skipped.
            val attachments = (message.attachments as? List<*>).orEmpty().filterIsInstance<Attachment>()
            // The builder starts from the message content, so appended file text always follows
            // it.
            val text = StringBuilder(message.content)
            // Only attachments with text are appended, each one right after the content and in
            // attachment order.
            attachments.filter { it.text != null }.forEach { text.append(fileText.invoke(it) as String) }
            // Without vision, image attachments are dropped entirely. With vision, only kind
            // "image" is converted, and a null from imageUrl is skipped.
            val images = if (supportsVision) attachments.mapNotNull { if (it.kind == "image") imageUrl.invoke(it) as String? else null } else emptyList()
            // With no images the content stays a plain string. Otherwise it becomes a parts array:
            // the text part first, then one image_url part per picture.
            val content: Any = if (images.isEmpty()) text.toString() else JSONArray().apply {
                put(JSONObject().put("type", "text").put("text", text.toString()))
                images.forEach { put(JSONObject().put("type", "image_url").put("image_url", JSONObject().put("url", it))) }
            }
            // The role is copied from the message unchanged, so the history must already use the
            // service's role names.
            messages.put(JSONObject().put("role", message.role).put("content", content))
        }
        return messages
    }

    /**
     * Returns the given modifier unchanged and never reads the composer.
     */
    @JvmStatic
    fun withBackground(composer: J.p_2, modifier: V.q_2): V.q_2 = modifier

    /**
     * A notice card: the message, an optional action button (actionLabel with onAction) and a
     * "Dismiss" icon button that runs onDismiss.
     */
    @JvmStatic
    fun messageCard(
        message: String,
        modifier: V.q_2?,
        onDismiss: Function0<*>,
        actionLabel: String?,
        onAction: Function0<*>?,
        composer: J.p_2,
        changed: Int,
        defaults: Int,
    ) {
        // Bit 1 of defaults covers the modifier and bits 3 and 4 the action label and callback; a
        // defaulted label or callback is treated as null.
        val mod = if (given(defaults, 1)) modifierOf(modifier) else Modifier
        val label = if (given(defaults, 3)) actionLabel else null
        val action = if (given(defaults, 4)) onAction else null
        Card(modifier = mod) {
            Row {
                Text(message)
                // The action button appears only when both label and callback are present; either
                // one alone shows nothing.
                if (label != null && action != null) {
                    TextButton(onClick = { action.invoke() }) { Text(label) }
                }
                // The dismiss button is drawn in every case, after the optional action.
                IconButton(onClick = { onDismiss.invoke() }) {
                    Icon(ImageVector("Close"), contentDescription = "Dismiss")
                }
            }
        }
    }

    /** A filled button (Kotlin form). */
    @JvmStatic
    fun primaryButton(text: String, onClick: () -> Any?, enabled: Boolean = true) =
        Button(onClick = { onClick() }, enabled = enabled) { Text(text) }

    /**
     * Java form of primaryButton: text, action, modifier (default none), enabled (default true),
     * a style flag (default false) and a leading icon (default none); style and icon are not drawn.
     */
    @JvmStatic
    fun primaryButton(
        text: String,
        onClick: Function0<*>,
        modifier: V.q_2?,
        enabled: Boolean,
        styled: Boolean,
        icon: Any?,
        composer: J.p_2,
        changed: Int,
        defaults: Int,
    ) {
        // Bit 3 holds enabled, so a defaulted enabled becomes true even when false was passed. Bit
        // 2 holds the modifier.
        val isEnabled = if (given(defaults, 3)) enabled else true
        val mod = if (given(defaults, 2)) modifierOf(modifier) else Modifier
        Button(onClick = { onClick.invoke() }, modifier = mod, enabled = isEnabled) { Text(text) }
    }

    /** An outlined button: text, action, modifier (default none) and enabled (default true). */
    @JvmStatic
    fun secondaryButton(text: String, onClick: Function0<*>, modifier: V.q_2?, enabled: Boolean, composer: J.p_2, changed: Int, defaults: Int) {
        // Same bit layout as primaryButton: bit 2 is the modifier and bit 3 is enabled.
        val mod = if (given(defaults, 2)) modifierOf(modifier) else Modifier
        OutlinedButton(onClick = { onClick.invoke() }, modifier = mod, enabled = if (given(defaults, 3)) enabled else true) { Text(text) }
    }

    /** A filled button for a form's action (Kotlin form). */
    @JvmStatic
    fun actionButton(text: String, onClick: () -> Any?, enabled: Boolean = true) = primaryButton(text, onClick, enabled)

    /** Java form of actionButton: text, enabled (default true) and action. */
    @JvmStatic
    fun actionButton(text: String, enabled: Boolean, onClick: Function0<*>, composer: J.p_2, changed: Int, defaults: Int) =
        primaryButton(text, { onClick.invoke() }, if (given(defaults, 1)) enabled else true)

    /** A row holding one text button: text, action, modifier (default none) and enabled (default true). */
    @JvmStatic
    fun optionRow(text: String, onClick: kotlin.jvm.functions.Function0<*>, modifier: V.q_2?, enabled: Boolean, composer: J.p_2, changed: Int, defaults: Int) {
        // Bit 2 is the modifier and bit 3 is enabled. The modifier goes on the Row, and enabled
        // goes on the button inside it.
        val mod = if (given(defaults, 2)) modifierOf(modifier) else Modifier
        Row(modifier = mod) {
            TextButton(onClick = { onClick.invoke() }, enabled = if (given(defaults, 3)) enabled else true) { Text(text) }
        }
    }

    /** A thin horizontal rule between rows (Java form: the changed flags come first). */
    @JvmStatic
    fun divider(changed: Int, composer: J.p_2) = divider()

    /**
     * The no-argument form, which the form taking changed and composer delegates to.
     */
    @JvmStatic
    fun divider() = HorizontalDivider()

    /**
     * A video attachment of a message: a button that loads it (chat4.ResetLauncher runs
     * VideoFileLoader, which hands vm.downloadVideo the message id, here named timeoutMs), a
     * spinner while it loads, then the player and its share button; an error is shown under it.
     */
    @JvmStatic
    fun attachmentPreview(vm: app.chat2.ChatViewModel, timeoutMs: Long, attachment: Attachment, composer: J.p_2, changed: Int) {
        // The file, error and loading holders are what the launcher and share action write, and
        // their values choose the branch drawn below.
        val file = remember { mutableStateOf<File?>(null) } as J.c0_2<Any?>
        val error = remember { mutableStateOf<String?>(null) } as J.c0_2<Any?>
        val loading = remember { mutableStateOf(false) } as J.c0_2<Any?>
        // This scope's coroutine context is handed to the load launcher, so the load is started
        // from this composition.
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        // Read once per composition. A loaded file wins over loading, and loading wins over the
        // play button.
        val loaded = file.value as File?
        when {
            loaded != null -> {
                // Player errors are written into the same error holder that is shown under the
                // preview.
                videoPlayer(loaded, { error.value = it; Unit }, composer, 0)
                // Share through the FileProvider (ChatItemActions kind 1); a failure shows below.
                val context = androidx.compose.ui.platform.LocalContext.current
                // The share action gets the same error holder, so a share failure also appears in
                // the line below.
                TextButton(onClick = { app.chat4.ChatItemActions(context, loaded, attachment, error).invoke() }) { Text("Share video") }
            }
            // The loading holder is untyped, so it is compared with true rather than read as a
            // Boolean.
            loading.value == true -> androidx.compose.material3.CircularProgressIndicator()
            else -> TextButton(onClick = { app.chat4.ResetLauncher(T1.c_2(scope.coroutineContext), loading, error, vm, timeoutMs, attachment, file).invoke() }) {
                Text("Play video: ${attachment.name}")
            }
        }
        (error.value as String?)?.let { Text(it) }
    }

    /** A round avatar showing up to two initials of text (size in dp is not drawn). */
    @JvmStatic
    fun avatar(text: String, size: Float, modifier: V.q_2?, composer: J.p_2, changed: Int, defaults: Int) {
        // Bit 2 is the modifier; size is never read.
        val mod = if (given(defaults, 2)) modifierOf(modifier) else Modifier
        // Splits on runs of whitespace and takes the first letter of at most two words,
        // upper-cased. For example, "ada  lovelace king" gives "AL".
        val initials = text.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2)
            .joinToString("") { it.substring(0, 1).uppercase() }
        // Empty or blank text yields no words, so "?" is shown instead.
        Box(modifier = mod) { Text(initials.ifEmpty { "?" }) }
    }

    /** An outlined text field with its hint as placeholder (Kotlin form). */
    @JvmStatic
    fun textInput(value: String, onValueChange: (String) -> Unit, hint: String) =
        OutlinedTextField(value = value, onValueChange = onValueChange, placeholder = { Text(hint) })

    /**
     * Java form of textInput: value, change action, hint, modifier (default none), enabled
     * (default true), maxLines (default unlimited), minLines (default 1), the keyboard's IME action
     * (default 0, none) and onDone, run by that IME action (default none).
     */
    @JvmStatic
    fun textInput(
        value: String,
        onValueChange: Function1<String, *>,
        hint: String,
        modifier: V.q_2?,
        enabled: Boolean,
        maxLines: Int,
        minLines: Int,
        imeAction: Int,
        onDone: Function0<*>?,
        composer: J.p_2,
        changed: Int,
        defaults: Int,
    ) {
        // Bits 3 to 6 cover modifier, enabled, maxLines and minLines. A defaulted maxLines becomes
        // Int.MAX_VALUE and a defaulted minLines becomes 1.
        val mod = if (given(defaults, 3)) modifierOf(modifier) else Modifier
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange.invoke(it) },
            modifier = mod,
            enabled = if (given(defaults, 4)) enabled else true,
            placeholder = { Text(hint) },
            maxLines = if (given(defaults, 5)) maxLines else Int.MAX_VALUE,
            minLines = if (given(defaults, 6)) minLines else 1,
        )
    }

    /** An icon button labelled by its content description (Kotlin form). */
    @JvmStatic
    fun iconButton(icon: ImageVector, contentDescription: String, onClick: () -> Unit, tint: Long) =
        IconButton(onClick = onClick) { Icon(icon, contentDescription = contentDescription) }

    /**
     * Java form of iconButton: icon, description, action, modifier (default none), tint (default
     * the content colour; not drawn) and enabled (default true).
     */
    @JvmStatic
    fun iconButton(
        icon: i0.e_2,
        contentDescription: String,
        onClick: Function0<*>,
        modifier: V.q_2?,
        tint: Long,
        enabled: Boolean,
        composer: J.p_2,
        changed: Int,
        defaults: Int,
    ) {
        // Bit 3 is the modifier and bit 5 is enabled; bit 4, the tint, is never read.
        val mod = if (given(defaults, 3)) modifierOf(modifier) else Modifier
        IconButton(onClick = { onClick.invoke() }, modifier = mod, enabled = if (given(defaults, 5)) enabled else true) {
            // The icon is rebuilt from its name before drawing.
            Icon(ImageVector(icon.name), contentDescription = contentDescription)
        }
    }

    /**
     * The player of an attached video file: the VideoView that VideoContentFactory (kind 1) makes
     * with its listeners, stopped when it leaves (VideoViewProvider, TextFieldUpdater 6), its seek
     * slider (ValueUpdateCallback 0), its play/pause button (VideoPlayPauseToggle) and the position
     * polled while it plays (VideoProgressPoller). A playback error goes to onError.
     */
    @JvmStatic
    fun videoPlayer(file: File, onError: Function1<String, *>, composer: J.p_2, changed: Int) {
        // All four holders are keyed on file, so a different file starts again with no view, zero
        // duration, paused and position 0.
        val view = remember(file) { mutableStateOf<VideoView?>(null) }
        val duration = remember(file) { mutableStateOf(0) }
        val playing = remember(file) { mutableStateOf(false) }
        val position = remember(file) { mutableStateOf(0f) }
        val context = LocalContext.current
        @Suppress("UNCHECKED_CAST")
        val videoView = remember(file) {
            // Built inside remember, so recompositions reuse one VideoView per file. The factory
            // receives the holders it fills and the onError callback.
            VideoContentFactory(file, view as J.c0_2<Any?>, duration as J.c0_2<Any?>, playing as J.c0_2<Any?>, position as J.c0_2<Any?>, onError).invoke(context) as VideoView
        }
        Column(modifier = Modifier.with(Described(file.name))) {
            // The view is made once for the file (VideoViewProvider 1 hands it to AndroidView); on
            // release it stops and the holder is cleared (TextFieldUpdater 6).
            @Suppress("UNCHECKED_CAST")
            AndroidView(factory = { VideoViewProvider(videoView, 1).invoke(it) as VideoView }, onRelease = { TextFieldUpdater(view as J.c0_2<Any?>, 6).invoke(it) })
            // The effect is keyed on the shown view, so it starts only once the holder has a view
            // and restarts if another view is set.
            view.value?.let { shown -> DisposableEffect(shown) { VideoViewProvider(shown, 0).invoke(this) as DisposableEffectResult } }
            // Keyed on the playing flag: each change cancels the running poll and starts a new one
            // with the current flag.
            LaunchedEffect(playing.value) { VideoProgressPoller(playing, view, position).poll() }
            // Seeking stores the position and moves the view there (ValueUpdateCallback 0).
            @Suppress("UNCHECKED_CAST")
            Slider(
                value = position.value,
                onValueChange = { ValueUpdateCallback(position as J.c0_2<Any?>, view as J.c0_2<Any?>, 0).invoke(it) },
                modifier = Modifier.with(Described("Seek video")),
                valueRange = 0f..duration.value.toFloat(),
            )
            // Toggling receives all four holders, so it can read the position and duration and
            // update the playing flag in one place.
            @Suppress("UNCHECKED_CAST")
            IconButton(onClick = { VideoPlayPauseToggle(view as J.c0_2<Any?>, playing as J.c0_2<Any?>, position as J.c0_2<Any?>, duration as J.c0_2<Any?>, 1).invoke() }) {
                // The icon and its description both follow playing, so they swap as soon as the
                // toggle changes the flag.
                Icon(ImageVector(if (playing.value) "Pause" else "PlayArrow"), contentDescription = if (playing.value) "Pause video" else "Play video")
            }
        }
    }

    /** A titled group of rows, one text button per item (its text); a click hands the item to onSelect. */
    @JvmStatic
    fun section(title: String, items: java.util.ArrayList<*>, enabled: Boolean, onSelect: Function1<Any?, *>, composer: J.p_2, changed: Int) {
        // Each item's toString is its label, and the item itself goes to onSelect. The enabled
        // flag applies to every row at once.
        Column {
            Text(title)
            for (item in items) {
                TextButton(onClick = { onSelect.invoke(item) }, enabled = enabled) { Text(item.toString()) }
            }
        }
    }

    /**
     * The model screen: a back button, then one row per chat model (image and video models are
     * left out), the selected one marked; a click selects that model.
     */
    @JvmStatic
    fun modelSettings(vm: ChatViewModel, onBack: Function0<*>, composer: J.p_2, changed: Int) {
        Column {
            Row {
                IconButton(onClick = { onBack.invoke() }) {
                    Icon(ImageVector("ArrowBack"), contentDescription = "Back")
                }
                Text("Models")
            }
            // Read once per composition and compared by id to mark the current row.
            val selected = vm.getSelectedModel()
            for (model in vm.getModels()) {
                // Only image and video kinds are skipped, so every other kind, speech included, is
                // listed.
                if (model.kind == "image" || model.kind == "video") continue
                // For example, a selected model named Fast shows as "Fast · Selected"; every other
                // row shows its bare name.
                val label = if (model.id == selected) "${model.name} \u00b7 Selected" else model.name
                TextButton(onClick = { vm.setSelectedModel(model.id) }) { Text(label) }
            }
        }
    }

    /**
     * While a reply streams, hands the text and reasoning gathered so far to emit at most once per
     * intervalMs, and only when they changed; runs until it is cancelled. The builders are read
     * under the lock of content, which the stream writer holds while appending.
     */
    @JvmStatic
    suspend fun emitBufferedText(
        content: StringBuilder,
        reasoning: StringBuilder,
        intervalMs: Long,
        emit: suspend (String, String) -> Unit,
    ) {
        // Starts from empty, so the first tick emits only once some text or reasoning has arrived.
        var lastText = ""
        var lastReasoning = ""
        while (true) {
            // Waits before every read, so the first emit comes no sooner than intervalMs after the
            // start. Cancellation takes effect at this delay.
            delay(intervalMs)
            // Both builders are read during one hold of the lock, so text and reasoning always
            // form a matching pair.
            val (text, thoughts) = synchronized(content) { content.toString() to reasoning.toString() }
            // Emits only when either one changed. For example, with a 100 ms interval and no new
            // chunks for a second, ten ticks pass and nothing is emitted.
            if (text != lastText || thoughts != lastReasoning) {
                lastText = text
                lastReasoning = thoughts
                emit(text, thoughts)
            }
        }
    }
}
