/*
 * Maps failed service replies and connection errors to ChatException values with user-facing text,
 * and holds small helpers for fixed failures and dollar formatting. parseApiError picks the kind
 * before the message, since the fallback text depends on the kind.
 */
@file:JvmName("SettingsScreensKt")
@file:JvmMultifileClass

package app.ui2

import app.chat3.ChatException
import app.chat3.ErrorKind
import java.io.IOException
import org.json.JSONObject

/**
 * Turns an error reply into a ChatException that keeps the HTTP status as its code. The kind
 * follows the status (401 Auth, 402 Allowance or Plan, 408 Network, 429 RateLimit, 5xx Server,
 * other statuses Client); a reply whose error type or code is "maintenance" is Maintenance. The
 * message is the reply's own error message when it has one.
 */
fun parseApiError(body: String, status: Int): ChatException {
    // A body that is not JSON gives null here, so the kind then rests on the status alone and the
    // message on the fallback text.
    val json = runCatching { JSONObject(body) }.getOrNull()
    val error = json?.optJSONObject("error")
    val type = error?.optString("type").orEmpty()
    val code = error?.optString("code").orEmpty()
    val kind =
        when {
            // This test comes first, so a 503 whose error type is maintenance is Maintenance, not
            // Server.
            type == "maintenance" || code == "maintenance" -> ErrorKind.Maintenance
            status == 401 -> ErrorKind.Auth
            // Example: 402 with type insufficient_quota is Allowance; a 402 with any other type,
            // or none, is Plan.
            status == 402 -> if (type == "insufficient_quota") ErrorKind.Allowance else ErrorKind.Plan
            status == 408 -> ErrorKind.Network
            status == 429 -> ErrorKind.RateLimit
            // Anything below 500 not matched above, including 400, 404 and a 0 status, is Client.
            status >= 500 -> ErrorKind.Server
            else -> ErrorKind.Client
        }
    val serverMessage =
        (error?.optString("message") ?: json?.optString("message") ?: json?.optString("error"))
            ?.takeUnless { it.isBlank() }
    // A blank server message counts as none, so the kind's fixed text is used; Server and the last
    // branch also carry the status, as in "HTTP 503".
    val message =
        serverMessage ?: when (kind) {
            ErrorKind.Auth -> "Your session has ended. Please sign in again."
            ErrorKind.Plan -> "Your plan does not include this. Please upgrade to continue."
            ErrorKind.Allowance -> "You have used your allowance for now."
            ErrorKind.RateLimit -> "Too many requests. Please wait a moment and retry."
            ErrorKind.Maintenance -> "The service is under maintenance. Please try again later."
            ErrorKind.Network -> "The request timed out. Please retry."
            ErrorKind.Server -> "The service had a problem (HTTP $status). Please retry."
            else -> "The request failed (HTTP $status)."
        }
    return ChatException(kind, message, status)
}

/** A failed connection, read or write as a Network ChatException. */
fun IOException.toNetworkError(): ChatException =
    ChatException(ErrorKind.Network, "Could not reach the service. Check your connection and retry.", 0)

/** Standalone text-to-speech is retired; every call to it ends here. */
fun throwStandaloneTtsRetired(): Nothing =
    throw ChatException(ErrorKind.Client, "Text to speech is no longer available.", 0)

/** A broken internal state (Compose's check failures): throws IllegalStateException with [message]. */
fun failState(message: String): Nothing =
    throw IllegalStateException(message)

/** A dollar amount as the usage pages show it, with a dot decimal separator: 1.5 gives "$1.50". */
fun formatDollars(amount: Double): String = String.format(java.util.Locale.US, "$%.2f", amount)
