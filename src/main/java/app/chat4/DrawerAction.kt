/*
 * Click handler that launches one coroutine per click in the captured scope, so repeated clicks
 * start separate open or close calls.
 */
package app.chat4

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.launch

/**
 * Opens (kind 2, the top bar's menu button) or closes (any other kind, the drawer's own actions)
 * the navigation drawer in the screen's coroutine scope.
 */
class DrawerAction(private val scope: T1.c_2, private val drawerState: G.l0_2, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        // The cast throws ClassCastException if the drawer state is not a Material3 DrawerState.
        val state = drawerState as DrawerState
        scope.launch { if (kind == 2) OpenSessionJob(state).run() else state.close() }
    }
}
