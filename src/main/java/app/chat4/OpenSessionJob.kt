/*
 * Opens the navigation drawer when run from a coroutine.
 */
package app.chat4

import androidx.compose.material3.DrawerState

internal class OpenSessionJob(val drawerState: DrawerState) { suspend fun run() = drawerState.open() }
