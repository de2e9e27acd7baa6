package app.chat

import androidx.compose.runtime.Composable
import app.chat3.ReadModelTask
import app.chat3.RemoteEvent
import app.chat3.RemoteSessionInfo
import app.chat4.AgentRowContent2
import app.ui.actions.ScopedCallback
import callbacks.Callback
import node.Interceptable
import node.NodeChainUtils
import interception.DefaultInterceptor
import interception.Interceptor
import interception.InterceptorKey
import modifier.InterceptOwner
import org.json.JSONArray
import org.json.JSONObject
import java.text.DateFormat
import java.util.Collections
import java.util.Date

// Helpers that merge event lists, parse session and device data from JSON,
// format timestamps, and a composable session row.
abstract class ComposeSupport {
    companion object {
        fun mergeById(current: List<RemoteEvent>, incoming: List<RemoteEvent>): List<RemoteEvent> {
            // Returns current as is, without sorting or applying the 250-event and 2 MiB limits.
            if (incoming.isEmpty()) return current
            val byId = mutableMapOf<String, RemoteEvent>()
            for (item in current) byId[item.eventId] = item
            for (item in incoming) {
                val existing = byId[item.eventId]
                // Ties go to the incoming event, so a resend with the same sequence replaces the
                // stored one, while an older sequence is ignored.
                if (existing == null || item.sequence >= existing.sequence) byId[item.eventId] = item
            }
            val sorted = byId.values.sortedWith(compareBy<RemoteEvent>({ it.sequence }, { it.at }))
            // Keep at most the 250 newest events and stop once their total payload
            // would exceed 2 MiB; the result is returned in sorted order again.
            val kept = sorted.asReversed().take(250)
            var size = 0
            val bounded = ArrayList<RemoteEvent>()
            for (item in kept) {
                // Size is the UTF-8 length of the body's string form.
                val bytes = item.body.toString().toByteArray().size
                // Stops at the first newest-first event that would overflow, even if a smaller
                // older event would still fit.
                if (size + bytes > 2097152) break
                bounded.add(item)
                size += bytes
            }
            // Restores ascending order by sequence, then time.
            return bounded.asReversed()
        }

        fun parseSessionInfo(obj: JSONObject): RemoteSessionInfo {
            // Missing fields become defaults. For example, no "updatedAt" gives 0, which
            // formatDateTime shows as "". executorReady is true only when "context" exists and its
            // "ready" is true.
            return RemoteSessionInfo(
                id = obj.optString("id"),
                title = obj.optString("deviceName", "Computer"),
                taskTitle = obj.optString("title").ifBlank { "Coding session" },
                model = obj.optString("model").takeIf { it.isNotBlank() },
                project = obj.optString("project").takeIf { it.isNotBlank() },
                status = obj.optString("state", "disconnected"),
                online = obj.optBoolean("online", false),
                updatedAt = obj.optLong("updatedAt"),
                deviceId = obj.optString("deviceId"),
                workspaceId = obj.optString("workspaceId"),
                executorReady = obj.optJSONObject("context")?.optBoolean("ready") == true,
                approvalsPending = parseStringList(obj.optJSONObject("context")?.optJSONArray("permissions")),
                activeTool = parseStringList(obj.optJSONObject("context")?.optJSONArray("tools")),
                executorReason = obj.optJSONObject("context")?.optString("runId") ?: "",
                executorMode = obj.optJSONObject("context")?.optString("branch") ?: ""
            )
        }

        fun JSONArray?.toObjectList(): ArrayList<JSONObject> {
            if (this == null) return ArrayList()
            // Entries that are not JSON objects are skipped, so indices may shift.
            return (0 until length()).mapNotNullTo(ArrayList()) { idx -> optJSONObject(idx) }
        }

        suspend fun runIntercepted(node: Interceptable, callback: Callback) {
            // Nothing runs unless the owner's mode flags are set. A missing InterceptorKey value
            // falls back to DefaultInterceptor.
            if (!(node as InterceptOwner).mode.flags) return
            val coroutineScope = NodeChainUtils.requireScope(node)
            val interceptor = if ((node as InterceptOwner).mode.flags) {
                NodeChainUtils.currentValue(node, InterceptorKey.key) as Interceptor? ?: DefaultInterceptor(node)
            } else {
                null
            }
            interceptor?.intercept(coroutineScope, ScopedCallback(callback, 17, coroutineScope))
        }

        fun <T> setOfElements(vararg elements: T): Set<T> {
            return when (elements.size) {
                0 -> emptySet()
                1 -> Collections.singleton(elements[0])
                else -> elements.toSet()
            }
        }

        // Non-blank strings of the array; empty when the array is missing.
        fun parseStringList(array: JSONArray?): List<String> {
            if (array == null) return emptyList()
            return (0 until array.length()).map { array.optString(it) }.filter { !it.isBlank() }
        }

        fun formatDateTime(value: Long): String {
            // Zero or negative timestamps are treated as unset. Others use the default locale and
            // time zone.
            if (value <= 0L) return ""
            return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(value))
        }

        @Composable
        fun SessionItem(session: ReadModelTask, selected: Boolean, onClick: () -> Unit) {
            ChatSupport.section {
                AgentRowContent2(onClick, session, selected)
            }
        }
    }
}
