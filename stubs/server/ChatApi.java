// Stand-in for the program's online service (API origin), replaced here because that service
// cannot be had: the model catalog and streamed chat completions.
package server;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

final class ChatApi {
    static final String CONTINUE_PREFIX = "Continue exactly from the confirmed answer above";
    private final StandInServer server;

    ChatApi(StandInServer server) { this.server = server; }

    /** The catalog: chat models, one image, one video, one tts; one chat model is unavailable. */
    static JSONArray models() throws Exception {
        long now = System.currentTimeMillis();
        JSONArray a = new JSONArray();
        a.put(model("nova-auto", "Nova Auto", "Relay Spectrum", "chat", "operational", true, true, new String[]{}, "automatic", 1, 1, 128000, "available", now));
        a.put(model("together/tg-deepseek-v4.1-flash", "DeepSeek V4.1 Flash", "DeepSeek", "chat", "operational", false, true, new String[]{}, "none", 3, 4, 64000, "available", now));
        a.put(model("gpt-5.1", "GPT-5.1", "GPT", "chat", "operational", true, true, new String[]{"low", "medium", "high"}, "effort", 2, 2, 256000, "available", now));
        a.put(model("claude-sonnet-5", "Claude Sonnet 5", "Claude", "chat", "operational", true, true, new String[]{"low", "high"}, "effort", 4, 3, 200000, "degraded", now));
        a.put(model("gemini-3-pro", "Gemini 3 Pro", "Gemini", "chat", "unavailable", true, true, new String[]{}, "none", 5, 5, 1000000, "unavailable", now));
        a.put(model("talknova-imagine-pic", "Imagine Picture", "Relay Spectrum", "image", "operational", false, false, new String[]{}, "none", 10, 10, 0, "available", now));
        a.put(model("talknova-clip-1", "Imagine Clip", "Relay Spectrum", "video", "operational", true, false, new String[]{}, "none", 11, 11, 0, "available", now));
        a.put(model("talknova-animate-1", "Imagine Animate", "Relay Spectrum", "video", "operational", true, false, new String[]{}, "none", 12, 12, 0, "available", now));
        a.put(model("kokoro-82m", "Kokoro Voice", "Other", "tts", "operational", false, false, new String[]{}, "none", 20, 20, 0, "available", now));
        return a;
    }

    private static JSONObject model(String id, String name, String family, String kind, String status, boolean vision, boolean web,
                                    String[] efforts, String control, int rank, int displayRank, int context, String health, long now) throws Exception {
        JSONObject caps = new JSONObject().put("vision", vision).put("web_search", web).put("reasoning_efforts", new JSONArray(efforts))
            .put("reasoning_control", control).put("tool_calling", kind.equals("chat"));
        if (efforts.length > 0) caps.put("default_reasoning_effort", efforts[efforts.length / 2]);
        JSONObject h = new JSONObject().put("availability", health).put("state", health.equals("available") ? "healthy" : health)
            .put("checkedAt", now).put("expiresAt", now + 600000);
        JSONObject m = new JSONObject().put("id", id).put("object", "model").put("display_name", name).put("family", family)
            .put("kind", kind).put("type", kind).put("status", status).put("capabilities", caps).put("health", h)
            .put("recommendation_rank", rank).put("display_rank", displayRank);
        if (context > 0) m.put("context_length", context);
        return m;
    }

    static JSONObject findModel(String id) throws Exception {
        JSONArray all = models();
        for (int i = 0; i < all.length(); i++) if (all.getJSONObject(i).getString("id").equals(id)) return all.getJSONObject(i);
        return null;
    }

