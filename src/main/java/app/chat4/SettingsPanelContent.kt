/*
 * Draws one of five Compose layouts chosen by caseIndex: 0 and 1 draw a single button, 2 a phone
 * pairing form, 3 a remote workspace card, and any other value a list of settings rows. The
 * untyped model, state and session are cast to the types each case needs, so passing the wrong
 * kinds for a case throws ClassCastException during composition. Every click handler is built
 * inside remember, keyed on the values it captures, so recomposition reuses the same handler
 * object until one of those keys changes.
 */
package app.chat4

import ui.asColor
import ui.appColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ChatSupport
import app.chat2.ChatViewModel
import app.chat2.ActionTask
import app.chat3.Account
import app.chat3.ConversationInfo
import app.chat3.ImagineMedia
import app.chat3.ChatAction
import app.chat3.PreviewCache
import app.chat3.RemoteDevice
import app.chat3.RemoteSessionController
import app.chat3.RemoteWorkspace
import app.chat3.SyncStatus
import app.ui2.SettingsRow

/**
 * Composable content shared by several panes; [caseIndex] picks which pane
 * is drawn from [model], [state] and [session].
 */
class SettingsPanelContent(
    private val model: Any?, private val state: Any?, private val session: Any?,
    private val caseIndex: Int,
) {
    @Composable
    operator fun invoke() {
        // Cases 0 to 3 each end in return, so only indexes outside that range fall through to the
        // settings list below.
        when (caseIndex) {
            0 -> {
                val viewModel = model as ChatViewModel
                val info = state as ConversationInfo
                // Keyed on viewModel and info only; the session state is captured when the action
                // is first built and is not a key.
                val onClick = remember(viewModel, info) {
                    ChatAction(viewModel, info, session as MutableState<*>, 3)
                }
                Button(onClick = { onClick() }, content = ConversationButtonContent.content)
                return
            }

            1 -> {
                val preview = model as PreviewCache
                val media = state as ImagineMedia
                // Same pattern as case 0, keyed on preview and media.
                val onClick = remember(preview, media) {
                    ChatAction(preview, media, session as MutableState<*>, 5)
                }
                Button(onClick = { onClick() }, content = MediaButtonContent.content)
                return
            }

            2 -> {
                val device = model as RemoteDevice
                val controller = state as RemoteSessionController
                // The cast is unchecked: session must hold the pairing code text, and a state of
                // another type fails only where its value is used as a String.
                @Suppress("UNCHECKED_CAST")
                val code = session as MutableState<String>
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "Pair with ${device.deviceName}",
                        style = MaterialTheme.typography.i,
                        color = appColors().textPrimary.asColor,
                    )
                    // Comparing with true means a null connection state is treated like false and
                    // the notice stays hidden.
                    if (controller.connectionState.value == true) {
                        Text(
                            text = "This computer ended or changed this phone's access. Authorize " +
                                "the folder you need there, then enter a new code.",
                            style = MaterialTheme.typography.l,
                            color = appColors().textSecondary.asColor,
                        )
                    }
                    Text(
                        text = "Enter the 8-digit code shown in Settings \u2192 Phone on your computer. " +
                            "Authorization lasts 7 days.", style = MaterialTheme.typography.l,
                        color = appColors().textSecondary.asColor,
                    )
                    // The field shows code.value, and its change callback, remembered per code
                    // state, writes edits back into that same state.
                    ChatSupport.textInput(
                        code.value,
                        remember(code) { TextFieldUpdater(code as J.c0_2<Any?>, 9) as (String) -> Unit },
                        "One-use pairing code",
                    )
                    val onPair = remember(controller, code) {
                        ToolbarCommandRunner(controller, code as J.c0_2<Any?>, 3)
                    }
                    // Enabled only for exactly eight characters while the device is online and the
                    // controller is idle; for example seven digits, or eight digits with the
                    // device offline, leave it disabled.
                    ChatSupport.actionButton(
                        "Pair phone", onPair,
                        enabled = code.value.length == 8 && device.online && !controller.isBusy(),
                    )
                }
                return
            }

            3 -> {
                val workspace = model as RemoteWorkspace
                val controller = state as RemoteSessionController
                val device = session as RemoteDevice
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = workspace.name,
                        style = MaterialTheme.typography.i,
                        color = appColors().textPrimary.asColor,
                    )
                    // Roots and permissions are each cast to List and joined with a middle dot, so
                    // roots a and b show as "a · b", and an empty list gives an empty string.
                    Text(
                        text = (workspace.roots as List<*>).joinToString(" \u00b7 "),
                        style = MaterialTheme.typography.l,
                        color = appColors().textSecondary.asColor,
                    )
                    Text(
                        text = (workspace.permissions as List<*>).joinToString(" \u00b7 "), style = MaterialTheme.typography.o,
                        color = appColors().textMuted.asColor,
                    )
                    val onStart = remember(controller, workspace) {
                        ActionTask(controller, 17, workspace)
                    }
                    // Starting a session needs the device online, the controller idle and
                    // isPaired() returning false.
                    ChatSupport.primaryButton(
                        "New remote session", onStart,
                        enabled = device.online && !controller.isBusy() && !controller.isPaired(),
                    )
                }
                return
            }
        }
        // Fallback settings list: model must be the chat view model and state a navigation
        // callback taking one argument.
        val viewModel = model as ChatViewModel
        @Suppress("UNCHECKED_CAST")
        val navigate = state as (Any?) -> Unit
        val onRewards = remember(viewModel, navigate) {
            // Each row passes its own index, 0 through 5, with a lambda forwarding to navigate;
            // the action is rebuilt only when viewModel or navigate changes.
            SettingsSectionAction(viewModel, { navigate(it) }, 0)
        }
        SettingsRow("Rewards", "Saved resets never expire", onClick = onRewards)
        ChatSupport.divider()
        val onUsage = remember(viewModel, navigate) {
            SettingsSectionAction(viewModel, { navigate(it) }, 1)
        }
        SettingsRow("Usage", "Allowances and when they reset", onClick = onUsage)
        ChatSupport.divider()
        // A null account, or an account with a null plan, shows as the free plan.
        val account = session as Account?
        val plan = account?.plan ?: "free"
        // Only the first character is upper-cased: "pro" becomes "Pro plan", and a null account
        // gives "Free plan".
        val planSubtitle = "${plan.replaceFirstChar { it.uppercase() }} plan"
        val onSubscription = remember(viewModel, navigate) {
            SettingsSectionAction(viewModel, { navigate(it) }, 2)
        }
        SettingsRow("Subscription", planSubtitle, onClick = onSubscription)
        ChatSupport.divider()
        val onPersonalization = remember(viewModel, navigate) {
            SettingsSectionAction(viewModel, { navigate(it) }, 3)
        }
        SettingsRow(
            "Personalization", "Name and custom instructions", onClick = onPersonalization,
        )
        ChatSupport.divider()
        val onMemory = remember(viewModel, navigate) {
            SettingsSectionAction(viewModel, { navigate(it) }, 4)
        }
        SettingsRow(
            "Memory", "What SollaNix remembers about you", onClick = onMemory,
        )
        ChatSupport.divider()
        val onSkills = remember(viewModel, navigate) {
            SettingsSectionAction(viewModel, { navigate(it) }, 5)
        }
        SettingsRow("Skills", "Reusable instructions", onClick = onSkills)
        ChatSupport.divider()
        // Collecting the sync state makes this list recompose when that state changes, which
        // switches the chat sync subtitle.
        val syncState: SyncStatus = viewModel.syncManager.stateView.collectAsState().value
        val subtitle = if (syncState.enabled) {
            "Always on: same chats on web, desktop and Android"
        } else {
            "Sign in to sync your chats"
        }
        // Keyed only on navigate, since this action does not take the view model.
        val onChatSync = remember(navigate) {
            SyncTabAction(0, { navigate(it) })
        }
        SettingsRow("Chat sync", subtitle, onClick = onChatSync)
    }
}
