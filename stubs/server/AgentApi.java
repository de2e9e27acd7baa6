// Stand-in for the program's online service (API origin), replaced here because that service
// cannot be had: account agents, their runs (which advance as they are polled) and approvals.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

final class AgentApi {
    static final String ID = "[A-Za-z0-9_-]{1,128}";

    static final class Run {
        final JSONObject info = new JSONObject();
        final List<JSONObject> events = new ArrayList<>();
        long seq; int step; String text, approval;
    }

    static final class Agents {
        final Map<String, JSONObject> agents = new LinkedHashMap<>();
        final Map<String, Run> runs = new LinkedHashMap<>();
        final Map<String, JSONObject> approvals = new LinkedHashMap<>();
        boolean seeded;
    }

    private static Agents agents(AccountState a) throws Exception {
        Agents g = a.agents;
        if (!g.seeded) {
            g.seeded = true;
            JSONObject first = agent("agt_" + StandInServer.hex(6), "Research helper", "Collect sources on a topic and summarise them in five bullet points.");
            g.agents.put(first.getString("id"), first);
        }
        return g;
    }

    private static JSONObject agent(String id, String name, String instructions) throws Exception {
        long now = System.currentTimeMillis();
        return new JSONObject().put("id", id).put("name", name).put("instructions", instructions).put("status", "active")
            .put("description", instructions.length() > 80 ? instructions.substring(0, 80) + "…" : instructions)
            .put("provider", "talknova").put("capabilities", new JSONArray().put("web_search").put("notes"))
            .put("created_at", now).put("updated_at", now);
    }

