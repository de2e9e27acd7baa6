/*
 * Models sign-in as three states: two singletons that carry no data while the stored session loads
 * or after sign-out, and one value that carries the signed-in account.
 */
package app.auth

import app.chat3.Account

/** Where sign-in stands: still loading the stored session, signed out, or signed in. */
sealed interface SessionState

data object Loading : SessionState

data object SignedOut : SessionState

data class SignedIn(val account: Account) : SessionState
