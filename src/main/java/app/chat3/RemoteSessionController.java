/*
 * Holds per-account remote-access state in observable fields, plus a JSON object saved to
 * SecureStore under "remote-access-" followed by the account id, and starts jobs for thread sync,
 * the session connection, drafts and commands. Most entry points call loadState first. When the
 * account from accountSource changes, loadState resets everything, saving the old account's JSON,
 * and then reloads the new account's JSON. A generation counter, raised by reset and clearSession,
 * lets isCurrent tell whether a captured account and generation still describe the loaded state.
 * Commands go through dispatchCommand, which writes the request into the stored "outbox" and saves
 * it before starting the job that sends it.
 */
package app.chat3;

import api.ApiClient;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Keeps the remote-access state of the active account, including a pending outbox entry,
 * and runs the background jobs that talk to the paired computer.
 */
public final class RemoteSessionController {
    public final ApiClient api;
    public final m1.a_2 scope;
    public final SecureStore store;
    /**
     * Invoked for the current account id; when it gives null, loadState returns null and leaves
     * the loaded state untouched.
     */
    public final app.chat2.ChatActions accountSource;
    public final Function1<Throwable, Boolean> deviceSource;
    /**
     * Connection state shown to the UI. reset() returns it to app.chat2.ConnectedState.INSTANCE.
     */
    public final J.c0_2 connectionState = J.d_2.L(app.chat2.ConnectedState.INSTANCE, J.W_2.i);
    /**
     * Starts as CollectionsKt.emptyList(). selectSession reads it as a List of RemoteSessionInfo, so it must
     * hold a list before a session is selected.
     */
    public final J.c0_2 sessions = J.d_2.L(CollectionsKt.emptyList(), J.W_2.i);
    public final J.c0_2 sessionId = J.d_2.L(null, J.W_2.i);
    public final J.c0_2 session = J.d_2.L(null, J.W_2.i);
    public final J.c0_2 threadsState = J.d_2.L(CollectionsKt.emptyList(), J.W_2.i);
    public final J.c0_2 syncError = J.d_2.L(null, J.W_2.i);
    public final J.c0_2 sendError = J.d_2.L(null, J.W_2.i);
    /**
     * Set true just before a command job starts, and set false by reset. While it is true,
     * clearSession refuses and dispatchCommand rejects every new command.
     */
    public final J.c0_2 busy = J.d_2.L(false, J.W_2.i);
    public final J.c0_2 deviceId = J.d_2.L(null, J.W_2.i);
    public final J.c0_2 modelsState = J.d_2.L(CollectionsKt.emptyList(), J.W_2.i);
    /**
     * Capped at 8000 characters by saveDraft and mirrored into stored under "draft"; loadState
     * restores it, reading "" when the key is absent.
     */
    public final J.c0_2 draft = J.d_2.L("", J.W_2.i);
    /**
     * Tracks whether stored holds an "outbox" entry. loadState sets it from stored.has("outbox"),
     * and dispatchCommand sets it true once the outbox is saved. While it is true and reserve is
     * false, dispatchCommand accepts only stop or decline commands.
     */
    public final J.c0_2 paired = J.d_2.L(false, J.W_2.i);
    public final J.c0_2 sending = J.d_2.L(false, J.W_2.i);
    /**
     * Account whose state is held in stored; null after reset, and persistState writes nothing
     * while it is null.
     */
    public String remoteId;
    /**
     * Per-account JSON. The keys read here are device, session, draft, outbox and phones; phones
     * maps a phone id to an object with id, token and expiresAt.
     */
    public JSONObject stored = new JSONObject();
    public Job connectJob;
    public Job commandJob;
    public Job loadJob;
    public boolean foreground = true;
    /**
     * connected starts false, so nothing connects or syncs until setConnected(true), even though
     * foreground starts true.
     */
    public boolean connected;
    public long requestTime;
    public Job draftJob;
    /**
     * Incremented by reset and clearSession and never lowered, so a value captured before either
     * call then fails isCurrent.
     */
    public int generation;

    public RemoteSessionController(ApiClient api, m1.a_2 scope, SecureStore store, app.chat2.ChatActions accountSource, app.chat2.ChatScreenHandler deviceSource) {
        this.api = api;
        this.scope = scope;
        this.store = store;
        this.accountSource = accountSource;
        this.deviceSource = deviceSource;
    }

