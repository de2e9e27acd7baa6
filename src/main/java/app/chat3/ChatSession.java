/*
 * Drives an agent chat over ApiClient: each command method checks its ids, builds a path and JSON
 * body and hands them to post, which starts one SendAgentCommand at a time, while poll starts
 * RefreshAgentEvents for the current threadId. The J.j0_2 fields hold the state read by callers.
 * busy and refreshing act as single-flight flags that these methods set before starting a job.
 * Each started job receives the account pair and generation counter as they were at launch, and
 * reset bumps the counter and clears the state.
 */
package app.chat3;

import api.ApiClient;

import java.util.regex.Pattern;

import org.json.JSONObject;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class ChatSession {
    public final ApiClient api;
    public final m1.a_2 scope;
    public final app.chat2.ChatActions accountSource;
    public final J.j0_2 snapshot;
    public final J.j0_2 notice;
    public final J.j0_2 busy;
    public final J.j0_2 refreshing;
    public final J.j0_2 errorMessage;
    public final J.j0_2 threadId;
    public final J.j0_2 status;
    public final J.j0_2 selectedAgentId;
    /**
     * Increased only by reset; post and poll copy it into each job they start.
     */
    public int generation;
    /**
     * Set to 0 by reset and by ChatAction kind 2 before a fresh poll.
     */
    public long delayMs;
    /**
     * Set by poll when a refresh is already running, in place of starting a second one; reset
     * clears it.
     */
    public boolean refreshPending;

    public ChatSession(ApiClient api, m1.a_2 scope, app.chat2.ChatActions repository) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
        this.scope = scope;
        this.accountSource = repository;
        this.snapshot = J.d_2.L(new JSONObject(), J.W_2.i);
        this.notice = J.d_2.L(null, J.W_2.i);
        this.busy = J.d_2.L(Boolean.FALSE, J.W_2.i);
        this.refreshing = J.d_2.L(Boolean.FALSE, J.W_2.i);
        this.errorMessage = J.d_2.L(null, J.W_2.i);
        this.threadId = J.d_2.L(null, J.W_2.i);
        this.status = J.d_2.L(CollectionsKt.emptyList(), J.W_2.i);
        this.selectedAgentId = J.d_2.L(null, J.W_2.i);
    }

    // Ids are placed into request paths, so only a safe character set is accepted.
    public static void requireValidId(String id) {
        // Accepts 1 to 128 letters, digits, underscores or hyphens: "run_42" passes, while "",
        // "a/b" or a 129-character id throws IllegalArgumentException.
        Pattern pattern = Pattern.compile("^[A-Za-z0-9_-]{1,128}$");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        if (!pattern.matcher(id).matches()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    public final boolean isBusy() {
        return ((Boolean) this.busy.getValue()).booleanValue();
    }

    public final void post(String path, String method, JSONObject body) {
        // Does nothing if a command is in flight or no account is signed in (the pair's first is
        // null); busy is set before the job starts, so any later call is dropped while busy stays
        // true.
        if (!isBusy()) {
            app.chat2.ChatActions chatActions = this.accountSource;
            if (((Pair) chatActions.invoke()).getFirst() != null) {
                setBusy(true);
                // accountSource is invoked again here, so the job gets the account current at
                // launch.
                Pair account = (Pair) chatActions.invoke();
                int current = this.generation;
                SendAgentCommand sendAgentCommand = new SendAgentCommand(this, path, method, body, account, current, null);
                O1.y_2.s(this.scope, null, null, sendAgentCommand, 3);
            }
        }
    }

    public final void poll() {
        app.chat2.ChatActions chatActions = this.accountSource;
        if (((Pair) chatActions.invoke()).getFirst() == null) {
            return;
        }
        // Overlapping refreshes are not started; the request is remembered in refreshPending
        // instead.
        if (((Boolean) this.refreshing.getValue()).booleanValue()) {
            this.refreshPending = true;
            return;
        }
        setRefreshing(true);
        Pair account = (Pair) chatActions.invoke();
        int current = this.generation;
        // threadId may be null, for example right after ChatAction kind 2 clears it.
        String str = (String) this.threadId.getValue();
        RefreshAgentEvents refreshAgentEvents = new RefreshAgentEvents(this, str, account, current, null);
        O1.y_2.s(this.scope, null, null, refreshAgentEvents, 3);
    }

    public final void sendText(String agentId, String text, boolean chat) {
        try {
            Intrinsics.checkNotNullParameter(text, "text");
            requireValidId(agentId);
            String path = "/" + agentId + "/" + (chat ? "chat" : "run");
            // With chat set, "abc" goes to "/abc/chat" as "message". Otherwise it goes to "/abc/run"
            // as "note". The model is always "nova-auto".
            JSONObject jSONObject = new JSONObject().put("model", "nova-auto").put(chat ? "message" : "note", text);
            Intrinsics.checkNotNullExpressionValue(jSONObject, "put(...)");
            post(path, "POST", jSONObject);
        } catch (Throwable t) {
            // rethrow$ throws t unchanged, so this catch neither wraps nor swallows anything.
            throw rethrow$(t);
        }
    }

    public final void setBusy(boolean z) {
        this.busy.setValue(Boolean.valueOf(z));
    }

    public final void runAction(String runId, String action) {
        // action must be exactly cancel, pause, resume or retry and is checked before runId; for
        // example ("r1", "pause") posts an empty body to "/runs/r1/pause".
        if (!kotlin.collections.SetsKt.setOf(new String[]{"cancel", "pause", "resume", "retry"}).contains(action)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        requireValidId(runId);
        post("/runs/" + runId + "/" + action, "POST", new JSONObject());
    }

    public final void sendDecision(String requestId, boolean approved) {
        try {
            requireValidId(requestId);

            String path = "/approvals/" + requestId + "/decision";
            // The body is {"decision":"approve"} or {"decision":"deny"}, always with "grant":
            // false.
            JSONObject jSONObject = new JSONObject().put("decision", approved ? "approve" : "deny").put("grant", false);
            Intrinsics.checkNotNullExpressionValue(jSONObject, "put(...)");
            post(path, "POST", jSONObject);
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    public final void selectAgent(String agentId) {
        this.selectedAgentId.setValue(agentId);
    }

    public final void archiveAgent(JSONObject agent) {
        // optString gives "" for a missing id, which requireValidId rejects, so no request is
        // sent.
        String id = agent.optString("id");
        requireValidId(id);
        post("/" + id + "/archive", "POST", new JSONObject());
    }

    public final void deleteAgent(JSONObject agent) {
        String id = agent.optString("id");
        requireValidId(id);
        // Uses the agent's own path with the DELETE method and an empty JSON body.
        post("/" + id, "DELETE", new JSONObject());
    }

    /** Account switch: results of jobs launched before it no longer apply, and the state starts empty. */
    public final void reset() {
        this.generation++;
        this.refreshPending = false;
        this.delayMs = 0L;
        this.snapshot.setValue(new JSONObject());
        this.errorMessage.setValue(null);
        this.threadId.setValue(null);
        this.status.setValue(CollectionsKt.emptyList());
        this.selectedAgentId.setValue(null);
        setBusy(false);
        setRefreshing(false);
    }

    public final void setNotice(String str) {
        this.notice.setValue(str);
    }

    public final void setRefreshing(boolean z) {
        Boolean b = z;
        this.refreshing.setValue(b);
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping: the cast to T is erased at
     * runtime, and the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
