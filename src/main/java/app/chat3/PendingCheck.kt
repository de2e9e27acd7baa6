/*
 * Calls sync(true) only when the manager reports that it holds a token.
 */
package app.chat3

import remote.SyncManager

internal suspend fun pendingCheck(manager: SyncManager) {
    if (manager.hasToken()) manager.sync(true)
}