    static void handle(Http h, AccountState a) throws Exception {
        for (int i = 2; i < h.seg.length; i++) if (!h.seg[i].matches(ID)) throw Http.fail(400, "invalid_request_error", "Bad id.");
        JSONObject out;
        synchronized (a) {
            Agents g = agents(a);
            if (h.is("GET", "api", "agents", "overview")) out = overview(g);
            else if (h.is("GET", "api", "agents", "runs", "*", "events")) {
                Run r = run(g, h.seg[3]);
                advance(g, r);
                long after = Math.max(0, h.queryLong("after", 0));
                JSONArray evs = new JSONArray();
                long next = after;
                for (JSONObject e : r.events) if (e.getLong("seq") > after) { evs.put(e); next = e.getLong("seq"); }
                out = new JSONObject().put("events", evs).put("next_after", next).put("run", r.info);
            } else if (h.is("POST", "api", "agents")) {
                JSONObject req = h.json();
                String name = req.optString("name").trim(), ins = req.optString("instructions").trim();
                if (name.isEmpty() || ins.isEmpty()) throw Http.fail(400, "invalid_request_error", "An agent needs a name and instructions.");
                if (name.length() > 80 || ins.length() > 8000) throw Http.fail(400, "invalid_request_error", "The name or the instructions are too long.");
                JSONObject ag = agent("agt_" + StandInServer.hex(6), name, ins);
                g.agents.put(ag.getString("id"), ag);
                out = new JSONObject().put("agent", ag);
            } else if (h.is("PATCH", "api", "agents", "*")) {
                JSONObject ag = agent(g, h.seg[2]), req = h.json();
                if (req.has("name")) { if (req.optString("name").isBlank()) throw Http.fail(400, "invalid_request_error", "The name cannot be empty."); ag.put("name", req.getString("name").trim()); }
                if (req.has("instructions")) { if (req.optString("instructions").isBlank()) throw Http.fail(400, "invalid_request_error", "The instructions cannot be empty."); ag.put("instructions", req.getString("instructions").trim()); }
                ag.put("updated_at", System.currentTimeMillis());
                out = new JSONObject().put("agent", ag);
            } else if (h.is("POST", "api", "agents", "*", "archive")) {
                out = new JSONObject().put("agent", agent(g, h.seg[2]).put("status", "archived").put("updated_at", System.currentTimeMillis()));
            } else if (h.is("POST", "api", "agents", "*", "status")) {
                String st = h.json().optString("status");
                if (!st.equals("active") && !st.equals("paused")) throw Http.fail(400, "invalid_request_error", "status must be active or paused.");
                out = new JSONObject().put("agent", agent(g, h.seg[2]).put("status", st).put("updated_at", System.currentTimeMillis()));
            } else if (h.is("DELETE", "api", "agents", "*")) {
                agent(g, h.seg[2]);
                g.agents.remove(h.seg[2]);
                for (Run r : g.runs.values()) if (r.info.getString("agent_id").equals(h.seg[2]) && live(r)) finish(g, r, "cancelled", "The agent was deleted.");
                out = new JSONObject().put("deleted", true).put("id", h.seg[2]);
            } else if (h.is("POST", "api", "agents", "*", "chat") || h.is("POST", "api", "agents", "*", "run")) {
                JSONObject ag = agent(g, h.seg[2]), req = h.json();
                boolean chat = h.seg[3].equals("chat");
                String text = req.optString(chat ? "message" : "note").trim();
                if (chat && text.isEmpty()) throw Http.fail(400, "invalid_request_error", "Write a message for the agent.");
                if (!ag.optString("status").equals("active")) throw Http.fail(409, "agent_inactive", "Turn the agent on before starting it.");
                Run r = start(g, ag, chat ? "chat" : "run", text, req.optString("model", "nova-auto"));
                out = new JSONObject().put("run", r.info).put("run_id", r.info.getString("id"));
            } else if (h.is("POST", "api", "agents", "runs", "*", "*")) {
                Run r = run(g, h.seg[3]);
                String action = h.seg[4];
                switch (action) {
                    case "cancel": if (!live(r)) throw Http.fail(409, "invalid_state", "The run has already ended."); finish(g, r, "cancelled", "Cancelled from the phone."); break;
                    case "pause": if (!r.info.getString("status").equals("running")) throw Http.fail(409, "invalid_state", "Only a running run can be paused.");
                        status(r, "paused", "Paused."); break;
                    case "resume": if (!r.info.getString("status").equals("paused")) throw Http.fail(409, "invalid_state", "The run is not paused.");
                        status(r, "running", "Resumed."); break;
                    case "retry": if (live(r)) throw Http.fail(409, "invalid_state", "The run is still going.");
                        r = start(g, agent(g, r.info.getString("agent_id")), r.info.optString("kind"), r.text, r.info.optString("model")); break;
                    default: throw Http.fail(404, "not_found", "Unknown run action " + action + ".");
                }
                out = new JSONObject().put("run", r.info);
            } else if (h.is("POST", "api", "agents", "approvals", "*", "decision")) {
                JSONObject ap = g.approvals.get(h.seg[3]);
                if (ap == null) throw Http.fail(404, "not_found", "That approval request is gone.");
                if (!ap.getString("status").equals("pending")) throw Http.fail(409, "already_decided", "That request was already decided.");
                String d = h.json().optString("decision");
                if (!d.equals("approve") && !d.equals("deny")) throw Http.fail(400, "invalid_request_error", "decision must be approve or deny.");
                ap.put("status", d.equals("approve") ? "approved" : "denied").put("decided_at", System.currentTimeMillis());
                Run r = g.runs.get(ap.getString("run_id"));
                if (r != null && live(r)) {
                    r.approval = null;
                    if (d.equals("approve")) status(r, "running", "Approved: " + ap.getString("title"));
                    else finish(g, r, "failed", "Denied: " + ap.getString("title"));
                }
                out = new JSONObject().put("approval", ap);
            } else throw Http.fail(404, "not_found", "No such endpoint: " + h.method + " " + h.path);
        }
        if (!h.method.equals("GET")) a.changed("agents");
        h.ok(out);
    }

    private static JSONObject overview(Agents g) throws Exception {
        JSONArray agents = new JSONArray(), active = new JSONArray(), recent = new JSONArray(), pending = new JSONArray();
        for (JSONObject ag : g.agents.values()) if (!ag.optString("status").equals("archived")) agents.put(ag);
        List<Run> runs = new ArrayList<>(g.runs.values());
        for (int i = runs.size() - 1; i >= 0; i--) {
            Run r = runs.get(i);
            if (live(r)) advance(g, r);
            (live(r) ? active : recent).put(r.info);
        }
        for (JSONObject ap : g.approvals.values()) if (ap.getString("status").equals("pending")) pending.put(ap);
        JSONArray integrations = new JSONArray().put(new JSONObject().put("id", "int_web").put("name", "Web search").put("provider", "talknova").put("status", "connected"));
        return new JSONObject().put("agents", agents).put("integrations", integrations).put("active_runs", active)
            .put("recent_runs", recent).put("pending_approvals", pending);
    }

