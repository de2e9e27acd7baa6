/*
 * Hosts the signed-out, signed-in and settings parts of the app. AuthGate chooses between a
 * spinner, the sign-in screen and AppShell from the session state. AppShell moves between the chat
 * and the drawer's screens through one remembered screen state. SettingsScreen moves between its
 * pages through one remembered route string that SettingsPage sets. State flows from the view
 * model through collectAsState or its value holders, and each action is a small object built from
 * that state and a kind number, invoked on click.
 */
@file:JvmName("SettingsScreensKt")
@file:JvmMultifileClass

package app.ui2

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.repeatOnLifecycle
import app.auth.Loading
import app.auth.SignedIn
import app.chat2.ActionTask
import app.chat2.ChatViewModel
import app.chat2.collectAccount
import app.chat4.AppScreen
import app.chat4.ButtonLambdas
import app.chat4.LogoCanvas
import app.chat4.OpenLinkAction
import app.chat4.ScrollToFocusJob
import app.chat4.SyncTabAction
import app.chat4.ContentLayout
import app.chat4.MainScreen
import app.chat4.RelayDialogText
import app.chat4.SavedResetsScreen
import app.chat4.SetStateAction
import app.chat4.ChatItemActions
import app.chat4.ContentLambda
import app.chat4.OpenExternalUrlAction
import app.chat4.SettingsLambdas
import app.chat4.SkillSaveAction
import app.chat4.monthlyRow
import app.chat4.usageBlock
import app.chat4.SettingsPanelContent
import app.chat4.StateResetAction
import app.chat4.SwitchAction
import app.chat4.SyncPanelContent
import app.chat4.UpdateCardLambda
import app.chat4.accountIdentity
import app.chat4.desktopOnlyRow
import app.chat4.themeChoiceRow
import app.sollanix.remote.PrivacySection

/*
 * The settings and sign-in hosts of the app shell. Java callers use the compiled forms
 * `(…, composer, changed[, defaults])`; bit i of defaults means parameter i takes its default.
 */

/**
 * The gate in front of the app: a spinner while the stored session loads or a returned sign-in
 * link is being exchanged, the sign-in screen while signed out, and the app once signed in. A
 * sign-in link's `code` query parameter is exchanged through the session, then clearLink drops
 * the link; a failure shows as the view model's authError.
 */
fun AuthGate(vm: ChatViewModel, link: String?, clearLink: Function0<*>, composer: J.p_2, changed: Int) {
    // Collected as State, so a change in the session recomposes the gate and moves it between the
    // branches below.
    val session = vm.session.sessionState.collectAsState().value
    // Set only inside the effect, so the spinner covers the whole exchange, even once the session
    // already reads as signed in.
    val exchanging = remember { mutableStateOf(false) }
    // Keyed on link: a new link cancels any running exchange and starts over, and clearing the
    // link to null reruns the effect, which then returns at once.
    LaunchedEffect(link) {
        if (link == null) return@LaunchedEffect
        // The link is cleared only once the exchange is over: clearing it changes this effect's
        // key, which would cancel the exchange.
        try {
            // A link that fails to parse, or that has no code, gives null here instead of
            // throwing. For example, a link ending in ?code=abc gives abc.
            val code = runCatching { Uri.parse(link).getQueryParameter("code") }.getOrNull()
            // Null, empty and whitespace-only codes all take this branch and never reach
            // verifySignIn.
            if (code.isNullOrBlank()) {
                vm.authError.value = "That sign-in link is not valid. Start again from the sign-in screen."
            } else {
                exchanging.value = true
                // verifySignIn answers an error text, or null on success; only null leads to
                // reloading the account, chats and models.
                val error = vm.session.verifySignIn(code, vm.api)
                if (error != null) {
                    vm.authError.value = error
                } else {
                    // The exchange stores the plan as "free" until the account is read (ResultCollector).
                    vm.collectAccount()
                    vm.refreshChat()
                    vm.refreshModels(true)
                }
            }
        } finally {
            // Runs after success, error or cancellation once the try is entered, so the spinner
            // flag cannot stay true and clearLink is called when the effect ends.
            exchanging.value = false
            clearLink.invoke()
        }
    }
    when {
        // Checked first, so during an exchange the spinner shows even if the session is already
        // SignedIn.
        session is Loading || exchanging.value -> LoadingIndicator(0, composer)
        session is SignedIn -> AppShell(vm, composer)
        else -> SignInScreen(vm)
    }
}

