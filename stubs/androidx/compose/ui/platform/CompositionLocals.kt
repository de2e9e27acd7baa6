// Stand-in: androidx.compose.ui.platform's composition locals (LocalContext, LocalUriHandler,
// LocalDensity, LocalLayoutDirection, LocalGraphicsContext, LocalScrollCaptureInProgress,
// LocalClipboardManager, LocalFocusManager) and UriHandler. setContent (androidx.activity.compose) provides the
// context; without it they fall back to the activity that set content last.
@file:Suppress("unused")

package androidx.compose.ui.platform

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** The context of the latest setContent, for compositions started without one. */
object HostContext {
    @JvmField
    @Volatile
    var context: Context? = null
}

val LocalContext: ProvidableCompositionLocal<Context> =
    staticCompositionLocalOf { HostContext.context ?: error("CompositionLocal LocalContext not present") }

/** The friendly UriHandler; the same object serves the shrunk u0.b0_2 (a = openUri). */
interface UriHandler : u0.b0_2 {
    fun openUri(uri: String)

    override fun a(uri: String) = openUri(uri)
}

/** Opens a link with an ACTION_VIEW intent; throws when no app takes it. */
class AndroidUriHandler(private val context: Context) : UriHandler {
    override fun openUri(uri: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

val LocalUriHandler: ProvidableCompositionLocal<UriHandler> = staticCompositionLocalOf {
    AndroidUriHandler(HostContext.context ?: error("CompositionLocal LocalUriHandler not present"))
}

/**
 * With no context this falls back to a density of 1, where Compose throws for a missing
 * LocalDensity.
 */
val LocalDensity: ProvidableCompositionLocal<Density> = staticCompositionLocalOf {
    Density(HostContext.context?.resources?.displayMetrics?.density ?: 1f)
}

/**
 * Compose throws when nothing provides the direction; here it defaults to left-to-right.
 */
val LocalLayoutDirection: ProvidableCompositionLocal<LayoutDirection> = staticCompositionLocalOf { LayoutDirection.Ltr }

/** The graphics context of the layers; nothing is drawn here. */
interface GraphicsContext

/**
 * Compose throws when nothing provides a graphics context; here an empty one is given.
 */
val LocalGraphicsContext: ProvidableCompositionLocal<GraphicsContext> = staticCompositionLocalOf { object : GraphicsContext {} }

val LocalScrollCaptureInProgress: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

/** The clipboard, as AndroidClipboardManager (u0.h_2) on the context of the latest setContent. */
val LocalClipboardManager: ProvidableCompositionLocal<u0.h0_2> =
    staticCompositionLocalOf { u0.h_2(HostContext.context ?: error("CompositionLocal LocalClipboardManager not present")) }

/** The focus manager: the shrunk FocusOwner (nothing holds focus here, so clearing it keeps nothing). */
val LocalFocusManager: ProvidableCompositionLocal<a0.g_2> = staticCompositionLocalOf { androidx.compose.ui.focus.b_2() }
