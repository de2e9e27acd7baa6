package app.auth

import android.content.Context
import app.chat3.Account
import app.chat3.ChatException
import api.ApiClient
import app.chat3.SecureStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.security.GeneralSecurityException
import org.json.JSONObject

// The signed-in session: the stored API key and the verified account.
class AccountSession(context: Context, private val store: SecureStore) {
    init {
        context.applicationContext
    }

    private val sessionFlow = MutableStateFlow<SessionState>(Loading)
    val sessionState: StateFlow<SessionState> = sessionFlow.asStateFlow()
    /**
     * Read through getApiKey from any thread, so writes must be visible without locking.
     */
    @Volatile
    @JvmField var apiKey: String? = store.getSecureString("api_key")

    init {
        // A stored key only restores the session together with a readable account;
        // otherwise the key is cleared and the user starts over from sign-in.
        val accountJson = store.getSecureString("account")
        // An account that is not valid JSON or has no "id" counts as absent.
        val account = accountJson?.let { runCatching { parseAccount(JSONObject(it)) }.getOrNull() }
        sessionFlow.value =
            if (apiKey != null && account != null) SignedIn(account) else SignedOut
        if (apiKey != null && account == null) {
            store.putSecureString("api_key", null)
            apiKey = null
        }
    }

    // Consume the pending verifier and swap the one-time code for a session.
    // Returns a user-facing error line, or null once signed in.
    // The pending verifier is stored as "<issued millis>:<verifier>".
    suspend fun verifySignIn(code: String, api: ApiClient): String? {
        val pending = store.getSecureString("pending_verifier")
        // Cleared before any check, so a verifier works at most once, even when the exchange
        // fails.
        store.putSecureString("pending_verifier", null)
        // A value without ':' gives an empty verifier; anything under 32 characters is treated as
        // missing.
        val verifier = pending?.substringAfter(':', "")?.takeIf { it.length >= 32 }
        // An unparsable timestamp becomes 0, which always reads as expired.
        val issued = pending?.substringBefore(':')?.toLongOrNull() ?: 0L
        // The limit is 10 * 60 * 1000 = 600000 ms after the issue time.
        if (verifier == null || System.currentTimeMillis() - issued > 10 * 60 * 1000L) {
            return "That sign-in link expired. Start again from the sign-in screen."
        }
        return try {
            val (key, account) = api.exchangeAuthCode(code, verifier)
            saveSession(key, account)
            null
        } catch (error: ChatException) {
            error.message
        } catch (error: GeneralSecurityException) {
            "This device could not store your sign-in securely. Restart the phone and try again."
        }
    }

    fun currentAccount(): Account? =
        (sessionFlow.value as? SignedIn)?.account

    fun getApiKey(): String? = apiKey

    /**
     * The key and account are stored and the key is set before SignedIn is published, so observers
     * can read them.
     */
    fun saveSession(key: String, account: Account) {
        store.putSecureString("api_key", key)
        store.putSecureString("account", accountToJson(account).toString())
        apiKey = key
        sessionFlow.value = SignedIn(account)
    }

    /** Forgets the stored key and account; the session becomes SignedOut. */
    fun signOut() {
        store.putSecureString("api_key", null)
        store.putSecureString("account", null)
        apiKey = null
        sessionFlow.value = SignedOut
    }

    fun updateAccount(account: Account) {
        // Only persist profile edits while signed in.
        if (apiKey == null) return
        store.putSecureString("account", accountToJson(account).toString())
        sessionFlow.value = SignedIn(account)
    }

    companion object {
        /**
         * Only "id" is required. Missing email and name become empty strings, and a missing plan
         * becomes "free".
         */
        fun parseAccount(json: JSONObject): Account =
            Account(
                json.getString("id"),
                json.optString("email"),
                json.optString("name"),
                json.optString("avatarUrl").takeIf { it.isNotBlank() && it != "null" },
                json.optString("plan", "free"),
            )

        /**
         * Putting a null avatarUrl leaves the key out, and parseAccount reads that back as null.
         */
        fun accountToJson(account: Account): JSONObject =
            JSONObject()
                .put("id", account.id)
                .put("email", account.email)
                .put("name", account.name)
                .put("avatarUrl", account.avatarUrl)
                .put("plan", account.plan)
    }
}
