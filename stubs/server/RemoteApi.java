// Stand-in for the program's online service (API origin) and for the paired computer it relays
// to, replaced here because neither can be had: Remote Access devices, pairing, workspaces,
// sessions, commands and the long-polled session timeline.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

final class RemoteApi {
    static final long MAX_WAIT_MS = 3000, PAIR_DAYS = 30, WORK_MS = 2000;
    /** Commands still to be cut off: carried out, but answered as if the computer's answer was lost. */
    static final java.util.concurrent.atomic.AtomicInteger cuts = new java.util.concurrent.atomic.AtomicInteger();

    /** The computer that belongs to an account. */
    static final class Device {
        String id, name = "Workstation", pairingCode;
        final Map<String, String[]> controllers = new HashMap<>(); // controllerId -> {token, name, expiresAt}
        final Map<String, String> files = new LinkedHashMap<>();    // rel path -> text ("" + "/" suffix = folder)
    }

    /** One coding session on the computer. */
    static final class Session {
        String id, title = "New session", model, workspaceId, state = "idle";
        long updatedAt, seq, replyAt; int approvals;
        String task; // the message being worked on while running
        final List<JSONObject> events = new ArrayList<>();
    }

    static Device device(AccountState a) {
        synchronized (a) {
            if (a.device == null) {
                Device d = new Device();
                d.id = "dev_" + StandInServer.sha256Hex(a.userId).substring(0, 12);
                d.pairingCode = newCode();
                d.files.put("README.md", "# Demo project\n\nA small project on the paired computer.\n");
                d.files.put("src/", "");
                d.files.put("src/main.py", "def greet(name):\n    return f\"Hello, {name}!\"\n\nprint(greet(\"world\"))\n");
                d.files.put("src/util.py", "def add(a, b):\n    return a + b\n");
                d.files.put("notes.txt", "TODO: write tests\n");
                a.device = d;
            }
            return a.device;
        }
    }

    private static String newCode() { return String.format("%08d", StandInServer.RANDOM.nextInt(100_000_000)); }

    private static JSONObject workspace() throws Exception {
        return new JSONObject().put("id", "ws_demo").put("name", "demo-project").put("roots", new JSONArray().put("/home/user/demo-project"))
            .put("permissions", new JSONArray().put("read").put("write").put("run")).put("tools", new JSONArray().put("shell").put("git").put("browser"))
            .put("revision", 1);
    }

    static void handle(Http h, AccountState a) throws Exception {
        Device d = device(a);
        if (h.is("GET", "api", "remote", "devices")) {
            JSONObject dev;
            synchronized (a) {
                int active = 0;
                for (Session s : a.sessions.values()) if (!s.state.equals("closed")) active++;
                dev = new JSONObject().put("id", d.id).put("name", d.name).put("platform", "linux").put("online", true)
                    .put("lastSeenAt", System.currentTimeMillis()).put("activeSessions", active).put("protocol", 2).put("pairingAvailable", true);
            }
            h.ok(new JSONObject().put("devices", new JSONArray().put(dev)));
            return;
        }
        if (h.is("POST", "api", "remote", "devices", "*", "pair")) { pair(h, a, d); return; }
        if (h.seg.length >= 4 && h.seg[2].equals("devices") && !h.seg[3].equals(d.id)) throw Http.fail(404, "not_found", "That computer is not linked to your account.");
        checkCredential(h, d);
        if (h.is("GET", "api", "remote", "devices", "*", "workspaces")) {
            h.ok(new JSONObject().put("workspaces", new JSONArray().put(workspace())));
        } else if (h.is("POST", "api", "remote", "devices", "*", "sessions")) {
            JSONObject req = h.json();
            if (!req.optString("workspaceId").equals("ws_demo")) throw Http.fail(404, "not_found", "That workspace is not authorized on the computer.");
            Session s = new Session();
            synchronized (a) {
                s.id = "rs_" + StandInServer.hex(8); s.workspaceId = "ws_demo";
                s.model = req.optString("model").isBlank() ? "nova-auto" : req.optString("model");
                s.updatedAt = System.currentTimeMillis();
                a.sessions.put(s.id, s);
                event(a, s, "process", "proc:" + s.id, new JSONObject().put("name", "Session opened").put("text", "Opened demo-project on " + d.name + ".")
                    .put("result", new JSONObject().put("ok", true).put("workspace", "demo-project")));
            }
            h.ok(new JSONObject().put("sessionId", s.id).put("session", sessionJson(a, d, s)));
        } else if (h.is("GET", "api", "remote", "sessions")) {
            String dev = h.query.getOrDefault("device", d.id);
            JSONArray arr = new JSONArray();
            synchronized (a) {
                if (dev.equals(d.id)) for (Session s : a.sessions.values()) { work(a, s); arr.put(sessionJson(a, d, s)); }
            }
            h.ok(new JSONObject().put("sessions", arr));
        } else if (h.is("GET", "api", "remote", "sessions", "*", "events")) {
            events(h, a, d, session(a, h.seg[3]));
        } else if (h.is("POST", "api", "remote", "sessions", "*", "commands")) {
            command(h, a, d, session(a, h.seg[3]));
        } else if (h.is("DELETE", "api", "remote", "sessions", "*")) {
            Session s = session(a, h.seg[3]);
            synchronized (a) { a.sessions.remove(s.id); s.state = "closed"; a.notifyAll(); }
            h.ok(new JSONObject().put("deleted", true).put("id", s.id));
        } else throw Http.fail(404, "not_found", "No such endpoint: " + h.method + " " + h.path);
    }

