package app.chat

import G.E0_2
import app.chat4.LabelContent
import app.chat4.ModelMenuContent
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// Button showing the current label, with a drop-down menu of the options that
// opens when the button is clicked.
@Composable
fun showPanel(
    label: String,
    list: List<AppModelOption>,
    onSelect: (AppModelOption) -> Unit,
) {
    // Remembered so the open state survives recomposition; ModelMenuContent receives this same
    // state object.
    val expanded = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier,
    ) {
        // Remembered so every recomposition passes the same lambda instance.
        val onOpen = remember { { expanded.value = true } }
        E0_2.f(onOpen) {
            LabelContent(label)
        }
        // The menu opens anchored to the enclosing Box.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = remember { { expanded.value = false } },
            content = {
                ModelMenuContent(
                    list,
                    onSelect,
                    expanded,
                )
            },
        )
    }
}