    /** True while the given account and generation still match the state this controller has loaded. */
    public static final boolean isCurrent(RemoteSessionController controller, String accountId, int generation) {
        // Null never matches. The live account from accountSource, the loaded remoteId and the
        // generation must all agree; for example, a generation of 4 captured before clearSession
        // fails once the counter reaches 5.
        if (accountId != null) {
            if (accountId.equals(controller.accountSource.invoke()) && accountId.equals(controller.remoteId)
                    && generation == controller.generation) {
                return true;
            }
        }
        return false;
    }

    public final void startThreadSync() {
        // Hidden screens start no sync; setForeground(true) retries once connected is true.
        if (!foreground) {
            return;
        }
        // loadState may reset and reload on an account switch, so generation and device id are
        // read after it.
        String accountId = loadState();
        if (accountId == null) {
            return;
        }
        Job active = loadJob;
        // At most one load job runs at a time; a call while it is still active does nothing.
        if (active != null && active.isActive()) {
            return;
        }
        int generation = this.generation;
        String currentDeviceId = getDeviceId();
        loadJob = O1.y_2.s(scope, null, null, new WorkspaceLoader(this, accountId, generation, currentDeviceId, null), 3);
    }

    public final void sendCommand(JSONObject body, String sent, Function0 onDone) throws JSONException {
        Intrinsics.checkNotNullParameter(sent, "sent");
        Intrinsics.checkNotNullParameter(onDone, "onDone");
        // Without a selected session the command is dropped silently, and onDone is not invoked.
        String sessionId = getSessionId();
        if (sessionId == null) {
            return;
        }
        // A caller-supplied clientId is kept; otherwise "and-" plus a random UUID is written into
        // body itself, so the caller's object changes.
        if (!body.has("clientId")) {
            body.put("clientId", "and-" + UUID.randomUUID());
        }
        // dispatchCommand later reads "device" from this envelope to find the credential to send
        // with.
        JSONObject envelope = new JSONObject()
                .put("type", "command")
                .put("session", sessionId)
                .put("device", getDeviceId())
                .put("body", body);
        Intrinsics.checkNotNullExpressionValue(envelope, "put(...)");
        // The mask 8 forces reserve to false and keeps sent and onDone as given.
        dispatchCommand(this, envelope, sent, onDone, false, 8);
    }

    public final void sendKind(String kind) throws JSONException {
        // A bare {"kind": kind} body, sent with the default acknowledgement text and an
        // EmptyAction completion.
        JSONObject body = new JSONObject().put("kind", kind);
        Intrinsics.checkNotNullExpressionValue(body, "put(...)");
        sendCommand(body, "Asked your computer.", new EmptyAction(0));
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast is unchecked, so t is thrown as it is, checked or not; the declared
        // RuntimeException return only lets callers write throw sneakyThrow(t).
        throw (T) t;
    }

    public final boolean isBusy() {
        return ((Boolean) busy.getValue()).booleanValue();
    }

    public final boolean isPaired() {
        return ((Boolean) paired.getValue()).booleanValue();
    }

    public final String getDeviceId() {
        return (String) deviceId.getValue();
    }

    public final String getSessionId() {
        return (String) sessionId.getValue();
    }

    /** Returns the active account id, reloading the stored state when the account has changed. */
    public final String loadState() {
        String accountId = (String) accountSource.invoke();
        if (accountId == null) {
            return null;
        }
        // An unchanged account keeps the in-memory state. Only a switch reloads it, and that
        // includes the first call after reset, which leaves remoteId null.
        if (!accountId.equals(remoteId)) {
            // reset runs while remoteId still names the old account, so the old JSON is saved
            // under its own key before it is cleared.
            reset();
            remoteId = accountId;
            Object parsed;
            try {
                String saved = store.getSecureString("remote-access-" + accountId);
                parsed = new JSONObject(saved == null ? "{}" : saved);
            } catch (Throwable e) {
                parsed = ResultKt.createFailure(e);
            }
            // A missing entry parses as {}; a read or parse failure falls back to an empty object
            // instead of throwing.
            stored = parsed instanceof Result.Failure ? new JSONObject() : (JSONObject) parsed;
            String savedDeviceId = stored.optString("device");
            // optString gives "" for a missing key, so absent or blank ids become null.
            deviceId.setValue(StringsKt.isBlank(savedDeviceId) ? null : savedDeviceId);
            String savedSessionId = stored.optString("session");
            sessionId.setValue(StringsKt.isBlank(savedSessionId) ? null : savedSessionId);
            draft.setValue(stored.optString("draft"));
            // paired reflects whether a saved outbox survives from an earlier run.
            setPaired(stored.has("outbox"));
        }
        return accountId;
    }