    private static void pair(Http h, AccountState a, Device d) throws Exception {
        if (!h.seg[3].equals(d.id)) throw Http.fail(404, "not_found", "That computer is not linked to your account.");
        JSONObject req = h.json();
        String controller = req.optString("controllerId"), token = req.optString("token");
        if (controller.isBlank() || token.length() < 32) throw Http.fail(400, "invalid_request_error", "Pairing needs a controller id and a token.");
        long expires = System.currentTimeMillis() + PAIR_DAYS * 24 * 3600 * 1000;
        synchronized (a) {
            if (!req.optString("code").trim().equals(d.pairingCode))
                throw Http.fail(400, "invalid_pairing_code", "That pairing code is wrong or expired. Create a new code on the computer and try again.");
            d.controllers.put(controller, new String[]{token, req.optString("name", "Phone"), String.valueOf(expires)});
            d.pairingCode = newCode(); // single use
        }
        h.ok(new JSONObject().put("expiresAt", expires).put("controllerId", controller).put("deviceId", d.id));
    }

    private static void checkCredential(Http h, Device d) {
        String id = h.header("x-talknova-remote-controller"), token = h.header("x-talknova-remote-token");
        String[] c = id == null ? null : d.controllers.get(id);
        if (c == null || !c[0].equals(token) || Long.parseLong(c[2]) < System.currentTimeMillis())
            throw Http.fail(403, "permission_error", "This phone is not paired with that computer. Enter a new pairing code.");
    }

    private static Session session(AccountState a, String id) {
        synchronized (a) {
            Session s = a.sessions.get(id);
            if (s == null) throw Http.fail(404, "not_found", "That session has ended.");
            return s;
        }
    }

    static JSONObject sessionJson(AccountState a, Device d, Session s) throws Exception {
        String last = "";
        for (int i = s.events.size() - 1; i >= 0 && last.isEmpty(); i--) last = s.events.get(i).getJSONObject("body").optString("text");
        return new JSONObject().put("id", s.id).put("deviceName", d.name).put("title", s.title).put("model", s.model)
            .put("project", "demo-project").put("state", s.state).put("online", true).put("updatedAt", s.updatedAt)
            .put("deviceId", d.id).put("workspaceId", s.workspaceId).put("snippet", last.length() > 120 ? last.substring(0, 120) : last)
            .put("context", new JSONObject().put("ready", true).put("permissions", workspace().getJSONArray("permissions"))
                .put("tools", workspace().getJSONArray("tools")).put("runId", "run_" + s.id.substring(3)).put("branch", "main")
                .put("approvalsPending", pending(s)));
    }

    private static int pending(Session s) throws Exception {
        int n = 0;
        for (JSONObject e : s.events) if (e.getString("kind").equals("approval") && e.getJSONObject("body").optString("state").equals("pending")) n++;
        return n;
    }

    /** Adds an event, or replaces one with the same id under a new seq. Caller holds the account lock. */
    private static JSONObject event(AccountState a, Session s, String kind, String id, JSONObject body) throws Exception {
        s.events.removeIf(e -> e.optString("id").equals(id));
        long seq = ++s.seq, now = System.currentTimeMillis();
        JSONObject e = new JSONObject().put("id", id).put("kind", kind).put("ord", seq).put("seq", seq).put("at", now).put("body", body.put("at", now));
        s.events.add(e);
        s.updatedAt = now;
        a.notifyAll();
        return e;
    }

