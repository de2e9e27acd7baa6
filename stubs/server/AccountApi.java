// Stand-in for the program's online service (API origin), replaced here because that service
// cannot be had: account, usage, rewards, personalization, conversation sync and account events.
package server;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONObject;

final class AccountApi {
    static final int PAGE = 100;
    static final long QUOTA_BYTES = 50L * 1024 * 1024;
    static long eventStreamMillis = 30000, eventPingMillis = 5000;

    static JSONObject user(AccountState a) throws Exception {
        return new JSONObject().put("id", a.userId).put("email", a.email).put("name", a.name)
            .put("avatarUrl", "https://app.example/avatars/" + a.userId + ".png");
    }

    static void handle(Http h, AccountState a) throws Exception {
        if (h.is("GET", "v1", "account")) {
            h.ok(new JSONObject().put("user", user(a)).put("plan", new JSONObject().put("id", a.plan).put("name", a.plan.equals("free") ? "Free" : a.plan)));
        } else if (h.is("GET", "v1", "usage")) {
            h.ok(usage(a));
        } else if (h.is("GET", "v1", "rewards")) {
            h.ok(rewards(a));
        } else if (h.is("POST", "v1", "rewards", "redeem")) {
            redeem(h, a);
        } else if (h.path.startsWith("/api/personalization/")) {
            personalization(h, a);
        } else if (h.is("GET", "api", "conversations", "sync")) {
            pull(h, a);
        } else if (h.is("POST", "api", "conversations", "sync")) {
            push(h, a);
        } else if (h.is("GET", "api", "account", "events")) {
            events(h, a);
        } else throw Http.fail(404, "not_found", "No such endpoint: " + h.method + " " + h.path);
    }

    // ---------------------------------------------------------------- usage and rewards

    static JSONObject usage(AccountState a) throws Exception {
        synchronized (a) {
            JSONObject shared = new JSONObject().put("key", "shared").put("label", "Shared allowance").put("unit", "usd")
                .put("usedUsd", a.usedUsd).put("limitUsd", a.limitUsd).put("remainingUsd", a.remainingUsd())
                .put("unlimited", false).put("modelCount", 4).put("reservedUsd", a.reservedUsd);
            JSONObject free = new JSONObject().put("key", "free_models").put("label", "Free models").put("unit", "usd")
                .put("usedUsd", 0).put("limitUsd", JSONObject.NULL).put("remainingUsd", JSONObject.NULL)
                .put("unlimited", true).put("modelCount", 1).put("reservedUsd", 0);
            JSONArray counters = new JSONArray()
                .put(new JSONObject().put("key", "images").put("label", "Pictures").put("used", a.imageCount).put("limit", 50))
                .put(new JSONObject().put("key", "videos").put("label", "Clips").put("used", a.videoCount).put("limit", 10))
                .put(new JSONObject().put("key", "tts").put("label", "Speech").put("used", 0).put("limit", 0));
            long reset = java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusMonths(1).withDayOfMonth(1).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
            return new JSONObject().put("pools", new JSONArray().put(shared).put(free)).put("counters", counters).put("resetsAt", StandInServer.iso(reset));
        }
    }

    static final double RESET_TEXT_USD = 1.0;

    static JSONObject rewards(AccountState a) throws Exception {
        synchronized (a) {
            boolean free = a.plan.equals("free");
            boolean canRedeem = free && a.rewardsAvailable > 0 && a.reservedUsd == 0 && a.remainingUsd() < RESET_TEXT_USD;
            JSONArray notes = new JSONArray();
            if (a.rewardsRedeemed > 0) notes.put(new JSONObject().put("id", "ntf_redeemed_" + a.rewardsRedeemed)
                .put("title", "Allowance reset").put("message", "You used " + a.rewardsRedeemed + " reset" + (a.rewardsRedeemed == 1 ? "" : "s") + " so far."));
            return new JSONObject().put("free", free)
                .put("bank", new JSONObject().put("available", a.rewardsAvailable).put("held", a.rewardsHeld).put("redeemed", a.rewardsRedeemed))
                .put("usage", new JSONObject().put("remainingUsd", a.remainingUsd()).put("reservedUsd", a.reservedUsd))
                .put("program", new JSONObject().put("resetTextUsd", RESET_TEXT_USD).put("available", canRedeem))
                .put("profile", new JSONObject().put("status", "good_standing"))
                .put("notifications", notes);
        }
    }

