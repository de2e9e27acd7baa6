/*
 * Fetches one page of the imagine feed, turns its items into ImagineMedia and writes them into a
 * PreviewCache. With a before cursor the page is appended to the current list; without one it
 * replaces every non-local item. The next cursor goes to state.preview. The captured account and
 * generation guard each write, and the finally block clears refreshing and replays a queued
 * refresh only while this load is still the latest.
 */
package app.chat3

import java.net.URLEncoder
import java.util.concurrent.CancellationException
import java.util.regex.Pattern

class ImagineFeedLoader(
    private val before: String?,
    private val state: PreviewCache,
    private val account: Any,
    private val generation: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form PreviewCache.load builds (a trailing continuation). */
    constructor(before: String?, state: PreviewCache, account: Any, generation: Int, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(before, state, account, generation)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        try {
            // For example before = "a b" gives "?before=a+b"; a null cursor gives an empty suffix
            // and requests the first page.
            val suffix = before?.let { "?before=${URLEncoder.encode(it, "UTF-8")}" }.orEmpty()
            val body = state.api.executeRequest(state.api.newAuthorizedRequest("/api/imagine$suffix").build())
            val items = body.optJSONArray("items")
            // A missing items array gives zero iterations; entries that are not objects or whose
            // id fails the pattern yield null and are dropped by mapNotNull.
            val result = (0 until (items?.length() ?: 0)).mapNotNull { index ->
                items?.optJSONObject(index)?.let { item ->
                    val id = item.optString("id")
                    // Only image and video ids in the expected form are accepted.
                    if (!Pattern.compile("^(img_|vid_)[A-Za-z0-9_-]{1,100}\$").matcher(id).matches()) return@let null
                    ImagineMedia(
                        id,
                        item.optString("kind"),
                        item.optString("modelId"),
                        item.optString("prompt"),
                        item.optLong("createdAt"),
                        item.optString("status"),
                        item.optInt("progress"),
                        item.optInt("duration"),
                        item.optString("error").takeUnless { it.isBlank() }
                    )
                }
            }
            if (state.accountStore.invoke() != account || state.requestId != generation) return
            state.items.value = if (before != null) {
                val loaded = state.getItems() + result
                // distinctBy keeps the first occurrence, so an id already in the list keeps its
                // existing entry and the page's copy is discarded.
                loaded.distinctBy { it.id }
            }
            else {
                // A fresh load keeps only the local items and appends the first page.
                val local = state.getItems().filter { it.id.startsWith("local_") }
                local + result
            }
            // A blank or literal "null" cursor is stored as null, marking that no further page
            // exists.
            state.preview.value = body.optString("nextBefore").takeUnless { it.isBlank() || it == "null" }
        }
                                    catch (e: CancellationException) {
            throw e
        }
                                    catch (e: Exception) {
            if (state.accountStore.invoke() == account && state.requestId == generation) {
                state.setMessage(e.message)
            }
        }
        finally {
            // Only the latest generation resets refreshing, so an outdated load cannot clear the
            // flag of a newer one.
            if (state.requestId == generation) {
                state.setRefreshing(false)
                // A refresh asked for while this load ran is replayed here as a fresh load with a
                // null cursor.
                if (state.refreshPending) {
                    state.refreshPending = false
                    state.load(null)
                }
            }
        }
    }
}
