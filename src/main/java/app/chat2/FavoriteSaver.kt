/*
 * Saves a favorite model through the API. The result is applied only if the account, API key and
 * session epoch captured at launch still match, so a reply that arrives after a sign-out or
 * account switch changes nothing.
 */
package app.chat2

import java.util.concurrent.CancellationException

internal suspend fun saveFavorite(
    owner: ChatViewModel,
    newFavoriteId: String?,
    accountId: String,
    apiKey: String,
    sessionEpoch: Long,
) {
    fun isCurrentSession(): Boolean =
        owner.getAccountId() == accountId
            && owner.session.apiKey == apiKey
            && sessionEpoch == owner.sessionEpoch

    try {
        val preference = owner.api.setFavoriteModel(newFavoriteId, true)
        if (isCurrentSession()) {
            owner.favoriteModelId.value = preference.favoriteModelId
            owner.favoriteRevision = preference.revision
            // The model is re-selected from the favorite only for a new chat where the user has
            // made no manual choice and nothing is in progress.
            if (owner.getOpenThreadId() == null && !owner.userChoseModel && !owner.isBusy()) {
                owner.syncSelectedModel()
            }
        }
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        if (isCurrentSession()) {
            if (!owner.handleAuthError(error)) {
                owner.setFavoriteError("Could not save your favorite. Please retry.")
            }
        }
    } finally {
        if (isCurrentSession()) owner.setSavingFavorite(false)
    }
}