    public final void reset() {
        Job old = draftJob;
        if (old != null) {
            old.cancel(null);
        }
        draftJob = null;
        // Saving happens before remoteId and stored are cleared, because persistState needs both;
        // when remoteId is already null, nothing is written.
        if (remoteId != null) {
            persistState();
        }
        // Raising generation makes values captured by running jobs fail isCurrent, even if the
        // same account is loaded again.
        generation++;
        Job oldConnectJob = connectJob;
        if (oldConnectJob != null) {
            oldConnectJob.cancel(null);
        }
        Job oldCommandJob = commandJob;
        if (oldCommandJob != null) {
            oldCommandJob.cancel(null);
        }
        Job oldLoadJob = loadJob;
        if (oldLoadJob != null) {
            oldLoadJob.cancel(null);
        }
        connectJob = null;
        commandJob = null;
        loadJob = null;
        remoteId = null;
        stored = new JSONObject();
        // Every observable returns to its starting value; foreground and connected are left as
        // they are.
        sessionId.setValue(null);
        session.setValue(null);
        threadsState.setValue(CollectionsKt.emptyList());
        setSyncError(null);
        setSendError(null);
        setBusy(false);
        setPaired(false);
        setSending(false);
        deviceId.setValue(null);
        modelsState.setValue(CollectionsKt.emptyList());
        connectionState.setValue(app.chat2.ConnectedState.INSTANCE);
        sessions.setValue(CollectionsKt.emptyList());
        draft.setValue("");
        requestTime = 0;
    }

    public final void clearSession() {
        // While a command handoff is busy, the session stays; the call only sets a message.
        if (isBusy()) {
            setSendError("Finishing the request handoff. Its outcome will be preserved.");
            return;
        }
        // Only the connection job is cancelled. loadJob keeps running, but the generation it
        // captured no longer matches.
        generation++;
        Job old = connectJob;
        if (old != null) {
            old.cancel(null);
        }
        connectJob = null;
        sessionId.setValue(null);
        session.setValue(null);
        threadsState.setValue(CollectionsKt.emptyList());
        setSyncError(null);
        setSendError(null);
        // Only session and draft leave stored; outbox, device and phones survive and are saved
        // again.
        stored.remove("session");
        stored.remove("draft");
        draft.setValue("");
        persistState();
    }

    /**
     * Returns true both on success and when nothing needs saving because there is no remoteId. It
     * returns false only when the store throws, after setting sendError.
     */
    public final boolean persistState() {
        Object saved;
        try {
            String currentRemoteId = remoteId;
            if (currentRemoteId != null) {
                store.putSecureString("remote-access-" + currentRemoteId, stored.toString());
                saved = Unit.INSTANCE;
            } else {
                saved = null;
            }
        } catch (Throwable e) {
            saved = ResultKt.createFailure(e);
        }
        if (saved instanceof Result.Failure) {
            setSendError("Could not save this request securely. No new action was sent; try again.");
            return false;
        }
        return true;
    }

    public final void selectSession(String newSessionId) throws JSONException {
        // Called first so that stored and sessions belong to the current account before they are
        // changed.
        loadState();
        Job oldConnectJob = connectJob;
        if (oldConnectJob != null) {
            // A cancelled Job reports isActive false, so startConnection below can start a new one
            // even though connectJob is not nulled here.
            oldConnectJob.cancel(null);
        }
        sessionId.setValue(newSessionId);
        requestTime = 0;
        threadsState.setValue(CollectionsKt.emptyList());
        // session becomes null when the id is not in sessions, for example before the list has
        // loaded; the id is still saved and connected.
        RemoteSessionInfo match = null;
        Iterator iterator = ((List) sessions.getValue()).iterator();
        while (iterator.hasNext()) {
            RemoteSessionInfo candidate = (RemoteSessionInfo) iterator.next();
            if (candidate.id.equals(newSessionId)) {
                match = candidate;
                break;
            }
        }
        session.setValue(match);
        setSyncError(null);
        stored.put("session", newSessionId);
        persistState();
        startConnection();
    }

