package app.chat2

import java.util.concurrent.CancellationException

suspend fun ChatViewModel.favoriteSyncCoroutine(accountId: String, apiKey: String, favoriteEpoch: Long) {
    try {
        val updated = api.setFavoriteModel(null, false)
        // Drop the result if the account, key or epoch changed, or the session paused, during
        // the request.
        if (getAccountId() != accountId || session.apiKey != apiKey || favoriteEpoch != sessionEpoch || paused.value) return
        // Ignore an older response so it cannot undo newer state.
        if (updated.revision >= favoriteRevision) {
            favoriteRevision = updated.revision
            favoriteModelId.value = updated.favoriteModelId
        }
        setFavoriteError(null)
        // Resync only with no open thread, no selection lock and nothing busy.
        if (openThreadId == null && !userChoseModel && !isBusy()) syncSelectedModel()
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        if (getAccountId() == accountId && session.apiKey == apiKey && favoriteEpoch == sessionEpoch &&
            !handleAuthError(error)) setFavoriteError("Could not sync your favorite. Tap Retry in the model list.")
    }
}
