/*
 * Draws one of seven small Compose UI pieces, chosen by kind, from two untyped values that each
 * branch casts to the types it needs. Kinds 0 to 5 give a name and instructions form, a
 * favorite-star icon, a monospace diff line, a memory row, a skill row and a plan summary. Any
 * other kind wraps secondary in a MaterialTheme built from primary's color scheme. A primary or
 * secondary of the wrong class for the kind fails at its cast.
 */
package app.chat4

import ui.asColor
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DeleteOutline
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.chat2.ReadyState
import app.chat2.ChatViewModel
import app.chat.ChatSupport
import app.chat3.Account
import app.chat3.MemoryItem
import app.chat3.ModelInfo
import app.chat3.RemoteEvent
import app.chat3.SkillItem
import app.chat3.Usage
import ui.appColors

class ContentLambda(
    val primary: Any?,
    val kind: Int,
    val secondary: Any?,
) : (Any?, Any?) -> Unit {
    /** The compiled-form call (composer, changed) that R.a_2 makes: draws the same content. */
    override fun invoke(composer: Any?, changed: Any?) {
        // Both arguments are ignored, so the output depends only on kind, primary and secondary.
        invoke()
    }

    @Composable
    operator fun invoke() = when (kind) {
        // Primary is the name state and secondary the instructions state; each field shows its
        // state's current value and passes that same state to TextFieldUpdater, with code 12 for
        // the name and 11 for the instructions.
        0 -> Column {
            val nameState = primary as MutableState<String>
            val instructionsState = secondary as MutableState<String>
            ChatSupport.textInput(
                value = nameState.value,
                onValueChange = TextFieldUpdater(nameState as J.c0_2<*>, 12) as (String) -> Unit,
                hint = "Name",
            )
            Spacer(modifier = Modifier.height(12.dp))
            ChatSupport.textInput(
                value = instructionsState.value,
                onValueChange = TextFieldUpdater(instructionsState as J.c0_2<*>, 11) as (String) -> Unit,
                hint = "Instructions",
            )
        }
        // The star is filled and tinted primary only when this item's id equals the model's
        // favoriteModelId; otherwise it is an outline in the muted tint.
        1 -> {
            val model = primary as ChatViewModel
            val info = secondary as ModelInfo
            val selected = model.favoriteModelId.value == info.id
            val icon = if (selected) Icons.Outlined.Star else Icons.Outlined.StarBorder
            // For an item named "Mini" this reads "Remove favorite Mini" when it is the favorite
            // and "Favorite Mini" otherwise.
            val description =
                (if (model.favoriteModelId.value == info.id) "Remove favorite " else "Favorite ") + info.name
            val tint = if (model.favoriteModelId.value == info.id) {
                appColors().textPrimary.asColor
            } else {
                appColors().textMuted.asColor
            }
            Icon(
                imageVector = icon,
                contentDescription = description,
                modifier = Modifier.size(19.dp),
                tint = tint,
            )
        }
        // Primary's "diff" string is drawn in the mono font with soft wrap off, so long lines are
        // not broken; secondary supplies the TextStyle.
        2 -> Text(
            text = (primary as RemoteEvent).string("diff"),
            color = appColors().textSecondary.asColor,
            fontFamily = AppTheme.monoFontFamily,
            softWrap = false,
            style = secondary as TextStyle,
        )
        3 -> Row(
            Modifier.padding(start = 18.dp, top = 10.dp, end = 8.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Label and value stack in a column weighted 1f, which takes the width left over after
            // the switch and delete button.
            val entry = primary as MemoryItem
            val viewModel = secondary as ChatViewModel
            Column(Modifier.weight(1f)) {
                Text(
                    text = entry.label,
                    color = appColors().textPrimary.asColor,
                    style = MaterialTheme.typography.titleSmall,
                )
                Text(
                    text = entry.value,
                    color = appColors().textSecondary.asColor,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The switch shows entry.enabled; a toggle goes to a CallbackDispatch built from
            // viewModel, code 6 and this entry.
            Switch(
                checked = entry.enabled,
                onCheckedChange = app.update.CallbackDispatch(viewModel, 6, entry) as (Boolean) -> Unit,
            )
            // A label of "Pets" gives "Delete memory Pets"; a click runs ActionTask with
            // viewModel, code 20 and the entry.
            val description = "Delete memory ${entry.label}"
            ChatSupport.iconButton(
                icon = Icons.Outlined.DeleteOutline,
                contentDescription = description,
                onClick = app.chat2.ActionTask(viewModel, 20, entry) as () -> Unit,
                tint = appColors().textSecondary,
            )
        }
        4 -> Row(
            Modifier.padding(start = 18.dp, top = 10.dp, end = 14.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Laid out like the memory row, but with no delete button and a 14 dp end padding
            // instead of 8 dp; the switch uses CallbackDispatch code 7 with this skill.
            val skill = primary as SkillItem
            val viewModel = secondary as ChatViewModel
            Column(Modifier.weight(1f)) {
                Text(
                    text = skill.name,
                    color = appColors().textPrimary.asColor,
                    style = MaterialTheme.typography.titleSmall,
                )
                Text(
                    text = skill.instructions.take(120),
                    color = appColors().textSecondary.asColor,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Switch(
                checked = skill.enabled,
                onCheckedChange = app.update.CallbackDispatch(viewModel, 7, skill) as (Boolean) -> Unit,
            )
        }
        5 -> Column(Modifier.padding(18.dp)) {
            // Account may be null, and the plan then falls back to "free".
            val account = primary as Account?
            val viewModel = secondary as ChatViewModel
            // Usage is read only while usageState is Ready; in any other state it is null and
            // the reset line is hidden.
            val value =
                (viewModel.usageState.value as? ReadyState)?.value as Usage?
            Text(
                text = "Current plan",
                color = appColors().textSecondary.asColor,
                style = MaterialTheme.typography.labelMedium,
            )
            // Only the first character is upper-cased: plan "pro" shows "Pro", and a null account
            // shows "Free".
            Text(
                text = (account?.plan ?: "free").replaceFirstChar { char ->
                    char.uppercase()
                },
                color = appColors().textPrimary.asColor,
                style = MaterialTheme.typography.titleLarge,
            )
            // The spacer and the reset line are drawn only when usage is ready and resetsAt is
            // non-null; a resetsAt shorter than 10 characters is shown whole.
            value?.resetsAt?.let { resetsAt ->
                Spacer(Modifier.height(6.dp))
                // Only the date part (first 10 characters) of resetsAt is shown.
                Text(
                    text = "Allowances reset ${resetsAt.take(10)} (UTC, monthly).",
                    color = appColors().textSecondary.asColor,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        else -> {
            // Fallback kind: primary must be a ColorScheme and secondary the composable content,
            // which is drawn inside a MaterialTheme using the app's shared shapes and text styles.
            val colors = primary as ColorScheme
            val content = secondary as @Composable () -> Unit
            MaterialTheme(
                colorScheme = colors,
                shapes = AppTheme.cornerShapes,
                typography = AppTheme.textStyles,
                content = content,
            )
        }
    }
}