    void handle(Http h, AccountState a) throws Exception {
        if (h.is("GET", "v1", "models")) {
            String type = h.query.getOrDefault("type", "chat");
            boolean tts = "1".equals(h.query.get("includeTts"));
            JSONArray all = models(), out = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                String kind = all.getJSONObject(i).getString("kind");
                if (kind.equals("tts") ? tts : (type.equals("all") || type.equals(kind))) out.put(all.get(i));
            }
            h.ok(new JSONObject().put("object", "list").put("data", out));
        } else if (h.is("POST", "v1", "chat", "completions")) {
            complete(h, a);
        } else throw Http.fail(404, "not_found", "No such endpoint: " + h.method + " " + h.path);
    }

    private void complete(Http h, AccountState a) throws Exception {
        JSONObject req = h.json();
        synchronized (a) { a.lastChatRequest = new JSONObject(req.toString()); }
        String requested = req.optString("model");
        JSONObject model = findModel(requested);
        if (model == null || !model.getString("kind").equals("chat"))
            throw new Http.Fail(404, "model_unavailable", "model_unavailable", "The model \"" + requested + "\" is not available.");
        if (model.getString("status").equals("unavailable")) // 503: the program keeps the draft for this case
            throw new Http.Fail(503, "model_unavailable", "model_unavailable", model.getString("display_name") + " is unavailable right now.");
        JSONArray messages = req.optJSONArray("messages");
        if (messages == null || messages.length() == 0) throw Http.fail(400, "invalid_request_error", "messages is required.");
        boolean failing = server.takeChatFailure();
        String mode = server.chatFailMode();
        boolean retrying;
        synchronized (a) { retrying = a.lastChatFailed; a.lastChatFailed = failing; }
        if (failing && mode.equals("error")) {
            JSONObject err = new JSONObject().put("type", "server_error").put("code", "upstream_error")
                .put("message", "The model provider failed. Please retry.").put("retryable", true).put("autoRetryExhausted", false);
            h.json(503, new JSONObject().put("error", err)); return;
        }
        boolean images = false;
        StringBuilder promptText = new StringBuilder();
        for (int i = 0; i < messages.length(); i++) {
            JSONObject m = messages.optJSONObject(i);
            if (m == null) continue;
            promptText.append(' ').append(text(m.opt("content")));
            if (m.opt("content") instanceof JSONArray && m.getJSONArray("content").toString().contains("image_url")) images = true;
        }
        String selected = requested, explanation = null;
        if (requested.equals("nova-auto")) {
            boolean hard = req.has("reasoning_effort") || words(promptText.toString()) > 60;
            selected = images || hard ? "gpt-5.1" : "together/tg-deepseek-v4.1-flash";
            explanation = images ? "Picked GPT-5.1 because the message has a picture."
                : hard ? "Picked GPT-5.1 for a longer or reasoning-heavy request."
                : "Picked DeepSeek V4.1 Flash for a short everyday request.";
        }
        String reply = replyFor(messages, selected) + (req.optBoolean("web_search") ? " (Web search was on.)" : "");
        String effort = req.optString("reasoning_effort", "");
        int promptTokens = words(promptText.toString()), completionTokens = words(reply);
        synchronized (a) {
            a.chatCount++;
            a.usedUsd = Math.round((a.usedUsd + (promptTokens + completionTokens) * 0.00001) * 1e6) / 1e6;
        }
        h.setHeader("x-talknova-requested-model", requested);
        h.setHeader("x-talknova-selected-model", selected);
        String id = "chatcmpl-" + StandInServer.hex(12);
        long created = System.currentTimeMillis() / 1000;
        OutputStream out = h.startEvents(200);
        try {
            // The service's own events: it says when it retries a failed reply, and why it routed.
            if (retrying) {
                send(out, new JSONObject().put("retry", new JSONObject().put("message", "Retrying the reply after the last attempt failed.")));
                sleep(800); // the retry takes a moment before the text comes
            }
            if (explanation != null) send(out, new JSONObject().put("routing", new JSONObject().put("selected_model", selected).put("explanation", explanation)));
            if (!effort.isBlank()) {
                send(out, chunk(id, created, selected, new JSONObject().put("role", "assistant").put("reasoning", "Reasoning at " + effort + " effort: the last message has " + words(lastUser(messages)) + " words. "), null));
                send(out, chunk(id, created, selected, new JSONObject().put("reasoning", "Restating it plainly and counting the words."), null));
            }
            List<String> parts = split(reply);
            for (int i = 0; i < parts.size(); i++) {
                if (failing && i == Math.max(1, parts.size() / 2)) {
                    if (mode.equals("interrupt")) send(out, new JSONObject().put("error", new JSONObject().put("code", "stream_interrupted")
                        .put("type", "stream_interrupted").put("message", "The model stream was interrupted.").put("continuation_exhausted", false)));
                    return; // "drop": the stream just ends, no finish chunk, no [DONE]
                }
                JSONObject delta = new JSONObject().put("content", parts.get(i));
                if (i == 0 && effort.isBlank()) delta.put("role", "assistant");
                send(out, chunk(id, created, selected, delta, null));
                sleep(40);
            }
            send(out, chunk(id, created, selected, new JSONObject(), "stop"));
            send(out, new JSONObject().put("id", id).put("object", "chat.completion.chunk").put("created", created).put("model", selected)
                .put("choices", new JSONArray()).put("usage", new JSONObject().put("prompt_tokens", promptTokens)
                    .put("completion_tokens", completionTokens).put("total_tokens", promptTokens + completionTokens)));
            Http.write(out, "data: [DONE]\n\n");
        } catch (IOException ignored) {
        } finally {
            h.ex.close();
            a.changed("usage");
        }
    }

    /** The reply: made from the last user message (for a continuation, the rest of the earlier reply). */
    static String replyFor(JSONArray messages, String model) throws Exception {
        String last = lastUser(messages);
        if (last.startsWith(CONTINUE_PREFIX)) {
            // Find the confirmed assistant text and the user turn it answered; send what is still missing.
            String confirmed = "", original = "";
            for (int i = messages.length() - 1; i >= 0; i--) {
                JSONObject m = messages.optJSONObject(i);
                if (m == null) continue;
                String role = m.optString("role"), t = text(m.opt("content"));
                if (role.equals("assistant") && confirmed.isEmpty()) confirmed = t;
                else if (role.equals("user") && !t.startsWith(CONTINUE_PREFIX) && !confirmed.isEmpty()) { original = t; break; }
            }
            String full = compose(original, model);
            if (!confirmed.isEmpty() && full.startsWith(confirmed)) return full.substring(confirmed.length());
            return full;
        }
        return compose(last, model);
    }

    static String compose(String text, String model) {
        String t = text.trim().replaceAll("\\s+", " ");
        if (t.isEmpty()) return "I received an empty message. What would you like to talk about?";
        String[] w = t.split(" ");
        String longest = w[0];
        for (String x : w) if (x.replaceAll("\\W", "").length() > longest.replaceAll("\\W", "").length()) longest = x;
        StringBuilder rev = new StringBuilder();
        for (int i = w.length - 1; i >= 0 && rev.length() < 300; i--) rev.append(w[i]).append(i > 0 ? " " : "");
        String quoted = t.length() > 400 ? t.substring(0, 400) + "…" : t;
        return "You wrote: \"" + quoted + "\". That is " + w.length + (w.length == 1 ? " word" : " words") + " and " + t.length()
            + " characters; the longest word is \"" + longest.replaceAll("^\\W+|\\W+$", "") + "\". Read backwards it goes: \""
            + rev.toString().trim() + "\". (Answered by " + model + ".)";
    }

    static String lastUser(JSONArray messages) throws Exception {
        for (int i = messages.length() - 1; i >= 0; i--) {
            JSONObject m = messages.optJSONObject(i);
            if (m != null && m.optString("role").equals("user")) return text(m.opt("content"));
        }
        return "";
    }

    /** Message content: a string, or an array of parts of which the text parts count. */
    static String text(Object content) {
        if (content instanceof String) return (String) content;
        StringBuilder s = new StringBuilder();
        if (content instanceof JSONArray) {
            JSONArray parts = (JSONArray) content;
            for (int i = 0; i < parts.length(); i++) {
                JSONObject p = parts.optJSONObject(i);
                if (p != null && p.has("text")) s.append(s.length() > 0 ? " " : "").append(p.optString("text"));
            }
        }
        return s.toString();
    }

    static int words(String s) { return StandInServer.words(s); }

    /** Splits the reply into pieces of about four words, keeping the spaces so the pieces join exactly. */
    static List<String> split(String reply) {
        List<String> out = new ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:\\S+\\s*){1,4}|\\s+").matcher(reply);
        while (m.find()) out.add(m.group());
        if (out.isEmpty()) out.add(reply);
        return out;
    }

    private static JSONObject chunk(String id, long created, String model, JSONObject delta, String finish) throws Exception {
        JSONObject choice = new JSONObject().put("index", 0).put("delta", delta).put("finish_reason", finish == null ? JSONObject.NULL : finish);
        return new JSONObject().put("id", id).put("object", "chat.completion.chunk").put("created", created).put("model", model)
            .put("choices", new JSONArray().put(choice));
    }

    private static void send(OutputStream out, JSONObject obj) throws Exception { Http.write(out, "data: " + obj + "\n\n"); }

    static void sleep(long ms) { try { Thread.sleep(ms); } catch (InterruptedException e) { Thread.currentThread().interrupt(); } }
}
