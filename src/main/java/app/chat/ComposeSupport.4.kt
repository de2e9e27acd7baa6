package app.chat

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material.icons.outlined.ArrowUpward
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.chat3.ImagineMedia
import app.chat4.AppTheme
import kotlinx.coroutines.launch

abstract class ComposeSupport {

    // region 1: Media screens (image + video)

    companion object {
        /**
         * Screen for generating pictures and clips: media list, prompt field,
         * model picker and the generate action.
         */
        @OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
        @JvmStatic
        @Composable
        fun MediaGenerationContent(vm: ChatViewModel, onBack: () -> Unit) {
            val ctx = LocalContext.current
            val scope = rememberCoroutineScope()
            val filter = remember { mutableStateOf("all") }
            val kind = remember { mutableStateOf("image") }
            val selected = remember { mutableStateOf("") }
            val query = remember { mutableStateOf("") }
            val ref = remember { mutableStateOf<Uri?>(null) }
            val error = remember { mutableStateOf<String?>(null) }
            val menuOpen = remember { mutableStateOf(false) }
            val viewing = remember { mutableStateOf<ImagineMedia?>(null) }
            val deleting = remember { mutableStateOf<ImagineMedia?>(null) }
            val pendingFile = remember { mutableStateOf<ImagineMedia?>(null) }
            // Writes the media chosen for download into the document the user created
            val saveLauncher = rememberLauncherForActivityResult(
                ActivityResultContracts.CreateDocument("application/octet-stream")
            ) { uri ->
                val media = pendingFile.value
                // Cleared before the uri check, so a cancelled save leaves no stale item for the
                // next save to write.
                pendingFile.value = null
                if (uri != null && media != null) {
                    // The save result replaces the shown error, so a null result clears an earlier
                    // message.
                    scope.launch { error.value = saveMedia(ctx, media, uri) }
                }
            }
            // Picks the starting image for a clip
            val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                if (uri != null) {
                    ref.value = uri
                    // A successful pick clears the local error; a cancelled pick leaves the
                    // previous image and error as they were.
                    error.value = null
                }
            }
            val library = vm.library
            // Keyed on Unit, so the library refreshes once when the screen enters composition, not
            // on every recomposition.
            LaunchedEffect(Unit) {
                library.refresh()
            }
            val allModels = vm.getModels()
            val shown = ArrayList(allModels.filter { it.kind == kind.value })
            // The list is rebuilt on every recomposition; ArrayList equality compares contents, so
            // using it as an effect key restarts the effect only when the set or order of ids
            // changes.
            val ids = ArrayList(shown.map { it.id })
            // Keeps the selection on a model of the current kind
            LaunchedEffect(kind.value, ids) {
                if (shown.none { it.id == selected.value }) {
                    // With no model of this kind the selection becomes "", so current is null and
                    // Generate stays disabled.
                    selected.value = shown.firstOrNull()?.id ?: ""
                }
            }
            LaunchedEffect(selected.value) {
                // Any model change drops the starting image, including the change caused by
                // switching kind. This also runs on first composition.
                ref.value = null
            }
            val settings = vm.settings
            // Kind is not a key here: switching kind re-estimates only when it also moves the
            // selection to another id. Settings changes re-estimate through the snapshot key.
            LaunchedEffect(selected.value, settings.snapshot()) {
                vm.estimateCost(kind.value, selected.value)
            }
            val current = shown.firstOrNull { it.id == selected.value }
            // Null for pictures, which hides the clip options row and passes no video options to
            // generate.
            val videoOptions = if (kind.value == "video") settings.videoOptions() else null

            Column(
                Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.background)
                    .windowInsetsPadding(WindowInsets.systemBars)
            ) {
                Row(
                    Modifier.fillMaxWidth().padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconAction(Icons.Outlined.ArrowBack, "Back to chat", onBack)
                    Text(
                        "Imagine",
                        Modifier.weight(1f),
                        color = AppTheme.colors.text,
                        style = MaterialTheme.typography.headlineSmall
                    )
                    IconAction(Icons.Outlined.Refresh, "Refresh media", library::refresh)
                }
                Row(
                    Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    listOf("all" to "All", "image" to "Pictures", "video" to "Clips").forEach { (key, label) ->
                        FilterChip(
                            selected = filter.value == key,
                            onClick = { filter.value = key },
                            label = { Text(label) }
                        )
                    }
                }
                LazyColumn(
                    Modifier.weight(1f).fillMaxWidth(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(18.dp)
                ) {
                    mediaItems(library, filter, viewing, scope, saveLauncher, pendingFile, error, deleting)
                }
                Column(
                    Modifier
                        .padding(10.dp)
                        .clip(RoundedCornerShape(24))
                        .background(AppTheme.colors.surface)
                        .padding(14.dp)
                ) {
                    PromptField(
                        query.value,
                        { query.value = it },
                        if (kind.value == "image") "Describe a picture\u2026"
                        else "Describe a clip or add a starting image\u2026"
                    )
                    Row(
                        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        FilterChip(
                            selected = kind.value == "image",
                            onClick = { kind.value = "image" },
                            label = { Text("Picture") }
                        )
                        FilterChip(
                            selected = kind.value == "video",
                            onClick = { kind.value = "video" },
                            label = { Text("Clip") }
                        )
                        // The Box anchors the dropdown to the model button.
                        Box {
                            OutlinedButton(
                                onClick = { menuOpen.value = true },
                                enabled = !library.isBusy()
                            ) {
                                // Shows an empty label while no model of the current kind is
                                // selected.
                                Text(current?.id.orEmpty())
                            }
                            DropdownMenu(
                                expanded = menuOpen.value,
                                onDismissRequest = { menuOpen.value = false }
                            ) {
                                shown.forEach { model ->
                                    DropdownMenuItem(
                                        text = { Text(model.id) },
                                        onClick = {
                                            selected.value = model.id
                                            menuOpen.value = false
                                        }
                                    )
                                }
                            }
                        }
                        IconAction(
                            Icons.Outlined.ArrowUpward,
                            "Generate",
                            {
                                // Clears only the local message; after this the notice below can
                                // come only from the library's own error.
                                error.value = null
                                // The starting image is sent whenever one is set, and the model
                                // change above is what resets it.
                                library.generate(kind.value, selected.value, query.value, ref.value, videoOptions)
                            },
                            enabled = !library.isBusy() && !query.value.isBlank() && current != null &&
                                current.available && current.status != "unavailable"
                        )
                    }
                    if (videoOptions != null) {
                        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            VideoOptions(videoOptions, settings, picker, library, ref)
                        }
                    }
                    if (library.isBusy()) {
                        LinearProgressIndicator(Modifier.fillMaxWidth().padding(vertical = 6.dp))
                    }
                    // A local error, such as a failed save, takes precedence over the library's
                    // error. Only one of them is shown.
                    val notice = error.value ?: library.error.value
                    if (notice != null) {
                        Text(
                            notice,
                            Modifier.padding(vertical = 6.dp),
                            color = AppTheme.colors.error,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    Text(
                        "Uses your shared image/video allowance. Account history lasts up to 14 days; download to keep it.",
                        color = AppTheme.colors.muted,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
            // Read into a local so the dialog and its confirm action work on one fixed item, even
            // after the state is reset.
            val toDelete = deleting.value
            if (toDelete != null) {
                AlertDialog(
                    onDismissRequest = { deleting.value = null },
                    confirmButton = {
                        TextButton(onClick = {
                            library.delete(toDelete)
                            deleting.value = null
                        }) { Text("Delete") }
                    },
                    dismissButton = {
                        TextButton(onClick = { deleting.value = null }) { Text("Cancel") }
                    },
                    title = { Text("Delete this item?") },
                    text = { Text("It will be removed from your history.") }
                )
            }
            val toView = viewing.value
            if (toView != null) {
                // Turning off the platform default width lets the viewer use the full window
                // width.
                Dialog(
                    onDismissRequest = { viewing.value = null },
                    properties = DialogProperties(usePlatformDefaultWidth = false)
                ) {
                    MediaViewer(toView, library, error, viewing)
                }
            }
        }
    }

    // endregion 1
}
