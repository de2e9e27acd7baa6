/*
 * Sends a prompt only once a usable model is selected. If no model is available, it reloads the
 * models, picks a replacement and saves it under the "model" preference. It then validates the
 * prompt, checks that speech voices are ready for "tts" models and clears the draft. Next it opens
 * or creates the remote chat, submits the prompt, reloads messages and thread state, asks sync to
 * poll and sends. The account id is compared against the requesting one after the suspending
 * reload, so stale work stops. ModelRefresher runs this as a coroutine job and keeps only the
 * Attachment entries of its pending list.
 */
package app.chat2

import app.chat3.Attachment
import app.chat3.ModelPicker
import app.chat3.PromptValidator
import remote.SyncManager
import app.chat3.SpeechViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChatViewModel.sendWhenModelReady(
    requestAccountId: String,
    prompt: String,
    attachments: List<Attachment>,
) {
    try {
        if (!hasAvailableModel()) {
            val refreshed = loadModels()
            // The account may have switched while models loaded, so the request stops quietly
            // rather than acting for another account.
            if (accountId != requestAccountId) return
            if (!hasAvailableModel()) {
                // A false result from loadModels means the reload itself failed, which gets a
                // different message from the case where the model is just unavailable.
                if (!refreshed) {
                    setStatusMessage("Could not refresh models. Your draft is kept.")
                    return
                }
                // The replacement comes from the freshly loaded list and is saved to preferences,
                // so the choice persists.
                val replacement = ModelPicker.pickModel(getModels(), null)
                if (replacement == null) {
                    setStatusMessage("This model is unavailable right now. Your draft is kept.")
                    return
                }
                setSelectedModel(replacement)
                preferences.prefs.edit().putString("model", replacement).apply()
            }
        }
        // This check is repeated after the branch above, which can suspend.
        if (accountId != requestAccountId) return
        val providerRequest = PromptValidator.validate(
            findSelectedModel(),
            if (findSelectedModel()?.kind == "video") videoCache.selectedModel() else null,
            prompt,
            attachments,
        )
        // A non-null result from validate is an error message to show, so the send stops and the
        // draft stays.
        if (providerRequest != null) {
            setStatusMessage(providerRequest)
            return
        }
        val speechProvider = findSelectedModel()?.kind == "tts"
        if (speechProvider) {
            // Voices count as ready only when they are not loading, are loaded, and belong to the
            // currently selected model.
            val voicesReady = speech.busy.value != true && speech.voices.value != null &&
                speech.voice.value == selectedModel
            if (!voicesReady) {
                // A new voice load starts only if none is already running.
                if (speech.busy.value != true) SpeechViewModel.start(speech, selectedModel)
                setStatusMessage("Speech voices are still loading. Your draft is kept.")
                return
            }
        }
        // The draft is cleared only after every check has passed, so each earlier return keeps the
        // user's input.
        setDraftInput("")
        setPendingFiles(emptyList())
        setStatusMessage(null)
        // The open thread is reused; without one, a remote chat is created on the IO dispatcher.
        val ensuredChat = openThreadId ?: withContext(Dispatchers.IO) {
            DraftSender.createRemoteChat(this@sendWhenModelReady, requestAccountId, prompt, attachments)
        }
        setOpenThreadId(ensuredChat)
        withContext(Dispatchers.IO) {
            DraftSubmitter.accept(
                this@sendWhenModelReady,
                ensuredChat,
                prompt,
                attachments,
            )
        }
        val messages = withContext(Dispatchers.IO, LoadThreadJob(this@sendWhenModelReady, ensuredChat, null) as suspend kotlinx.coroutines.CoroutineScope.() -> List<app.chat3.ChatMessage>)
        setThreadMessages(messages)
        withContext(Dispatchers.IO, RefreshThreadState(this@sendWhenModelReady, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
        SyncManager.pollSoon(syncManager)
        sendPrompt(ensuredChat)
    } finally {
        // This runs on every exit, including early returns and exceptions, so the preparing flag
        // never stays set.
        setPreparingSend(false)
    }
}

/** The job the send button (ChatActions kind 5) launches, in the form Java builds it (trailing continuation unused). */
class ModelRefresher(
    private val viewModel: ChatViewModel,
    private val accountId: String,
    private val text: String,
    private val pending: List<*>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.sendWhenModelReady(accountId, text, pending.filterIsInstance<app.chat3.Attachment>())
    }
}