    public final void setForeground(boolean visible) {
        foreground = visible;
        // Becoming visible while not connected only records the flag.
        if (visible && connected) {
            loadState();
            startThreadSync();
            startConnection();
        } else if (!visible) {
            Job old = draftJob;
            if (old != null) {
                old.cancel(null);
            }
            persistState();
            Job oldConnectJob = connectJob;
            if (oldConnectJob != null) {
                oldConnectJob.cancel(null);
            }
            connectJob = null;
        }
    }

    public final void setSending(boolean isSending) {
        sending.setValue(isSending);
    }

    public final void setSendError(String message) {
        sendError.setValue(message);
    }

    public final void setBusy(boolean busyState) {
        busy.setValue(busyState);
    }

    public final void setPaired(boolean isPaired) {
        paired.setValue(isPaired);
    }

    public final void setConnected(boolean connected) {
        // Both started jobs return early while hidden; disconnecting does the same as hiding in
        // setForeground.
        this.connected = connected;
        if (connected) {
            loadState();
            startThreadSync();
            startConnection();
            return;
        }
        Job old = draftJob;
        if (old != null) {
            old.cancel(null);
        }
        persistState();
        Job oldConnectJob = connectJob;
        if (oldConnectJob != null) {
            oldConnectJob.cancel(null);
        }
        connectJob = null;
    }

    public final void setSyncError(String message) {
        syncError.setValue(message);
    }

    public final void startConnection() {
        // The guards run in this order: connected and visible, an account, a selected session, a
        // live credential, then no active job.
        if (!connected || !foreground) {
            return;
        }
        String accountId = loadState();
        if (accountId == null) {
            return;
        }
        String sessionId = getSessionId();
        if (sessionId == null) {
            return;
        }
        int generation = this.generation;
        // The credential is checked before the active-job test, so an expired pairing sets
        // syncError even while a connection job is still running.
        RemoteCredential remoteCredential = findPhone(getDeviceId());
        if (remoteCredential == null) {
            setSyncError("This phone's pairing has expired. Go back and enter a new pairing code from your computer.");
            return;
        }
        Job active = connectJob;
        if (active != null && active.isActive()) {
            return;
        }
        // The job receives the generation read after loadState, together with the session, account
        // and credential.
        connectJob = O1.y_2.s(scope, null, null,
                new TimelinePollCoroutine(generation, sessionId, accountId, null, remoteCredential, this), 3);
    }

    public static void sendInspect(RemoteSessionController sessionController, String operation, String path, String query, String jobId, int i) {
        try {
            // Bits 2, 4 and 8 of i replace path, query and jobId with ""; for example, i = 6
            // blanks path and query but keeps jobId. operation is never defaulted.
            if ((i & 2) != 0) {
                path = "";
            }
            if ((i & 4) != 0) {
                query = "";
            }
            if ((i & 8) != 0) {
                jobId = "";
            }
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(query, "query");
            Intrinsics.checkNotNullParameter(jobId, "jobId");
            // offset is always 0 for these inspect requests.
            JSONObject put = new JSONObject().put("kind", "inspect").put("operation", operation).put("path", path).put("query", query).put("jobId", jobId).put("offset", 0);
            Intrinsics.checkNotNullExpressionValue(put, "put(...)");
            sessionController.sendCommand(put, "Asked your computer.", new EmptyAction(0));
        } catch (Throwable t) {
            // Checked exceptions from sendCommand pass through unchanged.
            throw sneakyThrow(t);
        }
    }

    /** Returns the stored credential for the given phone, or null when it is missing or expired. */
    public final RemoteCredential findPhone(String phoneId) {
        RemoteCredential remoteCredential;
        // A null id, or no phones object in stored, gives null.
        JSONObject phones = stored.optJSONObject("phones");
        if (phones == null || phoneId == null) {
            return null;
        }
        JSONObject phone = phones.optJSONObject(phoneId);
        if (phone == null) {
            remoteCredential = null;
        } else {
            String id = phone.optString("id");
            Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
            String token = phone.optString("token");
            Intrinsics.checkNotNullExpressionValue(token, "optString(...)");
            // A missing expiresAt reads as 0 and counts as expired. The credential is returned
            // only when expiresAt, in epoch milliseconds, is strictly later than now.
            long expiresAt = phone.optLong("expiresAt");
            RemoteCredential credential = new RemoteCredential(id, token, expiresAt);
            remoteCredential = expiresAt > System.currentTimeMillis() ? credential : null;
        }
        return remoteCredential;
    }