    private static void events(Http h, AccountState a, Device d, Session s) throws Exception {
        long after = Math.max(0, h.queryLong("after", 0)), wait = Math.max(0, h.queryLong("wait", 0));
        if (wait > 0 && wait < 100) wait *= 1000; // seconds or milliseconds
        long end = System.currentTimeMillis() + Math.min(wait, MAX_WAIT_MS);
        JSONObject out;
        synchronized (a) {
            work(a, s);
            while (s.seq <= after && !s.state.equals("closed") && System.currentTimeMillis() < end) {
                long until = s.state.equals("running") ? Math.min(end, s.replyAt) : end;
                a.wait(Math.max(1, until - System.currentTimeMillis()));
                work(a, s);
            }
            JSONArray arr = new JSONArray();
            int n = 0;
            boolean more = false;
            long cursor = after;
            for (JSONObject e : s.events) if (e.getLong("seq") > after) {
                if (n == 100) { more = true; break; }
                arr.put(e); n++; cursor = e.getLong("seq");
            }
            out = new JSONObject().put("session", sessionJson(a, d, s)).put("events", arr).put("cursor", cursor).put("hasMore", more);
        }
        h.ok(out);
    }

    private static void command(Http h, AccountState a, Device d, Session s) throws Exception {
        JSONObject req = h.json();
        String kind = req.optString("kind");
        JSONObject result = new JSONObject().put("ok", true);
        synchronized (a) {
            String client = req.optString("clientId");
            if (!client.isBlank()) for (JSONObject e : s.events)
                if (client.equals(e.getJSONObject("body").optString("clientId"))) { h.ok(new JSONObject().put("ok", true).put("replayed", true)); return; }
            switch (kind) {
                case "message": {
                    String text = req.optString("text").trim();
                    if (text.isEmpty()) throw Http.fail(400, "invalid_request_error", "The message is empty.");
                    if (s.state.equals("paused")) throw Http.fail(409, "session_paused", "The session is paused. Resume it first.");
                    if (!s.state.equals("idle") && !s.state.equals("stopped")) throw Http.fail(409, "session_busy", "The AI is still working on the last message.");
                    if (s.title.equals("New session")) s.title = text.length() > 60 ? text.substring(0, 60) : text;
                    event(a, s, "user_message", "msg:" + StandInServer.hex(6), new JSONObject().put("text", text).put("clientId", client));
                    // The computer works on it for a while (the reply comes with a later poll), so it can be paused or stopped.
                    s.task = text;
                    s.state = "running";
                    s.replyAt = System.currentTimeMillis() + WORK_MS;
                    break;
                }
                case "approve": {
                    String call = req.optString("callId", req.optString("id")).replaceFirst("^approval:", "");
                    String decision = req.optString("decision");
                    JSONObject ev = null;
                    for (JSONObject e : s.events) if (e.getString("id").equals("approval:" + call)) ev = e;
                    if (ev == null) throw Http.fail(404, "not_found", "That approval request is gone.");
                    JSONObject body = ev.getJSONObject("body");
                    if (!body.optString("state").equals("pending")) throw Http.fail(409, "already_decided", "That request was already decided.");
                    boolean allow = decision.startsWith("allow") || decision.equals("approve");
                    body.put("state", allow ? "approved" : "declined").put("decision", decision);
                    event(a, s, "approval", ev.getString("id"), body);
                    event(a, s, "command", "cmd:" + StandInServer.hex(6), new JSONObject().put("command", "approve").put("decision", decision)
                        .put("state", "done").put("clientId", client));
                    if (allow) event(a, s, "tool", "tool:" + call, new JSONObject().put("name", "shell").put("command", body.optString("command"))
                        .put("phase", "done").put("ok", true).put("summary", "Exit status 0").put("output", "$ " + body.optString("command") + "\nExit status 0"));
                    if (s.state.equals("waiting_approval") && pending(s) == 0) s.state = "idle";
                    break;
                }
                case "stop": case "pause": case "resume": {
                    if (kind.equals("stop")) s.task = null;
                    // Work resumes where it was paused: the reply still takes its time.
                    if (kind.equals("resume")) s.replyAt = System.currentTimeMillis() + WORK_MS;
                    s.state = kind.equals("stop") ? "stopped" : kind.equals("pause") ? "paused" : s.task != null ? "running" : "idle";
                    event(a, s, "command", "cmd:" + StandInServer.hex(6), new JSONObject().put("command", kind).put("state", "done").put("clientId", client)
                        .put("text", "Session " + s.state + "."));
                    break;
                }
                case "model": {
                    String model = req.optString("model");
                    JSONObject m = ChatApi.findModel(model);
                    if (m == null || !m.getString("kind").equals("chat")) throw Http.fail(400, "invalid_request_error", "Unknown model " + model + ".");
                    s.model = model;
                    event(a, s, "command", "cmd:" + StandInServer.hex(6), new JSONObject().put("command", "model").put("state", "done")
                        .put("clientId", client).put("text", "Model set to " + model + "."));
                    break;
                }
                case "inspect":
                    result = inspect(d, req);
                    event(a, s, "command", "cmd:" + StandInServer.hex(6), new JSONObject().put("command", "inspect").put("state", "done")
                        .put("clientId", client).put("result", result).put("text", req.optString("operation") + " " + req.optString("path")));
                    break;
                default:
                    throw Http.fail(400, "invalid_request_error", "Unknown command kind \"" + kind + "\".");
            }
        }
        if (cuts.getAndUpdate(n -> Math.max(0, n - 1)) > 0) throw Http.fail(504, "upstream_timeout", "The computer's answer was lost on the way.");
        h.ok(new JSONObject().put("ok", true).put("result", result).put("session", sessionJson(a, d, s)));
    }

