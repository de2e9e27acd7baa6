package app.chat3

/**
 * Syncs only when a token exists, otherwise it does nothing.
 */
internal suspend fun pendingCheck(manager: RemoteSessionManager) {
    if (manager.hasToken()) manager.sync(true)
}