/** The navigation drawer's state, held by the Java pieces under its shrunk name. */
private class ShellDrawerState : DrawerState(DrawerValue.Closed), G.l0_2

/**
 * The signed-in app: the chat screen (with the navigation drawer while it is open) or the
 * screen the drawer opened (SwitchAction: 0 Agents, 3 Imagine, 5 Remote access, other Settings),
 * each leaving back to the chat screen (its own SetStateAction, 8 to 13); each resume runs
 * RefreshSyncContinuation.
 */
private fun AppShell(vm: ChatViewModel, composer: J.p_2) {
    // One remembered screen value drives the when below, the back handler and every
    // SetStateAction, which all hold this same state.
    val screen = remember { mutableStateOf(AppScreen.Chat) } as J.c0_2<Any?>
    // Remembered so the drawer keeps its open or closed value across recompositions; the same
    // instance goes to ContentLayout and MainScreen.
    val drawer = remember { ShellDrawerState() }
    val scope = rememberCoroutineScope() as T1.c_2
    // Passed to MainScreen and also used as the effect's key below, so each change of the flag
    // restarts ScrollToFocusJob.
    val focus = remember { mutableStateOf(false) } as J.c0_2<Any?>
    // The input's focus flag: once set, focus is cleared and the keyboard hidden; until then the
    // jobs are polled (ScrollToFocusJob).
    val focusManager = remember { androidx.compose.ui.focus.b_2() }
    // Like focusManager, remembered so that every restart of the job is handed the same object.
    val keyboard = remember { u0.l0_2() }
    // The job is built with focus.value == true as read in this composition, so null and false
    // both count as false.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(focus.value, ScrollToFocusJob(focus.value == true, focusManager, keyboard, vm, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    // Each return to the app refreshes the chats and models, and loads the video catalog when idle.
    val lifecycle = androidx.lifecycle.compose.LocalLifecycleOwner.current.lifecycle
    // repeatOnLifecycle starts the block each time the lifecycle reaches RESUMED and cancels it
    // when it drops below, so RefreshSyncContinuation runs once per resume.
    LaunchedEffect(lifecycle) {
        @Suppress("UNCHECKED_CAST")
        lifecycle.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.RESUMED, app.chat4.RefreshSyncContinuation(vm, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
    // While the service is locked for maintenance, the lock and its countdown (ValuePoller) stand in for the app.
    if (vm.maintenanceLocked.value == true) {
        val status = vm.maintenanceStatus.value as app.chat3.MaintenanceStatus?
        val remaining = remember { mutableStateOf(0L) }
        // Keyed on status, so a new maintenance status restarts the countdown; remaining stays 0
        // until the poller writes it.
        LaunchedEffect(status) { app.chat4.ValuePoller(status, remaining).invoke(this) }
        // Milliseconds to whole seconds. For example, remaining 125000 gives 125, shown as 2:05
        // (125 / 60 = 2, and 125 % 60 = 5, padded to two digits).
        val seconds = remaining.value / 1000
        Column {
            Text("SollaNix is down for maintenance.")
            // A null status, or one without reopensAt, shows the open-ended text instead of a
            // countdown.
            Text(if (status?.reopensAt == null) "It reopens soon." else "It reopens in %d:%02d.".format(seconds / 60, seconds % 60))
        }
        return
    }
    // Back on another screen: Agents and Imagine return to the chat (SetStateAction 12 and 13);
    // Remote access closes an open remote session first (chat4/ChatAction 0); Settings has its own.
    val systemBack = when (screen.value) {
        AppScreen.Agents -> SetStateAction(screen, 12)
        AppScreen.Imagine -> SetStateAction(screen, 13)
        else -> app.chat4.ChatAction(vm, screen, 0)
    }
    // Disabled on the chat screen, so there the back press is left to the activity's default
    // handling.
    androidx.activity.compose.BackHandler(enabled = screen.value != AppScreen.Chat) { systemBack.invoke() }
    when (screen.value) {
        AppScreen.Chat -> {
            // ContentLayout is composed only while drawer.isOpen is true, ahead of MainScreen. Its
            // four callbacks each get their own SetStateAction kind on the same screen state.
            if (drawer.isOpen) {
                ContentLayout(
                    vm,
                    SetStateAction(screen, 6),
                    SetStateAction(screen, 16),
                    SetStateAction(screen, 15),
                    SetStateAction(screen, 14),
                    scope,
                    drawer,
                ).invoke(composer, 0)
            }
            // MainScreen is handed the same scope, drawer and focus flag that the effects above
            // use.
            MainScreen(false, vm, false, scope, drawer, focus).invoke(composer, 0)
        }
        // Each non-chat screen gets a different SetStateAction kind (8 to 11) as its own exit,
        // while the system back uses 12, 13 or ChatAction instead.
        AppScreen.Agents -> SwitchAction(vm, SetStateAction(screen, 8), 0, 0).invoke(composer, 0)
        AppScreen.Imagine -> SwitchAction(vm, SetStateAction(screen, 9), 0, 3).invoke(composer, 0)
        AppScreen.Remote -> {
            // The remote controller is connected while its screen shows (VideoSessionEffect 0),
            // and its lists refresh every 10 s (PeriodicRefresher).
            val controller = vm.remoteSession
            // Keyed on the controller: leaving the remote screen, or getting a different
            // controller, disposes the effect's result before any new one starts.
            androidx.compose.runtime.DisposableEffect(controller) { app.chat4.VideoSessionEffect(controller, 0).invoke(this) as androidx.compose.runtime.DisposableEffectResult }
            // Runs inside a LaunchedEffect, so the refresher is cancelled when the remote screen
            // leaves composition.
            LaunchedEffect(controller) { app.chat4.PeriodicRefresher(controller).run() }
            SwitchAction(vm, SetStateAction(screen, 10), 0, 5).invoke(composer, 0)
        }
        else -> SwitchAction(vm, SetStateAction(screen, 11), 0, 6).invoke(composer, 0)
    }
}

/**
 * Signed out: the logo (LogoCanvas), the product name, the last sign-in error, the button that
 * opens the browser sign-in, and the four legal links (OpenLinkAction 0 to 3, labels ButtonLambdas).
 */
private fun SignInScreen(vm: ChatViewModel) {
    // The context is handed to ActionTask kind 22 by the sign-in button.
    val context = LocalContext.current
    // Read once per composition and shared by the four link actions.
    val uriHandler = androidx.compose.ui.platform.LocalUriHandler.current
    // One error state shared by the four OpenLinkAction instances and shown below them, so at most
    // one link error is visible at a time.
    val linkError = remember { mutableStateOf<String?>(null) } as J.c0_2<Any?>
    Column {
        // The logo is drawn with the current theme's accent color, read on each composition.
        @Suppress("UNCHECKED_CAST")
        androidx.compose.foundation.Canvas(Modifier, LogoCanvas(1f, app.chat4.AppTheme.currentColors(currentComposer).accent) as androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit)
        Text("SollaNix")
        // The same authError that AuthGate writes on a failed exchange, so that failure appears
        // here once the gate falls back to this screen.
        val error = vm.authError.value as String?
        if (error != null) Text(error)
        // Sign-in starts through ActionTask kind 22 with the view model and context.
        Button(onClick = { ActionTask(vm, 22, context).invoke() }) { Text("Continue with Google") }
        // The four link rows differ only in their OpenLinkAction index (0 to 3) and their label
        // lambda; all other arguments are the same.
        G.E0_2.f(OpenLinkAction(uriHandler, linkError, 0), null, false, null, null, null, null, null, null, ButtonLambdas.HEADER_LAMBDA, currentComposer, 805306368, 510)
        G.E0_2.f(OpenLinkAction(uriHandler, linkError, 1), null, false, null, null, null, null, null, null, ButtonLambdas.PRIVACY_POLICY_LAMBDA, currentComposer, 805306368, 510)
        G.E0_2.f(OpenLinkAction(uriHandler, linkError, 2), null, false, null, null, null, null, null, null, ButtonLambdas.AI_USAGE_LAMBDA, currentComposer, 805306368, 510)
        G.E0_2.f(OpenLinkAction(uriHandler, linkError, 3), null, false, null, null, null, null, null, null, ButtonLambdas.PRIVACY_REPORTS_LAMBDA, currentComposer, 805306368, 510)
        (linkError.value as String?)?.let { Text(it) }
    }
}

/**
 * The settings screen: a back button and the settings list (route "main"), or one settings page
 * opened from it (back then returns to the list, StateResetAction 14; on the list it leaves the
 * screen through onBack; the system back does both through ActionTask 18). Pages:
 * rewards (SavedResetsScreen), chat sync (RelayDialogText's sync row, SyncPanelContent's
 * status panel, and turning sync on: chat4/ChatAction 1), unsupported (DesktopOnlyNotice).
 */
fun SettingsScreen(vm: ChatViewModel, onBack: Function0<*>, composer: J.p_2, changed: Int) {
    // The route of the page showing: "main" is the settings list, and every other route names one
    // page below.
    val page = remember { mutableStateOf("main") }
    // No enabled flag, so while this screen is composed it takes every system back; ActionTask 18
    // gets both onBack and the page state.
    androidx.activity.compose.BackHandler { ActionTask(onBack, 18, page).invoke() }
    Column {
        Row {
            // The arrow tests the route itself, so an unknown route also counts as a page, and the
            // first press resets it instead of calling onBack.
            IconButton(onClick = { if (page.value != "main") StateResetAction(page as J.c0_2<Any?>, 14).invoke() else onBack.invoke() }) {
                Icon(ImageVector("ArrowBack"), contentDescription = "Back")
            }
            // pageTitle shows the route text itself for an unlisted route.
            Text(pageTitle(page.value))
        }
        // Each page is its own group, so its remembered state and effects start with it.
        androidx.compose.runtime.key(page.value) { when (page.value) {
            "main" -> SettingsPage(vm, { route -> page.value = route as String; Unit }, composer, 0)
            "rewards" -> {
                // Inside the keyed group, so the dialog flag starts false on every visit to the
                // page.
                val showDialog = remember { mutableStateOf(false) } as J.c0_2<Any?>
                // While the page shows and the app is resumed, the rewards reload every 15 s.
                val lifecycle = androidx.lifecycle.compose.LocalLifecycleOwner.current.lifecycle
                // Keyed on lifecycle and inside the page's group, so the reload loop starts when
                // the page opens and is cancelled when the route changes.
                LaunchedEffect(lifecycle) { app.chat4.repeatOnLifecycle(lifecycle as androidx.lifecycle.LifecycleRegistry, vm) }
                // With no current account, the email passed is null.
                SavedResetsScreen(vm.session.currentAccount()?.email, vm, true, LocalContext.current, showDialog).invoke(composer, 0)
            }
            "sync" -> {
                // Collected as State, so a change in sync state recomposes the panel below, which
                // also gets syncing and scope.
                val syncState = vm.syncManager.stateView.collectAsState() as J.c0_2<Any?>
                val syncing = remember { mutableStateOf(false) } as J.c0_2<Any?>
                val scope = rememberCoroutineScope() as T1.c_2
                RelayDialogText.ChatSyncRow.invoke(composer, 0)
                // While sync is off (the poller not enabled), the button that turns it on.
                val syncOn = remember { mutableStateOf(vm.syncManager.enabled) } as J.c0_2<Any?>
                // Compared with != true, so false and null both show the button; ChatAction kind 1
                // receives this same flag.
                if (syncOn.value != true) TextButton(onClick = { app.chat4.ChatAction(vm, syncOn, 1).invoke() }) { Text("Turn on chat sync") }
                SyncPanelContent(scope, vm, syncState, syncing).invoke(composer, 0)
            }
            "unsupported" -> DesktopOnlyNotice(0, composer)
            "personal" -> loaded(vm.memoriesState.value, app.chat2.ChatActions(vm, 12), composer) { PersonalPage(vm) }
            "memory" -> MemoryPage(vm, composer)
            "skills" -> loaded(vm.skillsState.value, app.chat2.ChatActions(vm, 15), composer) { skills ->
                for (skill in skills as List<*>) ContentLambda(skill, 4, vm)()
            }
            "usage", "subscription" -> UsagePage(vm, page.value == "usage", composer)
            "updates" -> UpdatesPage(vm, composer)
            else -> Unit
        } }
    }
}

/** What the view model loads: a spinner, the error with Retry (onRetry loads it again), or the value. */
private fun loaded(state: Any?, onRetry: Function0<*>, composer: J.p_2, content: (Any?) -> Unit) {
    // Only ReadyState and FailedState are told apart. Null and any other state show the spinner,
    // so a state that never becomes ready or failed keeps it up.
    when (state) {
        is app.chat2.ReadyState -> content(state.value)
        is app.chat2.FailedState -> RetryErrorView(state.message, onRetry, composer, 0)
        else -> LoadingIndicator(0, composer)
    }
}

/**
 * Name and custom instructions (ContentLambda 0, capped at 80 and 50000 characters), read from the
 * profile once the personalization lists have loaded; Save runs SkillSaveAction's profile save.
 */
private fun PersonalPage(vm: ChatViewModel) {
    // The four states are remembered per entry into the page and handed together to
    // SkillSaveAction kind 2.
    val name = remember { mutableStateOf("") }
    val instructions = remember { mutableStateOf("") }
    val saving = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    // Keyed on Unit, so the profile is read once per entry into the page, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        // runCatching turns any exception in the read into the message below Save. A null name or
        // null instructions becomes an empty string.
        runCatching { app.chat2.ProviderCallCoroutine(vm, 2) as app.chat3.Profile }.onSuccess {
            name.value = it.displayName ?: ""
            instructions.value = it.customInstructions ?: ""
        }.onFailure { message.value = it.message }
    }
    // ContentLambda kind 0 receives both text states, so edits land in the same states that Save
    // is given.
    ContentLambda(name, 0, instructions)()
    // Disabled while saving is true, so this button cannot start a second save until the flag
    // clears.
    @Suppress("UNCHECKED_CAST")
    Button(onClick = { SkillSaveAction(vm, saving as J.c0_2<Any?>, name as J.c0_2<Any?>, instructions as J.c0_2<Any?>, message as J.c0_2<Any?>, 2).invoke() }, enabled = !saving.value) { Text("Save") }
    // A load failure and a save result share this one message line.
    message.value?.let { Text(it) }
}

/** The memories (ContentLambda 3: switch and delete) and the form that adds one (ChatItemActions 2; label and memory capped at 100 and 2000 characters). */
private fun MemoryPage(vm: ChatViewModel, composer: J.p_2) {
    // Only the list waits on memoriesState; the form below is composed in every state, including
    // loading and failure.
    loaded(vm.memoriesState.value, app.chat2.ChatActions(vm, 14), composer) { memories -> for (memory in memories as List<*>) ContentLambda(memory, 3, vm)() }
    // Remembered outside loaded, so typed text survives the list switching between spinner and
    // items.
    val label = remember { mutableStateOf("") }
    val value = remember { mutableStateOf("") }
    val status = remember { mutableStateOf<String?>(null) }
    // Each field gets a TextFieldUpdater with its own kind (15 for the label, 13 for the memory)
    // on its own state.
    @Suppress("UNCHECKED_CAST")
    app.chat.ChatSupport.textInput(label.value, app.chat4.TextFieldUpdater(label as J.c0_2<*>, 15) as (String) -> Unit, "Label")
    @Suppress("UNCHECKED_CAST")
    app.chat.ChatSupport.textInput(value.value, app.chat4.TextFieldUpdater(value as J.c0_2<*>, 13) as (String) -> Unit, "Memory")
    // ChatItemActions receives both inputs and status together, and status is the line shown below
    // the button.
    @Suppress("UNCHECKED_CAST")
    Button(onClick = { ChatItemActions(vm, label as J.c0_2<Any?>, value as J.c0_2<Any?>, status as J.c0_2<Any?>).invoke() }) { Text("Add memory") }
    status.value?.let { Text(it) }
}

/** Usage: the allowance pools and monthly counters, and the plan card (ContentLambda 5); subscription: the plan and its pricing link. */
private fun UsagePage(vm: ChatViewModel, usage: Boolean, composer: J.p_2) {
    // The plan card comes first on both routes, built from the current account, which may be null.
    ContentLambda(vm.session.currentAccount(), 5, vm)()
    // The subscription route returns here, so this function reads usageState only on the usage
    // route.
    if (!usage) {
        val context = LocalContext.current
        // OpenExternalUrlAction kind 1 is given the local context to open the plans link.
        TextButton(onClick = { OpenExternalUrlAction(context, 1).invoke() }) { Text("See plans") }
        return
    }
    // Pools are drawn before counters, each in list order, one block or row per entry.
    loaded(vm.usageState.value, app.chat2.ChatActions(vm, 13), composer) { value ->
        val allowances = value as app.chat3.Usage
        (allowances.pools as List<*>).forEach { usageBlock(it as app.chat3.UsagePool)() }
        (allowances.counters as List<*>).forEach { monthlyRow(it as app.chat3.UsageCounter)() }
    }
}

/** The app updates card (UpdateCardLambda 5 on the updater's state) and its automatic-check row (the default kind). */
private fun UpdatesPage(vm: ChatViewModel, composer: J.p_2) {
    // Collected as State, so the card recomposes with each change in the updater's state.
    @Suppress("UNCHECKED_CAST")
    val state = vm.updateManager.state.collectAsState() as J.c0_2<Any?>
    UpdateCardLambda(vm, state, 5).invoke(composer, 0)
    // Read from preferences under auto_update_check (true when absent) only when first remembered;
    // the row then works on this state.
    val auto = remember { mutableStateOf(vm.preferences.prefs.getBoolean("auto_update_check", true)) } as J.c0_2<Any?>
    // The same UpdateCardLambda class draws the row, told apart from the card by kind 7 and handed
    // the preference state instead.
    UpdateCardLambda(vm, auto, 7).invoke(composer, 0)
}

/**
 * The update chip in the chat screen's top bar while an update waits on the user (available,
 * downloaded, failed with its info, or needing the install permission): the version beside the
 * update icon (ModelPickerContent 2). Clicking it opens or closes the banner with the one step to
 * take: Download update, Install update, Try again, or the install-unknown-apps settings.
 */
fun UpdateBanner(vm: ChatViewModel) {
    // Read as State, so the chip appears, changes or disappears as the update state moves.
    val state = vm.updateManager.state.collectAsState().value
    // Remembered before the early return, so an open banner is still open if the chip hides and
    // shows again.
    val open = remember { mutableStateOf(false) }
    // Any other state, or one of these four with a null info, returns before anything is drawn.
    val info = when (state) {
        is app.update.Available -> state.info
        is app.update.Ready -> state.info
        is app.update.Failed -> state.info
        is app.update.NeedsPermission -> state.info
        else -> null
    } ?: return
    // ModelPickerContent kind 2 receives the info and draws the chip's content.
    TextButton(onClick = { open.value = !open.value }) { app.chat4.ModelPickerContent(2, info).invoke(s.c0_2.INSTANCE, currentComposer, 0) }
    if (!open.value) return
    // Only NeedsPermission can reach the else branch, since any other unlisted state has already
    // returned above.
    val (label, step) = when (state) {
        is app.update.Available -> "Download update" to app.chat4.ClipSelectAction(vm, state, 0)
        is app.update.Ready -> "Install update" to app.chat4.ClipRemoveAction(vm, state, 0)
        is app.update.Failed -> "Try again" to app.chat4.ItemSelectAction(vm, state, 0)
        else -> "Allow installs from SollaNix" to app.ui.actions.DispatchAction(0, vm.updateManager, app.update.UpdateManager::class.java, "openInstallSettings", "openInstallSettings()V", 0, 16)
    }
    // The step is chosen on each composition, so the button follows the current state. For
    // example, once Available becomes Ready, the same button reads Install update.
    Button(onClick = { step.invoke() }) { Text(label) }
}

/**
 * Every route SettingsScreen handles has a title here; an unknown route is shown as its raw text.
 */
private fun pageTitle(route: String): String = when (route) {
    "main" -> "Settings"
    "rewards" -> "Rewards"
    "usage" -> "Usage"
    "subscription" -> "Subscription"
    "personal" -> "Personalization"
    "memory" -> "Memory"
    "skills" -> "Skills"
    "sync" -> "Chat sync"
    "updates" -> "App updates"
    "unsupported" -> "Not available on Android"
    else -> route
}

/**
 * The settings list: the account, the theme choice, the rows that open the pages (each hands
 * its route to navigate), the desktop-only rows, the privacy card and sign-out.
 */
fun SettingsPage(vm: ChatViewModel, navigate: Function1<Any?, *>, composer: J.p_2, changed: Int) {
    // Read on each composition and handed to both the identity row and SettingsPanelContent, so
    // they show the same account.
    val account = vm.session.currentAccount()
    Column {
        accountIdentity(account)()
        themeChoiceRow(vm)()
        // Handed navigate directly, so its rows set the route without going through the desktop
        // check below.
        SettingsPanelContent(vm, navigate, account, -1)()
        // The desktop-only row opens the "unsupported" page (SyncTabAction 2).
        desktopOnlyRow { if (it == "desktop") SyncTabAction(2, navigate).invoke() else navigate.invoke(it) }()
        PrivacySection(vm)
        // Sign out asks first (RelayDialogText 14 and 15): "Sign out" (UpdateCardLambda 2),
        // "Sign out and delete chats" and "Cancel" (4); each closes the dialog through the flag.
        val signingOut = remember { mutableStateOf(false) } as J.c0_2<Any?>
        // StateResetAction kind 2 on the flag opens the dialog, and a dismiss outside the buttons
        // uses kind 17 on the same flag.
        TextButton(onClick = { StateResetAction(signingOut, 2).invoke() }) { SettingsLambdas.signOutLabelLambda.invoke(s.c0_2.INSTANCE, currentComposer, 0) }
        // Compared with == true, so a null flag keeps the dialog hidden.
        if (signingOut.value == true) {
            AlertDialog(
                onDismissRequest = { StateResetAction(signingOut, 17).invoke() },
                confirmButton = { UpdateCardLambda(vm, signingOut, 2).invoke(currentComposer, 0) },
                dismissButton = { UpdateCardLambda(vm, signingOut, 4).invoke(currentComposer, 0) },
                title = { SettingsLambdas.signOutConfirmLambda.invoke(currentComposer, 0) },
                text = { SettingsLambdas.apiKeyRemovedLambda.invoke(currentComposer, 0) },
            )
        }
    }
}

/** The page for features that only the desktop app has: RelayDialogText's desktop-only rows in a ContentBox. */
fun DesktopOnlyNotice(changed: Int, composer: J.p_2) {
    // Takes changed before composer, the reverse of the other hosts here, so callers pass them in
    // that order.
    ContentBox(R.f_2.b(0x44657368, RelayDialogText.DesktopOnlyRows, composer), composer, 6)
}
