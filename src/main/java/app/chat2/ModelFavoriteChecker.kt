package app.chat2

import java.util.concurrent.CancellationException

/**
 * Refetches the account and stores it only if the session still has the same account id and key
 * and the reply matches that id. Failures reach auth handling under the same session check.
 */
internal suspend fun checkFavorite(owner: ChatViewModel, providerKey: String, favorite: String) {
    try {
        val account = owner.api.getAccount(providerKey)
        if (owner.session.currentAccount()?.id == favorite
            && owner.session.apiKey == providerKey
            && account.id == favorite
        ) {
            owner.session.updateAccount(account)
        }
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        if (owner.session.currentAccount()?.id == favorite && owner.session.apiKey == providerKey) {
            owner.handleAuthError(error)
        }
    }
}
