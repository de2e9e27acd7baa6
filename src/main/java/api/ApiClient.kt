/*
 * Wraps the HTTP API of one origin: it builds authorized requests, sends them through OkHttp and
 * turns the JSON replies into app objects for models, usage, rewards, account and personalization
 * data. Every endpoint method starts from newRequest, which pins the origin, sets the headers and
 * adds the bearer token, and then passes the built request to executeRequest, which picks a client
 * by flag and hands off to relayCallWithRetry. Reads keep one retry, while writes pass retries =
 * 0. Streaming callers use streamResponse instead, which awaits the OkHttp call as a cancellable
 * coroutine and closes the response once the handler returns.
 */
package api

import app.chat3.Account
import app.chat3.MemoryItem
import app.chat3.MessageParser
import app.chat3.ModelInfo
import app.chat3.ModelPreference
import app.chat3.ModelVendors
import app.chat3.ModelVendors.vendorPatterns
import app.chat3.Profile
import app.chat3.RewardNotification
import app.chat3.Rewards
import app.chat3.SkillItem
import app.chat3.Usage
import app.chat3.UsageCounter
import app.chat3.UsagePool
import app.chat3.relayCallWithRetry
import http.ContinuationCallback
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

/**
 * tokenProvider is called again for each request that gets no explicit token, so a changed token
 * takes effect on the next call.
 */
class ApiClient(val tokenProvider: () -> String?) {
  // The system property talknova.origin points the API origin at a stand-in service.
  val baseUrl = System.getProperty("talknova.origin") ?: "https://quillbay.example"
  /**
   * Base client. Redirects are not followed, so a redirect reply comes back as is and never leaves
   * the origin that newRequest checked. It sets connect, read and write limits but no whole-call
   * timeout.
   */
  val client =
    OkHttpClient
      .Builder()
      .dns(MessageParser.DEFAULT_INSTANCE)
      .connectTimeout(15, TimeUnit.SECONDS)
      .readTimeout(90, TimeUnit.SECONDS)
      .writeTimeout(60, TimeUnit.SECONDS)
      .followRedirects(false)
      .retryOnConnectionFailure(true)
      .build()
  /**
   * The derived clients share the base configuration through newBuilder and differ only in the
   * total time allowed for one call: 30 seconds, 120 seconds or 10 minutes.
   */
  val fastClient =
    client
      .newBuilder()
      .callTimeout(30, TimeUnit.SECONDS)
      .build()
  val slowClient =
    client
      .newBuilder()
      .callTimeout(120, TimeUnit.SECONDS)
      .build()
  val longClient =
    client
      .newBuilder()
      .callTimeout(10, TimeUnit.MINUTES)
      .build()

  suspend fun setFavoriteModel(
    modelId: String?,
    update: Boolean,
  ): ModelPreference {
    // Without a method call the builder stays a GET, so update = false only reads the saved
    // preference.
    val builder = newRequest("/api/personalization/model-preference")
    if (update) {
      // A null id is sent as JSONObject.NULL because putting a plain null would remove the key,
      // and the server would then get no favoriteModelId at all.
      val modelValue = modelId?.let(JSONObject::wrap) ?: JSONObject.NULL
      builder.method("PUT", JSONObject().put("favoriteModelId", modelValue).toJsonBody())
    }
    val json = executeRequest(builder.build(), retries = if (update) 0 else 1)
    // The revision must be a non-negative whole number: 3 or 3.0 passes, while 3.5 fails because
    // getLong gives 3 and 3.0 != 3.5. favoriteModelId must be present and be either JSON null or a
    // string.
    if (!json.has("revision") || json.opt("revision") !is Number || json.getDouble("revision") < 0.0 ||
      json.getDouble("revision") != json.getLong("revision").toDouble() ||
      !(json.has("favoriteModelId") && (json.isNull("favoriteModelId") || json.opt("favoriteModelId") is String))
    ) {
      throw IOException("Could not read your saved favorite.")
    }
    return ModelPreference(
      if (json.isNull("favoriteModelId")) null else json.getString("favoriteModelId"),
      json.getLong("revision"),
    )
  }

  suspend fun executeRequest(
    request: Request,
    retries: Int = 1,
    useSlowClient: Boolean = false,
    useLongClient: Boolean = false,
  ): JSONObject =
    // The long client wins when both flags are set. A failed status becomes a ChatException with
    // its code, and only GET requests are retried (relayCallWithRetry).
    relayCallWithRetry(useLongClient, this, useSlowClient, request, retries)

  suspend fun <T> streamResponse(
    request: Request,
    block: suspend (Response) -> T,
  ): T =
    coroutineScope {
      // use closes the response as soon as block returns, so the block must finish reading the
      // body inside itself. The plain client has no call timeout, so a long stream is limited only
      // by the read timeout between chunks.
      client.newCall(request).await().use { block(it) }
    }

