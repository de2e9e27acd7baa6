// Stand-in: androidx.activity.compose (setContent, rememberLauncherForActivityResult,
// ManagedActivityResultLauncher). setContent starts a host.Composition whose content runs the
// given composable with the activity as LocalContext and LocalLifecycleOwner; it is disposed when
// the activity is destroyed or its content is set again.
package androidx.activity.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.platform.HostContext
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

private val compositions = java.util.WeakHashMap<ComponentActivity, host.Composition>()

/**
 * parent is ignored, whereas androidx uses it as the composition's parent CompositionContext.
 */
fun ComponentActivity.setContent(parent: Any? = null, content: () -> Unit) {
    val activity = this
    HostContext.context = activity
    compositions.remove(activity)?.dispose()
    val composition = host.Composition.start {
        CompositionLocalProvider(
            LocalContext provides activity,
            LocalLifecycleOwner provides activity,
            LocalUriHandler provides AndroidUriHandler(activity),
            content = content,
        )
    }
    compositions[activity] = composition
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY && compositions[activity] === composition) {
            compositions.remove(activity)
            composition.dispose()
        }
    })
}

/** A launcher made in a composition (also the shrunk c.i_2 that Java launches); its result goes to the latest onResult. */
@Suppress("UNCHECKED_CAST")
class ManagedActivityResultLauncher<I, O> internal constructor(
    private val context: Context,
    private val typedContract: ActivityResultContract<I, O>,
    private val onResult: (O) -> Unit,
) : c.i_2() {
    override val contract: ActivityResultContract<Any, *> get() = typedContract as ActivityResultContract<Any, *>

    /**
     * options are ignored, whereas androidx passes them on to the activity start.
     */
    override fun launch(input: Any, options: androidx.core.app.ActivityOptionsCompat?) {
        val activity = context.findActivity() ?: error("No activity to launch from")
        activity.startForResult(typedContract.createIntent(activity, input as I)) { code, data -> onResult(typedContract.parseResult(code, data)) }
    }

    /**
     * This does nothing, whereas androidx's ManagedActivityResultLauncher throws
     * UnsupportedOperationException on unregister.
     */
    override fun unregister() {}
}

private fun Context.findActivity(): ComponentActivity? {
    var c: Context? = this
    while (c != null) {
        if (c is ComponentActivity) return c
        c = (c as? ContextWrapper)?.baseContext
    }
    return null
}

fun <I, O> rememberLauncherForActivityResult(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit): ManagedActivityResultLauncher<I, O> {
    val context = LocalContext.current
    val latest = rememberUpdatedState(onResult)
    return remember(contract::class) { ManagedActivityResultLauncher(context, contract) { latest.value(it) } }
}

/** While it is in the composition and enabled, a back press of the activity runs onBack. */
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    // When LocalContext is not a ComponentActivity this returns silently, whereas androidx's
    // BackHandler throws when no OnBackPressedDispatcherOwner is provided.
    val activity = LocalContext.current as? ComponentActivity ?: return
    val entry = remember { ComponentActivity.BackHandlerEntry(enabled, onBack) }
    entry.enabled = enabled
    entry.onBack = onBack
    androidx.compose.runtime.DisposableEffect(activity) {
        activity.backHandlers += entry
        onDispose { activity.backHandlers -= entry }
    }
}