    private static void redeem(Http h, AccountState a) throws Exception {
        JSONObject req = h.json();
        String key = req.optString("idempotencyKey");
        if (!key.matches("[A-Za-z0-9_-]{16,100}")) throw Http.fail(400, "invalid_request_error", "idempotencyKey must be 16-100 letters, digits, '_' or '-'.");
        if (!req.optBoolean("confirmed")) throw Http.fail(400, "invalid_request_error", "Redeeming needs confirmed:true.");
        JSONObject answer;
        synchronized (a) {
            JSONObject done = a.redemptions.get(key);
            if (done != null) {
                JSONObject replay = new JSONObject(done.toString());
                replay.getJSONObject("redemption").put("replayed", true);
                replay.put("rewards", rewards(a));
                h.ok(replay); return;
            }
            if (!a.plan.equals("free")) throw Http.fail(409, "invalid_request_error", "Resets are for the free plan.");
            if (a.rewardsAvailable <= 0) throw Http.fail(409, "no_rewards", "You have no allowance resets left.");
            if (a.reservedUsd > 0) throw Http.fail(409, "reserved", "Wait for running requests to finish before resetting.");
            double before = a.usedUsd;
            a.rewardsAvailable--; a.rewardsRedeemed++;
            a.usedUsd = 0;
            JSONObject redemption = new JSONObject().put("id", "rdm_" + StandInServer.hex(8)).put("idempotencyKey", key)
                .put("replayed", false).put("clearedUsd", before).put("at", System.currentTimeMillis());
            answer = new JSONObject().put("redemption", redemption);
            a.redemptions.put(key, new JSONObject(answer.toString()));
            answer.put("rewards", rewards(a));
        }
        a.changed("usage");
        h.ok(answer);
    }

    // ---------------------------------------------------------------- personalization