  suspend fun <T> streamRequest(
    request: Request,
    handler: (Response) -> T,
  ): T = streamResponse(request) { handler(it) }

  /** The same for MediaHandler, which reads the response itself. */
  suspend fun streamRequest(
    request: Request,
    handler: app.chat3.MediaHandler,
  ): Any? = streamResponse(request) { handler.invoke(it) }

  /**
   * large selects the ten-minute client. Otherwise the default client of executeRequest is used
   * with the given retry count.
   */
  suspend fun getJson(
    request: Request,
    retries: Int,
    large: Boolean,
  ): JSONObject = executeRequest(request, retries, useLongClient = large)

  /**
   * Uses the token from tokenProvider, the default argument of newRequest.
   */
  fun newAuthorizedRequest(path: String): Request.Builder = newRequest(path)

  suspend fun Call.await(): Response =
    suspendCancellableCoroutine { continuation ->
      continuation.invokeOnCancellation { this@await.cancel() }
      enqueue(ContinuationCallback(continuation))
    }

  /**
   * OkHttp encodes the string as UTF-8 when the media type names no charset.
   */
  fun JSONObject.toJsonBody(): RequestBody = toString().toRequestBody("application/json".toMediaType())

  private fun JSONObject.readCount(key: String): Long = MessageParser.readRewardCount(this, key)

  /**
   * Returns the amount unchanged; MessageParser.checkAllowance runs only as a check on it.
   */
  private fun checkAmount(amount: Double): Double = amount.also { MessageParser.checkAllowance(it) }

  suspend fun getModels(): List<ModelInfo> {
    val builder = newRequest("/v1/models?type=all&includeTts=1")
    // Asks for a fresh list instead of a cached one.
    builder.header("Cache-Control", "no-cache")
    val json = executeRequest(builder.build())
    val array = json.optJSONArray("data") ?: JSONArray()
    // Entries that are not objects, have a blank id, are on the excluded list or are TTS models
    // are dropped instead of failing the whole list.
    return (0 until array.length()).mapNotNull { index ->
      val item = array.optJSONObject(index) ?: return@mapNotNull null
      val id = item.optString("id").ifBlank { return@mapNotNull null }
      // The kind is used when present, and type only when kind is missing entirely.
      if (id in ModelVendors.excludedIds || item.optString("kind", item.optString("type")) == "tts") {
        return@mapNotNull null
      }
      val capabilities = item.optJSONObject("capabilities")
      // A missing capabilities object or effort array gives an empty list, and blank effort
      // strings are removed.
      val efforts =
        capabilities
          ?.optJSONArray("reasoning_efforts")
          ?.let { values -> (0 until values.length()).map { values.optString(it) } }
          ?.filter(String::isNotBlank)
          ?: emptyList()
      val health = item.optJSONObject("health")
      val displayName = item.optString("display_name").ifBlank { id }
      val family = item.optString("family")
      // The first id pattern that matches decides the vendor; otherwise the model family does.
      val vendor =
        vendorPatterns.firstOrNull { it.first.containsMatchIn(id) }?.second
          ?: mapOf(
            "GPT" to "OpenAI",
            "Claude" to "Anthropic",
            "Gemini" to "Google",
            "Gemma" to "Google",
            "Relay Spectrum" to "Quillbay",
            "Qwen" to "Qwen",
            "Nemotron" to "NVIDIA",
            "Inception" to "Inception",
          )[family]
          ?: "Other"
      // Without an explicit expiry, health data is valid for ten minutes after the last check.
      val healthExpiresAt =
        when {
          health == null -> null
          // Worked example: with no expiresAt and checkedAt = 1000, the expiry is 601000. A
          // checkedAt that is missing or 0 gives null.
          health.has("expiresAt") -> health.optLong("expiresAt")
          else -> health.optLong("checkedAt", 0L).takeIf { it > 0L }?.let { it + 600000 }
        }
      // A missing status counts as operational. Reasoning is reported as supported when effort
      // levels exist or reasoning_control is automatic.
      ModelInfo(
        id,
        displayName,
        vendor,
        capabilities?.optBoolean("vision") ?: false,
        capabilities?.optBoolean("web_search") ?: false,
        efforts.isNotEmpty() || capabilities?.optString("reasoning_control") == "automatic",
        efforts,
        capabilities?.optString("default_reasoning_effort")?.ifBlank { null },
        item.optString("status", "operational") == "operational",
        MessageParser.availabilityOf(health) == "degraded",
        MessageParser.availabilityOf(health),
          if (item.has("recommendation_rank") && !item.isNull("recommendation_rank")) {
            // Absent and JSON-null ranks both become null, so a real 0 stays apart from no rank.
            item.optInt("recommendation_rank")
          } else {
            null
          },
          if (item.has("display_rank") && !item.isNull("display_rank")) item.optInt("display_rank") else null,
          if (item.has("context_length") && !item.isNull("context_length")) item.optInt("context_length") else null,
          when (item.optString("kind").ifBlank { item.optString("type") }) {
            "image", "video", "tts" -> item.optString("kind").ifBlank { item.optString("type") }
            else -> "chat"
          },
        capabilities?.optBoolean("tool_calling") ?: false,
        item.optString("family").ifBlank { null },
        capabilities?.optString("reasoning_control") == "automatic",
        healthExpiresAt,
      )
    }
  }

