/*
 * Wraps one OkHttp request as a coroutine body that returns the handler's result typed as T.
 */
package app.chat3

import api.ApiClient
import app.ui2.toNetworkError
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Runs one request on httpClient and hands the response to handler, closing it afterwards. A
 * failed call becomes a Network ChatException, or Cancelled when the call was cancelled; the
 * call is cancelled with the coroutine.
 */
internal class JsonCall<T>(
    private val httpClient: OkHttpClient,
    private val request: Request,
    private val client: ApiClient,
    private val handler: (Response) -> Any?,
) : suspend (CoroutineScope) -> T {
    override suspend fun invoke(scope: CoroutineScope): T {
        // A new Call is made on each invocation, so the same JsonCall can be run more than once.
        val call = httpClient.newCall(request)
        val response =
            try {
                with(client) { call.await() }
            } catch (e: IOException) {
                // isCanceled is checked only after an IOException, so a cancelled call reports
                // ErrorKind.Cancelled with code 0; exceptions other than IOException pass through
                // unchanged.
                throw if (call.isCanceled()) ChatException(ErrorKind.Cancelled, "Cancelled", 0) else e.toNetworkError()
            }
        @Suppress("UNCHECKED_CAST")
        return response.use { handler(it) as T }
    }
}
