/*
 * Builds small Compose pieces for account and settings screens, each returned as a composable
 * lambda so callers can pass it as a slot and compose it later. Colors come from appColors() and
 * text styles from MaterialTheme only when that lambda runs. The pieces display Account, Rewards,
 * UsagePool and UsageCounter values, and none of them keep state of their own. The theme row reads
 * vm.theme and writes through setTheme. approvalHandler sends a JSON command through
 * RemoteSessionController.
 */
package app.chat4

import ui.asColor
import ui.appColors
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.chat2.ChatViewModel
import app.chat3.Account
import app.chat3.ModelInfo
import app.chat3.RemoteSessionController
import app.chat3.Rewards
import app.chat3.ThemeMode
import app.chat3.UsageCounter
import app.chat3.UsagePool
import app.ui2.SettingsRow
import app.ui2.formatDollars
import app.chat.ChatSupport
import androidx.compose.runtime.currentComposer
import java.util.Locale
import org.json.JSONObject

/** Forwards to [content]. */
internal fun contentSlot(content: @Composable () -> Unit): @Composable () -> Unit = {
    content()
}

/** Model name prefixed with a dot that shows its availability. */
internal fun modelDot(model: ModelInfo): @Composable () -> Unit = {
    val dot = if (model.availability==""+"available") "\u25cf" else if (model.availability==""+"unavailable") "\u25cf Unavailable \u00b7 " else "\u25cb"
    Text(dot+" "+model.name)
}

/** Sends an approval decision for a call to the computer. */
internal fun approvalHandler(session: RemoteSessionController): (String, String) -> Unit = { callId, decision ->
    val command = JSONObject().put("kind", "approve").put("callId", callId).put("decision", decision)
    session.sendCommand(command, "Asked your computer.") { }
}

/**
 * Formats resetUsd with Locale.US so the decimal separator is always a dot, so 2.5 becomes
 * "$2.50". The after-redemption count is clamped at zero: 3 saved resets show 2, and 0 shows 0.
 */
internal fun freeTextResetInfo(rewards: Rewards): @Composable () -> Unit = {
    val dollars = String.format(Locale.US, "$%.2f", rewards.resetUsd)
    Text("Refresh Free Text to $dollars. Saved resets: ${rewards.available} now; ${maxOf(0L, rewards.available - 1L)} after redemption. Applies to this UTC month. Existing usage history is preserved. A full allowance or running request consumes no reset.")
}

/**
 * Header with avatar, name, email and plan. It still renders when account is null, using fallback
 * text on each line.
 */
internal fun accountIdentity(account: Account?): @Composable () -> Unit = {
    Row(Modifier.padding(18.dp), verticalAlignment = Alignment.CenterVertically) {
        // The avatar receives the raw name, which is an empty string for a null account, even
        // though the title below falls back to a default.
        ChatSupport.avatar(account?.name ?: "", 48f, null, currentComposer, 0, 4)
        Spacer(Modifier.width(14.dp))
        Column {
            // A null, empty or whitespace-only name shows "SollaNix account".
            Text(account?.name?.takeIf { it.isNotBlank() } ?: "SollaNix account", color = appColors().textPrimary.asColor, style = MaterialTheme.typography.titleMedium)
            Text(account?.email ?: "", color = appColors().textMuted.asColor, style = MaterialTheme.typography.bodySmall)
            // A null plan counts as "free". Only the first character is uppercased, so "pro"
            // becomes "Pro plan".
            Text((account?.plan ?: "free").let { it.replaceFirstChar { ch -> ch.uppercase() } } + " plan", color = appColors().textMuted.asColor, style = MaterialTheme.typography.labelMedium)
        }
    }
}

/** One selectable chip per theme mode; the current mode is highlighted. */
internal fun themeChoiceRow(vm: ChatViewModel): @Composable () -> Unit = {
    Row(Modifier.fillMaxWidth().padding(10.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Makes one chip per ThemeMode in declaration order. Each chip has weight 1f, so all chips
        // share the row width equally.
        for (mode in ThemeMode.values()) {
            // Selection is recomputed from vm.theme.value each time the row composes. Clicking a
            // chip calls setTheme and does not change any local flag.
            val selected = vm.theme.value == mode
            Box(
                Modifier.weight(1f).heightIn(min = 48.dp).clip(RoundedCornerShape(14.dp))
                    .background(if (selected) appColors().accent.asColor else appColors().surface.asColor)
                    .clickable { vm.setTheme(mode) },
                contentAlignment = Alignment.Center,
            ) {
                // The label is the enum constant's name exactly as declared.
                Text(mode.name, color = if (selected) appColors().onAccent.asColor else appColors().textPrimary.asColor, style = MaterialTheme.typography.labelLarge)
            }
        }
    }
}

/**
 * Two rows separated by a divider. onOpen receives the key "updates" or "desktop", and the version
 * text is a fixed string.
 */
internal fun desktopOnlyRow(onOpen: (String) -> Unit): @Composable () -> Unit = {
    SettingsRow("App updates", "Version 0.1.40", onClick = { onOpen("updates") })
    ChatSupport.divider()
    SettingsRow("Not available on Android", "Local projects, MCP and agent tools", onClick = { onOpen("desktop") })
}

internal fun usageBlock(pool: UsagePool): @Composable () -> Unit = {
    Column(Modifier.padding(18.dp)) {
        Row {
            // The shared suffix appears only when models is above 1; for example, 3 gives "label ·
            // shared by 3 models".
            Text(pool.label + if (pool.models > 1) " \u00b7 shared by ${pool.models} models" else "", Modifier.weight(1f), color = appColors().textPrimary.asColor, style = MaterialTheme.typography.titleSmall)
            // A limited pool with a null remaining value shows the formatted 0.0.
            Text(if (pool.unlimited) "Unlimited" else "${formatDollars(pool.remaining ?: 0.0)} left", color = appColors().textPrimary.asColor, style = MaterialTheme.typography.titleSmall)
        }
        if (!pool.unlimited) {
            val limit = pool.limit
            // Pools that are unlimited, or that have a null or non-positive limit, show only the
            // header row.
            if (limit != null && limit > 0.0) {
                Spacer(Modifier.height(10.dp))
                // Progress comes from an ActionLambda built with pool and cast to () -> Float. The
                // bar is drawn flat, with butt caps, no gap and an empty stop indicator.
                LinearProgressIndicator(
                    progress = app.chat2.ActionLambda(4, pool) as () -> Float,
                    modifier = Modifier.fillMaxWidth().height(6.dp).clip(RoundedCornerShape(3.dp)),
                    color = appColors().textPrimary.asColor,
                    trackColor = appColors().surface.asColor,
                    strokeCap = StrokeCap.Butt,
                    gapSize = 0.dp,
                    drawStopIndicator = {},
                )
                Spacer(Modifier.height(6.dp))
                Text("${formatDollars(pool.used)} of ${formatDollars(limit)} used", color = appColors().textMuted.asColor, style = MaterialTheme.typography.bodySmall)
                // The held-amount note is shown only when reserved is at least 0.005: 0.004 shows
                // nothing, while 0.01 shows the note.
                if (pool.reserved >= 0.005) Text("${formatDollars(pool.reserved)} is held for unfinished requests. It is not spent and is released automatically.", color = appColors().textMuted.asColor, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * Joins the raw used and limit values without any formatting, so used 3 and limit 10 read "3 of 10
 * used this month".
 */
internal fun monthlyRow(counter: UsageCounter): @Composable () -> Unit = {
    SettingsRow(counter.label, ""+counter.used+" of "+counter.limit+" used this month")
}