  suspend fun getProfile(): Profile {
    // Blank strings are turned into null, so an empty name and a missing name look the same to
    // callers.
    val body = executeRequest(newRequest("/api/personalization/profile").build())
    return Profile(
      body.optString("displayName").ifBlank { null },
      body.optString("customInstructions").ifBlank { null },
    )
  }

  suspend fun addMemory(
    label: String,
    value: String,
  ) {
    val builder = newRequest("/api/personalization/memories")
    val body = JSONObject().put("label", label).put("value", value)
    builder.post(body.toJsonBody())
    // Not retried, so a lost reply cannot create a second memory.
    executeRequest(builder.build(), retries = 0)
  }

  suspend fun getMemories(): List<MemoryItem> {
    val json = executeRequest(newRequest("/api/personalization/memories").build())
    // A missing items array gives an empty list. Items with no enabled flag count as enabled.
    val array = json.optJSONArray("items") ?: JSONArray()
    return (0 until array.length())
      .mapNotNull { array.optJSONObject(it) }
      .map { item ->
        MemoryItem(
          item.optString("id"),
          item.optString("label"),
          item.optString("value"),
          item.optBoolean("enabled", true),
        )
      }
  }

  suspend fun getSkills(): List<SkillItem> {
    val json = executeRequest(newRequest("/api/personalization/skills").build())
    val array = json.optJSONArray("items") ?: JSONArray()
    return (0 until array.length())
      .mapNotNull { array.optJSONObject(it) }
      .map { item ->
        SkillItem(
          item.optString("id"),
          item.optString("name"),
          item.optString("instructions"),
          item.optBoolean("enabled", true),
        )
      }
  }

  suspend fun getUsage(token: String? = null): Usage {
    // An explicit token overrides tokenProvider, so usage can be read for a token that is not
    // stored yet.
    val json = executeRequest(newRequest("/v1/usage", token ?: tokenProvider()).build())
    return Usage(
        json.optJSONArray("pools")
          ?.let { pools -> (0 until pools.length()).mapNotNull { pools.optJSONObject(it) } }
          ?.map { poolJson ->
            UsagePool(
              poolJson.optString("key"),
              poolJson.optString("label"),
              poolJson.optString("unit", "usd"),
              poolJson.optDouble("usedUsd", 0.0),
              if (poolJson.isNull("limitUsd")) null else poolJson.optDouble("limitUsd"),
              if (poolJson.isNull("remainingUsd")) null else poolJson.optDouble("remainingUsd"),
              poolJson.optBoolean("unlimited", false),
              poolJson.optInt("modelCount", 0),
              poolJson.optDouble("reservedUsd", 0.0),
            )
          }
          ?: emptyList<UsagePool>(),
        json.optJSONArray("counters")
          ?.let { counters -> (0 until counters.length()).mapNotNull { counters.optJSONObject(it) } }
          ?.filter { it.optString("key") != "tts" }
          ?.map { counterJson ->
            UsageCounter(
              counterJson.optInt("used"),
              counterJson.optInt("limit"),
              counterJson.optString("key"),
              counterJson.optString("label"),
            )
          }
          ?: emptyList<UsageCounter>(),
      json.optString("resetsAt").ifBlank { null },
    )
  }

  suspend fun getAccount(tokenOverride: String? = null): Account {
    val builder = newRequest("/v1/account", tokenOverride ?: tokenProvider())
    val body = executeRequest(builder.build())
    // getJSONObject throws when user is missing, so a reply without a user fails instead of giving
    // an empty account.
    val user = body.getJSONObject("user")
    val id = user.optString("id")
    val email = user.optString("email")
    val name = user.optString("name")
    val avatarUrl = user.optString("avatarUrl").ifBlank { null }
    // The plan is either a plain id or an object with an id or name.
    val plan =
      when (val rawPlan = body.opt("plan")) {
        is String -> rawPlan
        is JSONObject -> rawPlan.optString("id").ifBlank { rawPlan.optString("name", "free") }
        else -> "free"
      }
    return Account(id, email, name, avatarUrl, plan)
  }

