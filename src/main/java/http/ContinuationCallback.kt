/*
 * Bridges a callback-style OkHttp call to a suspended caller: onResponse resumes it with the
 * response, and onFailure resumes it with the exception.
 */
package http

import app.chat3.ResourceCloser
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Hands an enqueued call's outcome to the coroutine waiting for it. A response that arrives after
 * the coroutine was cancelled is closed (ResourceCloser).
 */
class ContinuationCallback(private val continuation: CancellableContinuation<Response>) : Callback {
    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response, ResourceCloser.INSTANCE as (Throwable, Response, CoroutineContext) -> Unit)
    }

    override fun onFailure(call: Call, e: IOException) {
        // Because of the isActive check, a failure that arrives after cancellation is dropped
        // instead of resuming a finished continuation.
        if (continuation.isActive) continuation.resumeWithException(e)
    }
}