    /** The running message's reply once its work time is over (and a request for approval when it asks to run something). Caller holds the account lock. */
    private static void work(AccountState a, Session s) throws Exception {
        if (!s.state.equals("running") || s.task == null || System.currentTimeMillis() < s.replyAt) return;
        String text = s.task;
        s.task = null;
        s.state = "idle";
        event(a, s, "assistant_message", "msg:" + StandInServer.hex(6), new JSONObject()
            .put("text", ChatApi.compose(text, s.model)).put("model", s.model));
        if (text.toLowerCase().matches(".*\\b(run|test|tests|build)\\b.*")) {
            String call = "ap_" + StandInServer.hex(6);
            String cmd = text.toLowerCase().contains("test") ? "python -m pytest" : "python src/main.py";
            event(a, s, "approval", "approval:" + call, new JSONObject().put("callId", call).put("state", "pending")
                .put("remoteAllowed", true).put("command", cmd).put("text", "Allow running \"" + cmd + "\"?")
                .put("tool", "shell").put("summary", "Run " + cmd + " in the workspace").put("args", new JSONObject().put("command", cmd)));
            s.state = "waiting_approval";
        }
    }

    private static JSONObject inspect(Device d, JSONObject req) throws Exception {
        String op = req.optString("operation"), path = req.optString("path").replaceAll("^/+|/+$", "");
        if (path.contains("..")) throw Http.fail(400, "invalid_request_error", "Paths must stay inside the workspace.");
        switch (op) {
            case "list": {
                String prefix = path.isEmpty() ? "" : path + "/";
                if (!prefix.isEmpty() && !d.files.containsKey(prefix)) throw Http.fail(404, "not_found", "No folder " + path + ".");
                JSONArray entries = new JSONArray();
                for (String rel : d.files.keySet()) {
                    if (!rel.startsWith(prefix) || rel.equals(prefix)) continue;
                    String rest = rel.substring(prefix.length());
                    int slash = rest.indexOf('/');
                    if (slash >= 0 && slash != rest.length() - 1) continue;
                    entries.put(new JSONObject().put("rel", rel.replaceAll("/$", "")).put("kind", rel.endsWith("/") ? "dir" : "file"));
                }
                return new JSONObject().put("ok", true).put("path", path).put("entries", entries).put("truncated", false);
            }
            case "read": {
                String text = d.files.get(path);
                if (text == null || path.isEmpty()) throw Http.fail(404, "not_found", "No file " + path + ".");
                return new JSONObject().put("ok", true).put("path", path).put("text", text).put("size", text.length()).put("truncated", false);
            }
            case "search": {
                String q = req.optString("query").toLowerCase();
                JSONArray matches = new JSONArray();
                for (Map.Entry<String, String> f : d.files.entrySet()) {
                    String[] lines = f.getValue().split("\n");
                    for (int i = 0; i < lines.length; i++) if (!q.isEmpty() && lines[i].toLowerCase().contains(q))
                        matches.put(new JSONObject().put("rel", f.getKey()).put("line", i + 1).put("text", lines[i]));
                }
                return new JSONObject().put("ok", true).put("query", q).put("matches", matches);
            }
            case "preview": {
                byte[] jpeg = MediaApi.jpeg("preview|" + String.join(",", d.files.keySet()));
                return new JSONObject().put("ok", true).put("dataUrl", "data:image/jpeg;base64," + java.util.Base64.getEncoder().encodeToString(jpeg));
            }
            case "git": case "git_status": case "status":
                return new JSONObject().put("ok", true).put("branch", "main").put("text", "On branch main\nnothing to commit, working tree clean");
            default:
                throw Http.fail(400, "invalid_request_error", "Unsupported inspect operation \"" + op + "\".");
        }
    }
}