  suspend fun exchangeAuthCode(
    code: String,
    verifier: String,
  ): Pair<String, Account> {
    // The one-time code takes the place of the bearer token, and the verifier goes in its own
    // header.
    val builder = newRequest("/api/apikey/relay-exchange", token = code).header("X-SollaNix-Verifier", verifier)
    // OkHttp needs a body for POST, so an empty body with no media type is sent.
    builder.post("".toRequestBody(null))
    val body = executeRequest(builder.build(), retries = 0)
    val user = body.getJSONObject("user")
    val key = body.getString("key")
    // The exchange reply carries no plan, so the account starts on free until getAccount is
    // called.
    val account =
      Account(
        user.optString("id"),
        user.optString("email"),
        user.optString("name"),
        user.optString("avatarUrl").ifBlank { null },
        "free",
      )
    return key to account
  }

  suspend fun getRewards(token: String? = null): Rewards {
    val body = executeRequest(newRequest("/v1/rewards", token ?: tokenProvider()).build())
    // These strict getters throw on any missing field, so a partial rewards reply fails as a
    // whole.
    val bank = body.getJSONObject("bank")
    val usage = body.getJSONObject("usage")
    val program = body.getJSONObject("program")
    return Rewards(
      body.getBoolean("free"),
      bank.readCount("available"),
      bank.readCount("held"),
      bank.readCount("redeemed"),
      checkAmount(usage.getDouble("remainingUsd")),
      checkAmount(program.getDouble("resetTextUsd")),
      checkAmount(usage.getDouble("reservedUsd")),
      program.getBoolean("available"),
      body.getJSONObject("profile").getString("status"),
        body
          .optJSONArray("notifications")
          ?.let { notifications ->
            (0 until minOf(notifications.length(), 5)).map { index ->
              val notification = notifications.getJSONObject(index)
              RewardNotification(
                notification.getString("id"),
                notification.getString("title"),
                notification.getString("message"),
              )
            }
          }
          ?: emptyList<RewardNotification>(),
    )
  }

  suspend fun redeemReward(
    idempotencyKey: String,
    token: String? = null,
  ): JSONObject {
    // The check runs before any request: the key must be 16 to 100 letters, digits, underscores or
    // hyphens, or an IllegalArgumentException is thrown.
    require(idempotencyKey.matches(Regex("[A-Za-z0-9_-]{16,100}")))
    val body =
      JSONObject()
        .put("idempotencyKey", idempotencyKey)
        .put("confirmed", true)
    val builder = newRequest("/v1/rewards/redeem", token ?: tokenProvider())
    builder.post(body.toJsonBody())
    // Not retried, and the raw reply JSON is returned to the caller.
    return executeRequest(builder.build(), retries = 0)
  }

  suspend fun updateProfile(
    name: String?,
    instructions: String?,
  ) {
    // Null values are sent as empty strings, so passing null clears the field on the server.
    val body =
      JSONObject()
        .put("displayName", name ?: "")
        .put("customInstructions", instructions ?: "")
    val builder = newRequest("/api/personalization/profile")
    builder.method("PUT", body.toJsonBody())
    executeRequest(builder.build(), retries = 0)
  }

  suspend fun setMemoryEnabled(
    id: String,
    enabled: Boolean,
  ) {
    // The id goes straight into the path. newRequest then still enforces the origin check on the
    // resulting URL.
    val builder = newRequest("/api/personalization/memories/$id")
    val body = JSONObject().put("enabled", enabled)
    builder.method("PATCH", body.toJsonBody())
    executeRequest(builder.build(), retries = 0)
  }

  suspend fun setSkillEnabled(
    id: String,
    enabled: Boolean,
  ) {
    val builder = newRequest("/api/personalization/skills/$id")
    val body = JSONObject().put("enabled", enabled)
    builder.method("PATCH", body.toJsonBody())
    executeRequest(builder.build(), retries = 0)
  }

  fun newRequest(
    path: String,
    token: String? = tokenProvider(),
  ): Request.Builder {
    val base = baseUrl.toHttpUrl()
    // A path that starts with http is taken as a full URL. Anything else is appended to baseUrl,
    // and toHttpUrl throws on a malformed result.
    val absoluteUrl = if (path.startsWith("http")) path else baseUrl + path
    val url = absoluteUrl.toHttpUrl()
    // Only the API origin is allowed, without credentials or a fragment in the URL.
    val allowed =
      base.scheme == url.scheme &&
        base.host == url.host &&
        base.port == url.port && url.username.isEmpty() && url.password.isEmpty() &&
        url.fragment == null
    if (!allowed) throw IllegalArgumentException("Unsupported Quillbay URL")
    val builder =
      Request
        .Builder()
        .url(url)
        .header("User-Agent", "Quillbay-Android/0.1.40")
        .header("X-TalkNova-Client", "android")
        .header("Accept", "application/json")
    if (token != null) builder.header("Authorization", "Bearer $token")
    return builder
  }
}
