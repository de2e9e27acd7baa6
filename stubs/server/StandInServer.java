// Stand-in for the program's online service: the API origin (https://quillbay.example) and the
// web origin (https://app.example), replaced here because that service cannot be had. One small
// HTTP server on 127.0.0.1 serves both origins; all state is in memory, per account (API key).
//
// Paths chosen here for calls whose client code is missing from the program (the program's new
// code must use the same ones):
//   POST   /v1/images/generations        {model, prompt}            -> {id, saved:true, data:[{b64_json, id}]}
//                                                                      (a 16x16 PNG; also added to /api/imagine)
//   GET    /v1/video/models                                          -> {available, usage:{used,limit,remaining},
//            models:[{id,title,description,imageInput:"none|optional|required",hasEndImage,durations[],
//                     defaultDuration,qualities[],aspectRatios[],promptMax}]}
//   POST   /v1/video/generations         {model, prompt, aspect_ratio?, duration?, quality?, image?, endImage?}
//                                                                      -> {id:"vid_"+32 hex, status:"queued", position}
//   GET    /v1/video/{id}                                            -> {id, status:queued|running|completed|failed,
//                                                                        position, progress, statusMessage, error}
//                                          (the job moves on with time: queued 1 s, running, completed 6 s after it was made)
//   POST   /v1/video/{id}/cancel                                     -> {id, status:"failed", error:"Video generation was cancelled."}
//   GET    /v1/video/{id}/content, /api/video/{id}/content           -> MP4 bytes (starts with an 'ftyp' box)
//   POST   /api/agents                   {name, instructions}        -> {agent}
//   PATCH  /api/agents/{id}              {name?, instructions?}      -> {agent}
//   POST   /api/agents/{id}/archive                                  -> {agent} (status "archived")
//   DELETE /api/agents/{id}                                          -> {deleted:true, id}
//   POST   /api/agents/{id}/status       {status:"active"|"paused"}  -> {agent}
// Chat streams use OpenAI-style chunks: choices[0].delta.content, choices[0].delta.reasoning (only when the
// request has reasoning_effort), a chunk with choices[0].finish_reason, a chunk {choices:[], usage:{prompt_tokens,
// completion_tokens,total_tokens}}, then "data: [DONE]". An injected interruption is a chunk
// {error:{code:"stream_interrupted", message, continuation_exhausted:false}} followed by the end of the stream.
// Web origin: GET /api/auth/google/start (302 to returnTo with ?code=...), GET /downloads/updates/android.json,
// GET /downloads/test.apk and /downloads/<any>.apk (Range), GET /privacy, /terms, /support-logs, /rewards (HTML).
package server;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONObject;

/**
 * Every request on either origin runs through one handler that calls route: a thrown Http.Fail
 * becomes its error response, any other exception becomes a 500, and once a response has started
 * the exchange is only closed. route tries the web pages first, then the maintenance and sign-in
 * exchange calls that need no key, then the maintenance lock, then the Bearer key, and passes the
 * rest to the per-area handlers. The public test hooks change the same maps and volatile fields
 * that those handlers read, so a test can issue codes, mint or revoke keys, or force chat failures
 * and maintenance without any client call.
 */
public final class StandInServer {
    static final SecureRandom RANDOM = new SecureRandom();
    /** The APK-like download served from the web origin: a zip local-file signature, then filler. */
    static final byte[] APK = makeApk();
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, String> keyToUser = new ConcurrentHashMap<>();
    private final Set<String> revoked = ConcurrentHashMap.newKeySet();
    private final Map<String, AccountState> users = new ConcurrentHashMap<>();
    private final Map<String, String[]> codes = new ConcurrentHashMap<>(); // code -> {challenge, email}
    // Maintenance: 0 = open, 1 = locked, 2 = malformed status
    private volatile int maintenanceMode; private volatile long reopensAt;
    // Chat fault injection
    private volatile int chatFailures; private volatile String chatFailMode = "drop";
    final ChatApi chat = new ChatApi(this);

