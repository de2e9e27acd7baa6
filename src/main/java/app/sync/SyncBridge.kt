/*
 * Wraps a single untyped delegate, and each method casts it to the one type that method needs: an
 * animation spec, a profile-install receiver, a Parcel, a cancellable continuation, a fallback key
 * mapper, a keyed entry store or an ApiClient. So an instance can only serve the methods that
 * match its delegate, and any other method throws at the cast. The sync pair works against one
 * ApiClient: pullPage reads a page of server changes after a cursor, and pushChanges posts a JSON
 * payload. Both parse the optional usage object in the same way.
 */
package app.sync

import android.os.Parcel
import android.util.Log
import android.view.KeyEvent
import androidx.profileinstaller.ProfileInstallReceiver
import app.chat3.ChatException
import app.chat3.ErrorKind
import app.chat3.MessageParser
import app.chat3.PullPage
import app.chat3.PushResult
import app.chat3.Rejection
import api.ApiClient
import app.chat3.MessageDelta
import app.chat3.RemoteThread
import app.chat3.SyncUsage
import app.ui2.toNetworkError
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec
import java.io.IOException
import java.io.Serializable
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class SyncBridge(@JvmField var delegate: Any?) : VectorizedFiniteAnimationSpec, n1.d_2, app.sync2.S_2, c0.L_2 {

    constructor() : this(null)

    /**
     * The cast makes the call fail at once when the delegate is not an animation spec; when it is,
     * the answer is false whatever spec it is.
     */
    override fun isInfinite(): Boolean {
        // Only requires a spec to be set; it never runs forever
        delegate as VectorizedAnimationSpec
        return false
    }

    /**
     * This method and the three below pass their arguments unchanged to the delegate spec, so
     * duration, values and velocities match it exactly.
     */
    override fun durationNanos(
        initial: AnimationVector,
        target: AnimationVector,
        initialVelocity: AnimationVector
    ): Long = (delegate as VectorizedAnimationSpec).durationNanos(initial, target, initialVelocity)

    override fun endVelocity(
        initial: AnimationVector,
        target: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector = (delegate as VectorizedAnimationSpec).endVelocity(initial, target, initialVelocity)

    override fun valueAt(
        time: Long,
        initial: AnimationVector,
        target: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector = (delegate as VectorizedAnimationSpec).valueAt(time, initial, target, initialVelocity)

    override fun velocityAt(
        time: Long,
        initial: AnimationVector,
        target: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector = (delegate as VectorizedAnimationSpec).velocityAt(time, initial, target, initialVelocity)

    /**
     * Turns the result code into its constant name for the log and then always passes the code on
     * to the receiver. For example, 7 logs "RESULT_IO_EXCEPTION" as an error with the diagnostic
     * attached, while 1 logs "RESULT_INSTALL_SUCCESS" at debug level.
     */
    override fun d(
        resultCode: Int,
        diagnostic: Serializable?
    ) {
        // Codes with no case below, such as 9 or 0, keep this empty name and are logged at debug
        // level with an empty message.
        var resultName = ""
        when (resultCode) {
            1 -> {
                resultName = "RESULT_INSTALL_SUCCESS"
            }

            2 -> {
                resultName = "RESULT_ALREADY_INSTALLED"
            }

            3 -> {
                resultName = "RESULT_UNSUPPORTED_ART_VERSION"
            }

            4 -> {
                resultName = "RESULT_NOT_WRITABLE"
            }

            5 -> {
                resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }

            6 -> {
                resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }

            7 -> {
                resultName = "RESULT_IO_EXCEPTION"
            }

            8 -> {
                resultName = "RESULT_PARSE_EXCEPTION"
            }

            10 -> {
                resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }

            11 -> {
                resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }
        }
        // Only codes 6, 7 and 8 count as errors and carry the diagnostic; every other code, known
        // or not, is logged at debug level.
        if (resultCode == 6 ||
            resultCode == 7 ||
            resultCode == 8
        ) {
            // For these codes the diagnostic must be a Throwable or null, because any other
            // Serializable makes this cast throw before the result code is set.
            Log.e("ProfileInstaller", resultName, diagnostic as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultName)
        }
        (this.delegate as ProfileInstallReceiver).setResultCode(resultCode)
    }

    /**
     * Only logs; the delegate is not read, so this works whatever the delegate holds.
     */
    override fun f() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Both write helpers require the delegate to be a Parcel and append at its current position.
     */
    fun writeByteValue(b: Byte) {
        (delegate as Parcel).writeByte(b)
    }

    fun writeFloatValue(f: Float) {
        (delegate as Parcel).writeFloat(f)
    }

    /**
     * Writes one tag byte, then four more float bytes whenever the unit part of the value is
     * nonzero. The tag is 1 or 2 for the two unit values checked below and 0 for every other unit,
     * including zero.
     */
    fun writeCompactLong(l: Long) {
        val unitType = O0.m_2.b(l)
        var typeTag = 0
        if (!O0.n_2.a(unitType, 0L)) {
            typeTag = if (O0.n_2.a(unitType, 4294967296L)) {
                1
            } else if (O0.n_2.a(unitType, 8589934592L)) {
                2
            } else {
                0
            }
        }
        writeByteValue(
            typeTag.toByte()
        )
        if (!O0.n_2.a(O0.m_2.b(l), 0L)) {
            writeFloatValue(O0.m_2.c(l))
        }
    }

    /**
     * The result depends only on the delegate; size, layout direction and density are not read.
     */
    override fun i(
        size: Long,
        layoutDirection: O0.k_2,
        density: O0.b_2
    ): c0.F_2 = c0.C_2(delegate as c0.j_2)

    /*
     * Fails the waiting continuation with the call's error, but only while it
     * is still active. A cancelled call fails it with a cancellation error.
     */
    @Suppress("UNCHECKED_CAST")
    fun reportFailure(
        call: Call,
        e: IOException
    ) {
        val continuation = delegate as CancellableContinuation<Any?>
        // Resuming a continuation that has already completed throws, so this check ensures that a
        // late or repeated failure report does nothing.
        if (continuation.isActive) {
            val err = if (call.isCanceled()) {
                ChatException(ErrorKind.Cancelled, "Cancelled", 0)
            } else {
                e.toNetworkError()
            }
            (delegate as CancellableContinuation<Any?>).resumeWith(Result.failure(err))
        }
    }

    /**
     * The modifiers are checked in a fixed order: Shift+Ctrl, then Ctrl alone, then Shift alone,
     * then Alt alone. Because of this, Alt counts only when neither Ctrl nor Shift is down. The
     * same key can give different commands, for example 35 with Shift+Ctrl and 4 with Ctrl alone.
     */
    override fun k(event: KeyEvent): Int {
        var command = 0
        if (event.isShiftPressed && event.isCtrlPressed) {
            val keyCode = k2.b_2.c(event.keyCode)
            command = when {
                l0.a_2.a(keyCode, y.h0_2.i) -> 35
                l0.a_2.a(keyCode, y.h0_2.j) -> 36
                l0.a_2.a(keyCode, y.h0_2.k) -> 38
                l0.a_2.a(keyCode, y.h0_2.l) -> 37
                else -> command
            }
        } else if (event.isCtrlPressed) {
            val keyCode = k2.b_2.c(event.keyCode)
            command = when {
                l0.a_2.a(keyCode, y.h0_2.i) -> 4
                l0.a_2.a(keyCode, y.h0_2.j) -> 3
                l0.a_2.a(keyCode, y.h0_2.k) -> 6
                l0.a_2.a(keyCode, y.h0_2.l) -> 5
                l0.a_2.a(keyCode, y.h0_2.c) -> 20
                l0.a_2.a(keyCode, y.h0_2.t) -> 23
                l0.a_2.a(keyCode, y.h0_2.s) -> 22
                l0.a_2.a(keyCode, y.h0_2.h) -> 43
                else -> command
            }
        } else if (event.isShiftPressed) {
            val keyCode = k2.b_2.c(event.keyCode)
            command = when {
                l0.a_2.a(keyCode, y.h0_2.o) -> 41
                l0.a_2.a(keyCode, y.h0_2.p) -> 42
                else -> command
            }
        } else if (event.isAltPressed) {
            val keyCode = k2.b_2.c(event.keyCode)
            command = when {
                l0.a_2.a(keyCode, y.h0_2.s) -> 24
                l0.a_2.a(keyCode, y.h0_2.t) -> 25
                else -> command
            }
        }
        // A 0 means no local match, so the delegate decides, and it must then implement the same
        // interface or the cast throws.
        return if (command != 0) {
            command
        } else {
            (this.delegate as app.sync2.S_2).k(event)
        }
    }

    // Pairs each change with the previous entry stored for its id, then stores or removes that entry.
    fun produce(event: A.z_2, positionCalculator: u0.v_2): a0.t_2 {
        // The changes map is created with room for one entry per pointer.
        val pointers = event.e as ArrayList<*>
        val changes = k.p_2(pointers.size)
        for (idx in pointers.indices) {
            val pointer = pointers[idx] as n0.u_2
            val pointerId = pointer.a
            val store = delegate as k.p_2
            // A negative slot means the id has no entry in the store.
            val slot = l.a_2.b(store.e, store.g, pointerId)
            val deleted = k.q_2.a
            var found: Any? = null
            if (slot >= 0) {
                found = store.f[slot]
                // A removed entry stays in the arrays as the shared deleted marker, so a slot
                // holding that marker counts as no entry.
                if (found === deleted) {
                    found = null
                }
            }
            val previous = found as n0.t_2?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // Without a stored entry, the previous uptime and position come from the pointer itself and
            // it was not down.
            if (previous == null) {
                previousUptime = pointer.b
                // Here pointer.d is used as it is, while the stored position in the other branch
                // first passes through positionCalculator.
                previousPosition = pointer.d
                previousDown = false
            } else {
                // With a stored entry, the previous uptime, position and down state come from it.
                previousPosition = positionCalculator.F(previous.b)
                previousUptime = previous.a
                previousDown = previous.c
            }
            // Each change is keyed by pointer.a and combines the current pointer fields with the
            // previous values chosen above.
            changes.b(
                pointer.a,
                n0.s_2(
                    pointer.a, pointer.b, pointer.d, pointer.e, pointer.f, previousUptime, previousPosition,
                    previousDown, pointer.g, pointer.i, pointer.j, pointer.k
                )
            )
            // Only a pointer whose e is true is stored for the next call, holding its b, c and e.
            // A later call reads that c back as the previous position.
            if (pointer.e) {
                store.b(
                    pointer.a,
                    n0.t_2(pointer.b, pointer.c, pointer.e)
                )
            } else {
                // Removal writes the marker in place and sets store.d only when a live entry was
                // marked, so an absent id or an already marked slot changes nothing.
                val removeAt = l.a_2.b(store.e, store.g, pointer.a)
                if (removeAt >= 0) {
                    val values = store.f
                    if (values[removeAt] !== deleted) {
                        values[removeAt] = deleted
                        store.d = true
                    }
                }
            }
        }
        return a0.t_2(changes, event)
    }

    // Fetches one page of server changes newer than `since`.
    suspend fun pullPage(since: Long): PullPage {
        // The delegate must be an ApiClient; the cursor goes into the query string as a plain
        // number.
        val client = delegate as ApiClient
        val request = client.newRequest("/api/conversations/sync?since=$since").build()
        val obj = client.getJson(request, 1, true)
        val conversations = ArrayList<RemoteThread>()
        // If the array is missing, the result is an empty list; entries that are not objects, or
        // that have a blank or missing id, are skipped.
        val cArr = obj.optJSONArray("conversations")
        if (cArr != null) {
            for (i in 0 until cArr.length()) {
                val co = cArr.optJSONObject(i) ?: continue
                val cid = co.optString("id").ifBlank { null } ?: continue
                // When updatedAt cannot be parsed it becomes 0, and createdAt falls back to
                // updatedAt. So if only updatedAt parses, to T, both timestamps are T.
                val updatedAt = MessageParser.parseTimestamp(co.optString("updatedAt")) ?: 0L
                conversations += RemoteThread(
                    cid,
                    co.optString("title"),
                    co.optLong("titleAt"),
                    co.optString("modelId"),
                    MessageParser.parseTimestamp(co.optString("createdAt")) ?: updatedAt,
                    updatedAt,
                    co.optBoolean("deleted"),
                )
            }
        }
        val messages = ArrayList<MessageDelta>()
        val mArr = obj.optJSONArray("messages")
        if (mArr != null) {
            for (i in 0 until mArr.length()) {
                val mo = mArr.optJSONObject(i) ?: continue
                // A message needs both its own id and a conversation id, and the full JSON object
                // is kept as the delta's content.
                val mid = mo.optString("id").ifBlank { null } ?: continue
                val convId = mo.optString("conversationId").ifBlank { null } ?: continue
                messages += MessageDelta(
                    convId,
                    mid,
                    mo.optBoolean("deleted"),
                    mo,
                )
            }
        }
        val usage = obj.optJSONObject("usage")
        // If cursor or hasMore is absent, the org.json defaults give 0 and false, so a reply
        // without them looks like a final page.
        return PullPage(
            obj.optLong("cursor"),
            obj.optBoolean("hasMore"),
            conversations,
            messages,
            usage?.let {
                // Usage is null when the reply has no usage object; missing fields inside it
                // default to 0.
                SyncUsage(
                    it.optLong("bytes"),
                    it.optLong("quotaBytes"),
                    it.optInt("conversations"),
                )
            },
        )
    }

    // Uploads local changes; the answer lists rejected items, deleted conversation ids and usage.
    suspend fun pushChanges(payload: JSONObject): PushResult {
        val builder = (delegate as ApiClient).newRequest("/api/conversations/sync")
        // Sets the serialized payload as a JSON body, which makes the request a POST to the same
        // path that pullPage reads.
        builder.post(payload.toString().toRequestBody("application/json".toMediaType()))
        val request = builder.build()
        val obj = (delegate as ApiClient).getJson(request, 0, true)
        val rArr = obj.optJSONArray("rejected")
        // Rejected entries that are not objects are dropped; a missing kind, id or reason becomes
        // an empty string.
        val rejected = if (rArr != null) {
            (0 until rArr.length())
                .mapNotNull { rArr.optJSONObject(it) }
                .map {
                    Rejection(
                        it.optString("kind"),
                        it.optString("id"),
                        it.optString("reason")
                    )
                }
        } else {
            emptyList()
        }
        val dArr = obj.optJSONArray("deletedConversations")
        // Every index is mapped and none is filtered, so this list keeps the length of the reply
        // array, unlike the rejected list.
        val deletedConversations = if (dArr != null) {
            (0 until dArr.length()).map { dArr.optString(it) }
        } else {
            emptyList()
        }
        // Usage is parsed exactly as in pullPage and is null when the reply has no usage object.
        val usage = obj.optJSONObject("usage")
        return PushResult(
            rejected,
            deletedConversations,
            usage?.let {
                SyncUsage(
                    it.optLong("bytes"),
                    it.optLong("quotaBytes"),
                    it.optInt("conversations"),
                )
            },
        )
    }
}