    private static void personalization(Http h, AccountState a) throws Exception {
        JSONObject out;
        synchronized (a) {
            if (h.is("GET", "api", "personalization", "model-preference")) out = preference(a);
            else if (h.is("PUT", "api", "personalization", "model-preference")) {
                JSONObject req = h.json();
                Object fav = req.opt("favoriteModelId");
                if (fav != null && fav != JSONObject.NULL) {
                    JSONObject m = ChatApi.findModel(fav.toString());
                    if (m == null || !m.getString("kind").equals("chat")) throw Http.fail(400, "invalid_request_error", "Unknown chat model: " + fav);
                    a.favoriteModelId = fav.toString();
                } else a.favoriteModelId = null;
                a.preferenceRevision++;
                out = preference(a);
            } else if (h.is("GET", "api", "personalization", "profile")) out = profile(a);
            else if (h.is("PUT", "api", "personalization", "profile")) {
                JSONObject req = h.json();
                String dn = req.optString("displayName", a.displayName).trim(), ci = req.optString("customInstructions", a.customInstructions);
                if (dn.length() > 80) throw Http.fail(400, "invalid_request_error", "The display name can be at most 80 characters.");
                if (ci.length() > 50000) throw Http.fail(400, "invalid_request_error", "Custom instructions can be at most 50000 characters.");
                a.displayName = dn; a.customInstructions = ci;
                out = profile(a);
            } else if (h.is("GET", "api", "personalization", "memories")) out = items(a.memories.values());
            else if (h.is("POST", "api", "personalization", "memories")) {
                JSONObject req = h.json();
                String label = req.optString("label").trim(), value = req.optString("value").trim();
                if (value.isEmpty()) throw Http.fail(400, "invalid_request_error", "A memory needs some text.");
                if (value.length() > 2000) throw Http.fail(400, "invalid_request_error", "A memory can be at most 2000 characters.");
                String id = "mem_" + (a.nextMemory++);
                JSONObject m = new JSONObject().put("id", id).put("label", label.isEmpty() ? "Note" : label).put("value", value)
                    .put("enabled", true).put("createdAt", StandInServer.iso(System.currentTimeMillis()));
                a.memories.put(id, m);
                out = new JSONObject().put("item", m);
            } else if (h.is("PATCH", "api", "personalization", "memories", "*") || h.is("PATCH", "api", "personalization", "skills", "*")) {
                boolean mem = h.seg[2].equals("memories");
                JSONObject item = (mem ? a.memories : a.skills).get(h.seg[3]);
                if (item == null) throw Http.fail(404, "not_found", (mem ? "Memory" : "Skill") + " not found.");
                JSONObject req = h.json();
                if (!(req.opt("enabled") instanceof Boolean)) throw Http.fail(400, "invalid_request_error", "enabled must be true or false.");
                item.put("enabled", req.getBoolean("enabled"));
                if (mem && req.has("value") && !req.optString("value").isBlank()) item.put("value", req.getString("value"));
                out = new JSONObject().put("item", item);
            } else if (h.is("DELETE", "api", "personalization", "memories", "*")) {
                if (a.memories.remove(h.seg[3]) == null) throw Http.fail(404, "not_found", "Memory not found.");
                out = new JSONObject().put("deleted", true).put("id", h.seg[3]);
            } else if (h.is("GET", "api", "personalization", "skills")) out = items(a.skills.values());
            else throw Http.fail(404, "not_found", "No such endpoint: " + h.method + " " + h.path);
        }
        if (!h.method.equals("GET")) a.changed("personalization");
        h.ok(out);
    }

    private static JSONObject preference(AccountState a) throws Exception {
        return new JSONObject().put("revision", a.preferenceRevision).put("favoriteModelId", a.favoriteModelId == null ? JSONObject.NULL : a.favoriteModelId);
    }

    private static JSONObject profile(AccountState a) throws Exception {
        return new JSONObject().put("displayName", a.displayName).put("customInstructions", a.customInstructions);
    }

    private static JSONObject items(java.util.Collection<JSONObject> values) throws Exception {
        JSONArray arr = new JSONArray();
        for (JSONObject v : values) arr.put(v);
        return new JSONObject().put("items", arr);
    }

    // ---------------------------------------------------------------- sync