    public final void saveDraft(String value) {
        try {
            Intrinsics.checkNotNullParameter(value, "value");
            // Input is cut to its first 8000 characters before it reaches draft and stored; a
            // 9000-character paste keeps 8000.
            String limit = StringsKt.take(value, 8000);
            draft.setValue(limit);
            // stored changes here but is not written to SecureStore. reset, clearSession,
            // setForeground(false) and setConnected(false) save it.
            stored.put("draft", (String) draft.getValue());
            // Each call cancels the previous draft job, so only the job for the latest edit keeps
            // running; it captures remoteId and generation as they are now.
            Job old = draftJob;
            if (old != null) {
                old.cancel(null);
            }
            draftJob = O1.y_2.s(
                    scope, null, null,
                    new DelayedRefreshCoroutine(this, remoteId, generation, null), 3);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void dispatchCommand(
            RemoteSessionController controller, JSONObject body, String sendingTask,
            Function0 onDone, boolean reserve, int i) {
        try {
            // Bits 2, 4 and 8 of i restore the defaults for sendingTask, onDone and reserve;
            // sendCommand passes 8.
            if ((i & 2) != 0) {
                sendingTask = "Asked your computer.";
            }
            if ((i & 4) != 0) {
                onDone = new EmptyAction(0);
            }
            if ((i & 8) != 0) {
                reserve = false;
            }
            String accountId = controller.loadState();
            if (accountId == null) {
                return;
            }
            // Read after loadState so that a reset caused by an account switch is already counted.
            int myGeneration = controller.generation;
            JSONObject fields = body.optJSONObject("body");
            // A stop, or a declined approval, may be sent while an earlier request is still pending.
            boolean stop =
                    Intrinsics.areEqual(body.optString("type"), "command") && (
                            Intrinsics.areEqual(fields != null ? fields.optString("kind") : null, "stop") || (
                                    Intrinsics.areEqual(fields != null ? fields.optString("kind") : null, "approve") &&
                                            Intrinsics.areEqual(fields.optString("decision"), "decline")));
            m1.a_2 coroutineScope = controller.scope;
            // Busy rejects everything. A pending outbox without reserve lets only a stop through,
            // and that stop is sent without replacing the outbox, so the earlier request stays
            // stored.
            if (controller.isBusy() || (controller.isPaired() && !reserve)) {
                if (controller.isBusy() || !controller.isPaired() || !stop) {
                    controller.setSendError("A previous request has an uncertain outcome. Retry that request first; it will not be duplicated.");
                    return;
                }
                String accountId2 = controller.loadState();
                if (accountId2 == null) {
                    return;
                }
                int myGeneration2 = controller.generation;
                RemoteCredential phone = controller.findPhone(body.optString("device"));
                if (phone == null) {
                    controller.setSendError("Pair this phone again before controlling your computer.");
                    return;
                }
                controller.setBusy(true);
                controller.setSendError(null);
                // On this path paired is untouched, nothing is saved, and the job gets no onDone.
                controller.commandJob = O1.y_2.s(
                        coroutineScope, null, null,
                        new SessionOpenCoroutine(controller, accountId2, myGeneration2, body, phone, sendingTask, null), 3);
                return;
            }
            String oid = body.optString("device");
            RemoteCredential phone2 = controller.findPhone(oid);
            if (phone2 == null) {
                controller.setSendError("Pair this phone again before controlling your computer.");
                return;
            }
            // The request is persisted as the outbox before it is sent.
            controller.stored.put("outbox", body);
            // If the save fails, the outbox is taken out of memory again and nothing is launched.
            // persistState has already set sendError, and busy and paired stay unchanged.
            if (!controller.persistState()) {
                controller.stored.remove("outbox");
                return;
            }
            // These flags change only after a successful save, so paired matches the outbox on
            // disk.
            controller.setPaired(true);
            controller.setBusy(true);
            controller.setSendError(null);
            // Unlike the stop path, this job also gets the device id and onDone.
            controller.commandJob = O1.y_2.s(
                    coroutineScope, null, null,
                    new SessionEventHandler(controller, accountId, myGeneration, body, oid, phone2, sendingTask, onDone, null), 3);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
}
