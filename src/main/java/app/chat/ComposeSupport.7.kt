package app.chat

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.remote.RemoteSession
import app.ui.appColors
import org.json.JSONObject

@Composable
fun RemoteResultCard(
  result: JSONObject,
  enabled: Boolean,
  canStop: Boolean,
  onRefresh: (JSONObject) -> Unit,
  onStop: (JSONObject) -> Unit,
  onOpenEntry: (String, Boolean) -> Unit,
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .clip(RoundedCornerShape(12.dp))
      .background(appColors().panel)
      .padding(12.dp),
    verticalArrangement = Arrangement.spacedBy(6.dp),
  ) {
    val dataUrl = result.optString("dataUrl")
    // Only JPEG data URLs become an image. Any other dataUrl falls through to the entries or raw
    // JSON branches.
    if (dataUrl.startsWith("data:image/jpeg;base64,")) {
      // Decoded once per data URL; a broken payload simply shows nothing.
      val bitmap = remember(dataUrl) {
        runCatching {
          // The prefix check guarantees a comma, so the fallback to the whole string is never
          // taken. Bad base64 throws inside runCatching, and undecodable bytes make BitmapFactory
          // return null; both leave the bitmap null.
          val bytes = Base64.decode(dataUrl.substringAfter(',', dataUrl), 0)
          BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }.getOrNull()
      }
      if (bitmap != null) {
        Image(
          bitmap = bitmap.asImageBitmap(),
          contentDescription = "Authorized project preview",
          modifier = Modifier.fillMaxWidth().heightIn(max = 420.dp),
        )
      }
    } else if (result.has("entries")) {
      val entries = result.optJSONArray("entries")
      if (entries == null || entries.length() == 0) {
        Text("This folder is empty.", color = appColors().muted)
      }
      // Caps rendered rows at 100. A null array gives zero rows, so only the empty message above
      // appears.
      val shown = minOf(entries?.length() ?: 0, 100)
      for (index in 0 until shown) {
        // Items that are not objects are skipped silently but still count toward the 100.
        val entry = entries?.optJSONObject(index)
        if (entry != null) {
          val rel = entry.optString("rel")
          // Only these three kinds open as folders. Any other value, or a missing kind (read as
          // ""), opens as a file.
          val isDir = setOf("dir", "directory", "root").contains(entry.optString("kind"))
          TextButton(
            onClick = { onOpenEntry(rel, isDir) },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
          ) {
            // The trailing slash is for display only; onOpenEntry receives rel unchanged.
            Text(if (isDir) "$rel/" else rel)
          }
        }
      }
      // Shows the hint when the server reports truncation or when more than the 100 rendered rows
      // arrived.
      if (result.optBoolean("truncated") || (entries?.length() ?: 0) > 100) {
        Text(
          "More entries exist. Open a subfolder or search for a file.",
          color = appColors().secondaryText,
          style = MaterialTheme.typography.labelSmall,
        )
      }
    } else {
      SelectionContainer {
        // Fallback for any other result: pretty-printed with a two-space indent and selectable for
        // copying.
        Text(result.toString(2))
      }
    }
    // The job controls appear below whichever body was rendered above.
    if (result.has("job_id")) {
      val status = if (result.optBoolean("running")) {
        "Command running on your computer"
      } else {
        "Exit status: " + result.opt("exit_code")
      }
      Text(status, color = appColors().secondaryText, style = MaterialTheme.typography.labelSmall)
      SmallActionButton("Refresh command output", onClick = { onRefresh(result) }, enabled = enabled)
      // Stop is offered only while the job is running and the caller allows stopping.
      if (canStop && result.optBoolean("running")) {
        SmallActionButton("Stop this command", onClick = { onStop(result) }, enabled = enabled)
      }
    }
  }
}

@Composable
fun RemoteAccessScreen(vm: ChatViewModel, onBack: () -> Unit) {
  val connector = vm.remoteConnector
  // Keyed on Unit, so this runs once when the screen enters composition, not on recomposition. The
  // connector stays paused while the screen is gone.
  DisposableEffect(Unit) {
    connector.resume()
    onDispose { connector.pause() }
  }
  var showRemoveDialog by remember { mutableStateOf(false) }
  Column(
    modifier = Modifier
      .fillMaxSize()
      .screenBackground()
      .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Top + WindowInsetsSides.Horizontal)),
  ) {
    Row(
      modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // With a session open, Back returns to pairing; only a second press leaves the screen.
      ToolbarIconButton(
        Icons.AutoMirrored.Filled.ArrowBack,
        "Back",
        onClick = {
          if (connector.activeSession != null) connector.closeSession() else onBack()
        },
      )
      Text(
        "Remote Access",
        modifier = Modifier.weight(1f),
        color = appColors().text,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.titleLarge,
      )
      if (connector.activeSession != null) {
        ToolbarIconButton(
          Icons.Filled.Delete,
          "Remove this session from DeskBridge",
          onClick = { showRemoveDialog = true },
          tint = appColors().muted,
        )
      }
    }
    Box(modifier = Modifier.fillMaxSize()) {
      if (connector.activeSession != null) {
        SessionContent(vm)
      } else {
        PairingScreen(vm)
      }
    }
  }
  // The dialog sits outside the Column, so it overlays the whole screen. Confirm hides it before
  // removing the session.
  if (showRemoveDialog) {
    AlertDialog(
      onDismissRequest = { showRemoveDialog = false },
      confirmButton = {
        TextButton(onClick = {
          showRemoveDialog = false
          connector.removeActiveSession()
        }) {
          Text("Remove")
        }
      },
      dismissButton = {
        TextButton(onClick = { showRemoveDialog = false }) {
          Text("Cancel")
        }
      },
      title = { Text("Remove session?") },
      text = { Text("This session will be removed from this phone.") },
    )
  }
}

@Composable
fun RemoteSessionRow(session: RemoteSession, onClick: () -> Unit) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .clip(RoundedCornerShape(16.dp))
      .background(appColors().card)
      .border(1.dp, appColors().border, RoundedCornerShape(16.dp))
      .clickable(onClick = onClick)
      .heightIn(min = 56.dp)
      .padding(horizontal = 16.dp, vertical = 10.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Column(modifier = Modifier.weight(1f)) {
      Text(
        session.title,
        color = appColors().text,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.titleSmall,
      )
      // listOfNotNull drops null parts, so no separator is left dangling when a field is absent.
      val details = listOfNotNull(session.deviceName, session.projectName, formatTimestamp(session.updatedAt))
        .joinToString(" \u00b7 ")
      Text(
        details,
        color = appColors().secondaryText,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodySmall,
      )
    }
    Spacer(Modifier.width(8.dp))
    SessionSnippet(session.preview)
  }
}