    private static void pull(Http h, AccountState a) throws Exception {
        long since = Math.max(0, h.queryLong("since", 0));
        JSONObject out;
        synchronized (a) {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : a.conversations.values()) if (c.getLong("_seq") > since) rows.add(c);
            for (JSONObject m : a.messages.values()) if (m.getLong("_seq") > since) rows.add(m);
            rows.sort(Comparator.comparingLong(r -> r.optLong("_seq")));
            boolean more = rows.size() > PAGE;
            if (more) rows = rows.subList(0, PAGE);
            JSONArray convs = new JSONArray(), msgs = new JSONArray();
            long cursor = since;
            for (JSONObject r : rows) {
                JSONObject copy = new JSONObject(r.toString());
                copy.remove("_seq");
                (r.has("conversationId") ? msgs : convs).put(copy);
                cursor = r.getLong("_seq");
            }
            if (!more) cursor = Math.max(cursor, a.syncSeq);
            out = new JSONObject().put("conversations", convs).put("messages", msgs).put("cursor", cursor).put("hasMore", more).put("usage", syncUsage(a));
        }
        h.ok(out);
    }

    private static void push(Http h, AccountState a) throws Exception {
        JSONObject req = h.json();
        JSONArray rejected = new JSONArray(), deleted = new JSONArray();
        boolean changed = false;
        synchronized (a) {
            JSONArray convs = req.optJSONArray("conversations");
            for (int i = 0; convs != null && i < convs.length(); i++) {
                JSONObject c = convs.optJSONObject(i);
                String id = c == null ? "" : c.optString("id");
                if (id.isBlank()) continue;
                JSONObject old = a.conversations.get(id);
                if (old != null && old.optBoolean("deleted")) { rejected.put(reject("conversation", id, "deleted")); continue; }
                JSONObject row = new JSONObject(c.toString()).put("deleted", false);
                if (old != null && old.optLong("titleAt") > row.optLong("titleAt")) { row.put("title", old.optString("title")).put("titleAt", old.optLong("titleAt")); }
                if (!row.has("createdAt")) row.put("createdAt", StandInServer.iso(System.currentTimeMillis()));
                if (!row.has("updatedAt")) row.put("updatedAt", StandInServer.iso(System.currentTimeMillis()));
                row.put("_seq", ++a.syncSeq);
                a.conversations.put(id, row);
                changed = true;
            }
            JSONArray msgs = req.optJSONArray("messages");
            for (int i = 0; msgs != null && i < msgs.length(); i++) {
                JSONObject m = msgs.optJSONObject(i);
                if (m == null) continue;
                String id = m.optString("id"), cid = m.optString("conversationId");
                if (id.isBlank() || cid.isBlank()) continue;
                JSONObject conv = a.conversations.get(cid);
                if (conv == null) { rejected.put(reject("message", id, "unknown_conversation")); continue; }
                if (conv.optBoolean("deleted")) { rejected.put(reject("message", id, "deleted")); continue; }
                String status = m.optString("status", "complete");
                if (status.equals("streaming") || status.equals("thinking")) { rejected.put(reject("message", id, "unfinished")); continue; }
                if (m.toString().length() > 8 * 1024 * 1024) { rejected.put(reject("message", id, "too_large")); continue; }
                if (bytes(a) + m.toString().length() > a.syncQuota) { rejected.put(reject("message", id, "quota")); continue; }
                a.messages.put(cid + "/" + id, new JSONObject(m.toString()).put("deleted", false).put("_seq", ++a.syncSeq));
                changed = true;
            }
            JSONArray dc = req.optJSONArray("deletedConversations");
            for (int i = 0; dc != null && i < dc.length(); i++) {
                String id = dc.optString(i);
                if (!id.isBlank() && tombstone(a, id)) changed = true;
            }
            // Report every conversation deleted on the server (the program applies the ones it did not ask for).
            for (JSONObject c : a.conversations.values()) if (c.optBoolean("deleted")) deleted.put(c.getString("id"));
            JSONArray dm = req.optJSONArray("deletedMessages");
            for (int i = 0; dm != null && i < dm.length(); i++) {
                JSONObject d = dm.optJSONObject(i);
                if (d == null) continue;
                String k = d.optString("conversationId") + "/" + d.optString("id");
                JSONObject old = a.messages.get(k);
                JSONObject stone = new JSONObject().put("id", d.optString("id")).put("conversationId", d.optString("conversationId"))
                    .put("deleted", true).put("_seq", ++a.syncSeq);
                if (old == null || !old.optBoolean("deleted")) { a.messages.put(k, stone); changed = true; }
            }
        }
        if (changed) a.changed("sync");
        h.ok(new JSONObject().put("rejected", rejected).put("deletedConversations", deleted).put("usage", syncUsage(a)));
    }

    private static JSONObject reject(String kind, String id, String reason) throws Exception {
        return new JSONObject().put("kind", kind).put("id", id).put("reason", reason);
    }

    private static boolean tombstone(AccountState a, String id) throws Exception {
        JSONObject old = a.conversations.get(id);
        if (old != null && old.optBoolean("deleted")) return false;
        long now = System.currentTimeMillis();
        a.conversations.put(id, new JSONObject().put("id", id).put("title", "").put("deleted", true)
            .put("createdAt", old == null ? StandInServer.iso(now) : old.optString("createdAt")).put("updatedAt", StandInServer.iso(now)).put("_seq", ++a.syncSeq));
        a.messages.keySet().removeIf(k -> k.startsWith(id + "/"));
        return true;
    }

    private static long bytes(AccountState a) {
        long n = 0;
        for (JSONObject m : a.messages.values()) if (!m.optBoolean("deleted")) n += m.toString().length();
        return n;
    }

    private static JSONObject syncUsage(AccountState a) throws Exception {
        synchronized (a) {
            int live = 0;
            for (JSONObject c : a.conversations.values()) if (!c.optBoolean("deleted")) live++;
            return new JSONObject().put("bytes", bytes(a)).put("quotaBytes", a.syncQuota).put("conversations", live);
        }
    }

    static String addConversation(AccountState a, String title, JSONArray messages) throws Exception {
        String id = "conv_" + StandInServer.hex(8);
        long now = System.currentTimeMillis();
        // The chat's model is the last one its messages name.
        String model = "together/tg-deepseek-v4.1-flash";
        for (int i = 0; messages != null && i < messages.length(); i++) model = messages.getJSONObject(i).optString("modelId", model);
        synchronized (a) {
            a.conversations.put(id, new JSONObject().put("id", id).put("title", title).put("titleAt", now).put("modelId", model)
                .put("createdAt", StandInServer.iso(now)).put("updatedAt", StandInServer.iso(now)).put("deleted", false).put("_seq", ++a.syncSeq));
            for (int i = 0; messages != null && i < messages.length(); i++) {
                JSONObject m = new JSONObject(messages.getJSONObject(i).toString());
                String mid = m.optString("id", "msg_" + StandInServer.hex(8));
                m.put("id", mid).put("conversationId", id).put("position", i).put("deleted", false);
                if (!m.has("createdAt")) m.put("createdAt", StandInServer.iso(now + i));
                if (!m.has("status")) m.put("status", "complete");
                if (!m.has("modelId") && m.optString("role").equals("assistant")) m.put("modelId", "together/tg-deepseek-v4.1-flash");
                a.messages.put(id + "/" + mid, m.put("_seq", ++a.syncSeq));
            }
        }
        a.changed("sync");
        return id;
    }

    static boolean deleteConversation(AccountState a, String id) throws Exception {
        boolean done;
        synchronized (a) { done = a.conversations.containsKey(id) && tombstone(a, id); }
        if (done) a.changed("sync");
        return done;
    }

    static JSONObject snapshot(AccountState a) throws Exception {
        synchronized (a) {
            JSONArray c = new JSONArray(), m = new JSONArray();
            for (JSONObject x : a.conversations.values()) c.put(new JSONObject(x.toString()));
            for (JSONObject x : a.messages.values()) m.put(new JSONObject(x.toString()));
            return new JSONObject().put("conversations", c).put("messages", m).put("cursor", a.syncSeq);
        }
    }

    // ---------------------------------------------------------------- account events (SSE)

    private static void events(Http h, AccountState a) throws Exception {
        LinkedBlockingQueue<String> q = new LinkedBlockingQueue<>();
        a.listeners.add(q);
        OutputStream out = h.startEvents(200);
        try {
            Http.write(out, ": connected\n\n");
            long end = System.currentTimeMillis() + eventStreamMillis;
            while (System.currentTimeMillis() < end) {
                String line = q.poll(Math.min(eventPingMillis, Math.max(1, end - System.currentTimeMillis())), TimeUnit.MILLISECONDS);
                Http.write(out, line == null ? ": ping\n\n" : "data: " + line + "\n\n");
            }
        } catch (IOException | InterruptedException ignored) {
        } finally {
            a.listeners.remove(q);
            h.ex.close();
        }
    }
}