    private static JSONObject agent(Agents g, String id) {
        JSONObject ag = g.agents.get(id);
        if (ag == null) throw Http.fail(404, "not_found", "That agent does not exist.");
        return ag;
    }

    private static Run run(Agents g, String id) {
        Run r = g.runs.get(id);
        if (r == null) throw Http.fail(404, "not_found", "That run does not exist.");
        return r;
    }

    private static boolean live(Run r) { return List.of("running", "paused", "waiting_approval").contains(r.info.optString("status")); }

    private static Run start(Agents g, JSONObject ag, String kind, String text, String model) throws Exception {
        Run r = new Run();
        r.text = text;
        r.info.put("id", "run_" + StandInServer.hex(8)).put("agent_id", ag.getString("id")).put("agent_name", ag.getString("name"))
            .put("kind", kind).put("model", model).put("status", "running").put("step_count", 0).put("tool_call_count", 0)
            .put("summary", text.isEmpty() ? "Run of " + ag.getString("name") : text).put("created_at", System.currentTimeMillis());
        g.runs.put(r.info.getString("id"), r);
        event(r, kind.equals("chat") ? "user_message" : "note", text.isEmpty() ? "Run started." : text);
        return r;
    }

    /** One step per poll: plan, then (maybe) ask for approval, then the answer, then completed. */
    private static void advance(Agents g, Run r) throws Exception {
        if (!r.info.getString("status").equals("running")) return;
        r.step++;
        r.info.put("step_count", r.step);
        if (r.step == 1) {
            event(r, "step", "Planning: " + StandInServer.words(r.text) + " words of input for " + r.info.getString("agent_name") + ".");
        } else if (r.step == 2) {
            r.info.put("tool_call_count", 1);
            event(r, "tool_call", "web_search(\"" + (r.text.length() > 40 ? r.text.substring(0, 40) : r.text) + "\")");
            if (r.text.toLowerCase().matches(".*\\b(approve|approval|deploy|send|publish)\\b.*")) addApproval(g, r, "Publish the result of \"" + r.info.getString("summary") + "\"");
        } else {
            event(r, "assistant_message", ChatApi.compose(r.text.isEmpty() ? r.info.getString("agent_name") : r.text, r.info.optString("model")));
            finish(g, r, "completed", "Done in " + r.step + " steps.");
        }
    }

    static String addApproval(Agents g, Run r, String title) throws Exception {
        String id = "apr_" + StandInServer.hex(6);
        g.approvals.put(id, new JSONObject().put("id", id).put("run_id", r.info.getString("id")).put("job_id", r.info.getString("id")).put("agent_id", r.info.getString("agent_id"))
            .put("agent_name", r.info.getString("agent_name")).put("title", title).put("summary", title).put("status", "pending")
            .put("tool", "publish").put("args", new JSONObject().put("run_id", r.info.getString("id")).put("agent", r.info.getString("agent_name")))
            .put("created_at", System.currentTimeMillis()));
        r.approval = id;
        status(r, "waiting_approval", "Waiting for approval: " + title);
        return id;
    }

    static String addApproval(AccountState a, String title) throws Exception {
        String id;
        synchronized (a) {
            Agents g = agents(a);
            Run r = null;
            for (Run x : g.runs.values()) if (x.info.getString("status").equals("running")) r = x;
            if (r == null) r = start(g, g.agents.values().iterator().next(), "run", title, "nova-auto");
            id = addApproval(g, r, title);
        }
        a.changed("agents");
        return id;
    }

    private static void status(Run r, String status, String text) throws Exception { r.info.put("status", status); event(r, "status", text); }

    private static void finish(Agents g, Run r, String status, String text) throws Exception {
        status(r, status, text);
        r.info.put("finished_at", System.currentTimeMillis());
        if (r.approval != null && g.approvals.containsKey(r.approval)) g.approvals.get(r.approval).put("status", "expired");
        r.approval = null;
    }

    private static void event(Run r, String type, String text) throws Exception {
        long seq = ++r.seq;
        r.events.add(new JSONObject().put("seq", seq).put("type", type).put("kind", type).put("text", text).put("message", text)
            .put("status", r.info.optString("status")).put("run_id", r.info.optString("id")).put("at", System.currentTimeMillis()));
    }
}