    private StandInServer() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 64);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stand-in-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", ex -> {
            Http h = new Http(ex);
            try { route(h); }
            catch (Http.Fail f) { if (!h.sent) h.error(f); else ex.close(); }
            catch (Exception e) {
                if (!h.sent) h.error(new Http.Fail(500, "server_error", "server_error", "Stand-in error: " + e));
                else ex.close();
            }
        });
    }

    /** Starts the stand-in on 127.0.0.1 with an ephemeral port. */
    public static StandInServer start() {
        try { StandInServer s = new StandInServer(); s.http.start(); return s; }
        catch (Exception e) { throw new IllegalStateException("Stand-in server could not start", e); }
    }

    /** "http://127.0.0.1:PORT" — serves both the API origin and the web origin. */
    public String origin() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    // ---------------------------------------------------------------- test hooks

    /** Plays the browser: a one-time sign-in code for this challenge (default test user). */
    public String issueCode(String challenge) { return issueCode(challenge, "tester@example.com"); }

    /** A one-time sign-in code for this challenge, for the account with this e-mail. */
    public String issueCode(String challenge, String email) {
        String code = "otc_" + hex(16);
        codes.put(code, new String[]{normalizeB64(challenge), email});
        return code;
    }

    /** An API key for the account with this e-mail, without the sign-in dance. */
    public String createKey(String email) {
        String key = "tnk_" + hex(24);
        keyToUser.put(key, account(email).userId);
        return key;
    }

    /** Requests with this key get 401 authentication_error from now on. */
    public void revokeKey(String key) { revoked.add(key); }

    /** The body of the last chat completion request made with this key, or null. */
    public JSONObject lastChatRequest(String key) {
        AccountState a = byKey(key);
        synchronized (a) { return a.lastChatRequest == null ? null : unchecked(() -> new JSONObject(a.lastChatRequest.toString())); }
    }

    /** The next n chat streams fail. mode: "drop" (text, then the stream ends without [DONE]),
     *  "interrupt" (text, then an error chunk with code stream_interrupted), "error" (HTTP 503 retryable). */
    public void failNextChats(int n, String mode) { chatFailMode = mode == null ? "drop" : mode; chatFailures = n; }

    /** Switches maintenance on until reopensAt (ms since epoch); 0 switches it off. */
    public void setMaintenance(long reopensAtMillis) { reopensAt = reopensAtMillis; maintenanceMode = reopensAtMillis > 0 ? 1 : 0; }

    /** Serves an unreadable maintenance status (true) or goes back to normal (false). */
    public void setMaintenanceMalformed(boolean on) { maintenanceMode = on ? 2 : 0; }

    /** Adds a conversation with messages "as another device would"; returns its id. Each message is
     *  {role, content} (other fields kept). Open account-event streams are told. */
    public String addConversation(String key, String title, org.json.JSONArray messages) {
        return unchecked(() -> AccountApi.addConversation(byKey(key), title, messages));
    }

    /** Deletes a conversation server-side (a tombstone the next pull delivers). */
    public boolean deleteConversation(String key, String conversationId) {
        return unchecked(() -> AccountApi.deleteConversation(byKey(key), conversationId));
    }

    /** A finished picture ("image") or clip ("video") in the account's gallery, made elsewhere; returns its id. */
    public String addMedia(String key, String kind, String prompt) { return unchecked(() -> MediaApi.addFinished(byKey(key), kind, prompt)); }

    /** Synced chats of the account may take this many bytes from now on. */
    public void setSyncQuota(String key, long bytes) { unchecked(() -> byKey(key).syncQuota = bytes); }

    /** All stored conversations and messages of the account: {conversations:[...], messages:[...]}. */
    public JSONObject syncSnapshot(String key) { return unchecked(() -> AccountApi.snapshot(byKey(key))); }

    /** The pairing code the paired computer currently shows for this account's computer. */
    public String pairingCode(String key) { return unchecked(() -> RemoteApi.device(byKey(key)).pairingCode); }

    /** The id of this account's computer. */
    public String remoteDeviceId(String key) { return unchecked(() -> RemoteApi.device(byKey(key)).id); }

    /** The next n Remote Access commands are carried out on the computer, but their answers are lost (HTTP 504). */
    public void cutNextRemoteCommands(int n) { RemoteApi.cuts.set(n); }

    /** Adds an approval request to a run of the account's first agent (starting a run if none); returns its id. */
    public String addAgentApproval(String key, String title) { return unchecked(() -> AgentApi.addApproval(byKey(key), title)); }

    // ---------------------------------------------------------------- accounts and auth

    AccountState account(String email) {
        String userId = "usr_" + sha256Hex(email.toLowerCase()).substring(0, 16);
        return users.computeIfAbsent(userId, id -> {
            String local = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
            String name = local.isEmpty() ? "Test User" : Character.toUpperCase(local.charAt(0)) + local.substring(1);
            return new AccountState(id, email, name);
        });
    }

    AccountState byKey(String key) {
        String user = key == null ? null : keyToUser.get(key);
        if (user == null) throw new IllegalArgumentException("Unknown API key");
        return users.get(user);
    }

    private AccountState authenticate(Http h) {
        String auth = h.header("Authorization");
        String key = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
        String user = key == null || revoked.contains(key) ? null : keyToUser.get(key);
        if (user == null) throw new Http.Fail(401, "authentication_error", "invalid_api_key",
            key == null ? "Sign in to continue." : "Your session has expired. Sign in again.");
        return users.get(user);
    }

    // ---------------------------------------------------------------- routing

    private void route(Http h) throws Exception {
        String p = h.path;
        // Web origin
        if (h.is("GET", "api", "auth", "google", "start")) { signInStart(h); return; }
        if (h.is("GET", "downloads", "updates", "android.json")) { updateFeed(h); return; }
        if ((h.method.equals("GET") || h.method.equals("HEAD")) && h.seg.length == 2 && h.seg[0].equals("downloads") && h.seg[1].endsWith(".apk")) { apk(h); return; }
        if (h.method.equals("GET") && h.seg.length == 1 && Set.of("privacy", "terms", "support-logs", "rewards").contains(h.seg[0])) { legal(h); return; }
        // API origin, no key needed
        if (h.is("GET", "api", "maintenance")) { maintenance(h); return; }
        if (h.is("POST", "api", "apikey", "relay-exchange")) { exchange(h); return; }
        if (maintenanceMode == 1 && (p.startsWith("/v1/") || p.startsWith("/api/")))
            throw new Http.Fail(503, "maintenance", "maintenance", "TalkNova is down for maintenance until " + java.time.Instant.ofEpochMilli(reopensAt) + ".");
        AccountState a = authenticate(h);
        if (p.startsWith("/v1/models") || p.equals("/v1/chat/completions")) chat.handle(h, a);
        else if (p.startsWith("/v1/images") || p.startsWith("/v1/video") || p.startsWith("/api/video") || p.startsWith("/api/imagine")) MediaApi.handle(h, a);
        else if (p.startsWith("/api/remote/")) RemoteApi.handle(h, a);
        else if (p.startsWith("/api/agents")) AgentApi.handle(h, a);
        else AccountApi.handle(h, a);
    }

    private void signInStart(Http h) throws Exception {
        // The program puts the challenge inside returnTo ("/android-auth?v=3&challenge=...&method=S256").
        String returnTo = h.query.getOrDefault("returnTo", "/android-auth");
        String challenge = h.query.get("challenge"), method = h.query.get("method");
        int q = returnTo.indexOf('?');
        if (q >= 0) for (String part : returnTo.substring(q + 1).split("&")) {
            String[] kv = part.split("=", 2);
            String v = kv.length > 1 ? java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            if (kv[0].equals("challenge") && challenge == null) challenge = v;
            if (kv[0].equals("method") && method == null) method = v;
        }
        if (challenge == null || challenge.isBlank() || !"S256".equals(method))
            throw Http.fail(400, "invalid_request_error", "Sign-in needs an S256 challenge.");
        String code = issueCode(challenge, h.query.getOrDefault("email", "tester@example.com"));
        String target = (returnTo.startsWith("/") ? returnTo : "/" + returnTo);
        target += (target.contains("?") ? "&" : "?") + "code=" + URLEncoder.encode(code, StandardCharsets.UTF_8);
        h.setHeader("Location", target);
        h.json(302, new JSONObject().put("code", code).put("returnTo", target));
    }

    private void exchange(Http h) throws Exception {
        String auth = h.header("Authorization"), verifier = h.header("X-SollaNix-Verifier");
        String code = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : "";
        String[] pending = codes.remove(code); // single use, even when the verifier is wrong
        if (pending == null) throw new Http.Fail(401, "authentication_error", "invalid_code", "That sign-in link was already used or has expired. Start again.");
        if (verifier == null || verifier.length() < 32) throw Http.fail(400, "invalid_request_error", "The sign-in verifier is missing.");
        String computed = Base64.getUrlEncoder().withoutPadding().encodeToString(sha256(verifier.getBytes(StandardCharsets.UTF_8)));
        if (!computed.equals(pending[0])) throw new Http.Fail(401, "authentication_error", "invalid_verifier", "The sign-in could not be verified on this device. Start again.");
        AccountState a = account(pending[1]);
        String key = createKey(pending[1]);
        h.ok(new JSONObject().put("key", key).put("user", AccountApi.user(a)));
    }

    private void maintenance(Http h) throws Exception {
        h.setHeader("Cache-Control", "no-store");
        long now = System.currentTimeMillis();
        if (maintenanceMode == 2) { h.bytes(200, "application/json", "{\"locked\":true,\"serverNow\":\"soon\"".getBytes(StandardCharsets.UTF_8)); return; }
        if (maintenanceMode == 0 || reopensAt <= now) { h.json(404, new JSONObject().put("locked", false)); return; }
        h.ok(new JSONObject().put("locked", true).put("serverNow", now).put("reopensAt", reopensAt));
    }

    private void updateFeed(Http h) throws Exception {
        // Right shape, but the signature is 64 random bytes: it cannot verify against the program's fixed key.
        JSONObject apk = new JSONObject().put("url", "https://updates.example/downloads/talknova-0.2.0.apk")
            .put("size", APK.length).put("sha256", sha256Hex(APK))
            .put("certSha256", sha256Hex("stand-in signing certificate".getBytes(StandardCharsets.UTF_8)));
        JSONObject payload = new JSONObject().put("schema", 1).put("platform", "android").put("version", "0.2.0")
            .put("versionCode", 200).put("apk", apk).put("notes", new org.json.JSONArray().put("Faster sync.").put("Bug fixes."))
            .put("minSdk", 26).put("published", java.time.Instant.now().toString());
        byte[] sig = new byte[64]; RANDOM.nextBytes(sig);
        h.ok(new JSONObject().put("payload", Base64.getEncoder().encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)))
            .put("signature", Base64.getEncoder().encodeToString(sig)));
    }

    private void apk(Http h) {
        byte[] data = APK;
        h.setHeader("Accept-Ranges", "bytes");
        String range = h.header("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] r = range.substring(6).split("-", 2);
            long start = r[0].isEmpty() ? 0 : Long.parseLong(r[0].trim());
            long end = r.length > 1 && !r[1].isBlank() ? Math.min(Long.parseLong(r[1].trim()), data.length - 1) : data.length - 1;
            if (start >= data.length || start > end) {
                h.setHeader("Content-Range", "bytes */" + data.length);
                h.bytes(416, "text/plain", new byte[0]); return;
            }
            h.setHeader("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
            h.bytes(206, "application/vnd.android.package-archive", java.util.Arrays.copyOfRange(data, (int) start, (int) end + 1));
            return;
        }
        h.bytes(200, "application/vnd.android.package-archive", data);
    }

    private void legal(Http h) {
        String page = h.seg[0];
        String title = Map.of("privacy", "Privacy Policy", "terms", "Terms of Service", "support-logs", "Support Logs", "rewards", "Rewards").get(page);
        String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
            + "</h1><p>This is the local stand-in's " + title.toLowerCase() + " page (" + h.path + ").</p></body></html>";
        h.bytes(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- small utilities

    private static byte[] makeApk() {
        byte[] b = new byte[320 * 1024], seed = sha256("talknova-0.2.0.apk".getBytes(StandardCharsets.UTF_8));
        for (int i = 0; i < b.length; i++) b[i] = (byte) (seed[i % 32] + i / 32);
        b[0] = 'P'; b[1] = 'K'; b[2] = 3; b[3] = 4;
        return b;
    }

    /** Runs code that may throw org.json's checked JSONException, rethrowing as unchecked. */
    static <T> T unchecked(java.util.concurrent.Callable<T> code) {
        try { return code.call(); }
        catch (RuntimeException e) { throw e; }
        catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String hex(int bytes) { byte[] b = new byte[bytes]; RANDOM.nextBytes(b); return toHex(b); }

    static String toHex(byte[] b) { StringBuilder s = new StringBuilder(); for (byte x : b) s.append(String.format("%02x", x)); return s.toString(); }

    static byte[] sha256(byte[] data) {
        try { return MessageDigest.getInstance("SHA-256").digest(data); } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String sha256Hex(String s) { return sha256Hex(s.getBytes(StandardCharsets.UTF_8)); }

    static String sha256Hex(byte[] b) { return toHex(sha256(b)); }

    /** Any base64 flavour of the challenge, written as base64url without padding. */
    static String normalizeB64(String s) { return s.trim().replace('+', '-').replace('/', '_').replaceAll("=+$", ""); }

    static String iso(long millis) { return java.time.Instant.ofEpochMilli(millis).toString(); }

    static int words(String s) { String t = s == null ? "" : s.trim(); return t.isEmpty() ? 0 : t.split("\\s+").length; }

    boolean takeChatFailure() { synchronized (this) { if (chatFailures <= 0) return false; chatFailures--; return true; } }

    String chatFailMode() { return chatFailMode; }
}
