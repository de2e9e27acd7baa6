/*
 * A multi-role helper whose int kind, fixed at construction, picks which objects the two untyped
 * slots, primary and secondary, hold; each method casts those slots to the types its role expects,
 * so it only works on an instance whose constructor stored those types. The largest role sends a
 * streaming chat request over OkHttp, reads the reply line by line and turns each parsed event
 * into callbacks and a final StreamResult or a typed error. Other roles include word-boundary
 * lookup over text, a pair of node sets and a recursive node-tree pass, view-to-root matrix
 * mapping, span building, edit-command application, font callbacks and hex decoding with a lookup
 * table built in the int constructor.
 */
package app.relay;

import app.chat.ComposeSupport;
import app.chat2.ChatScreenHandler;
import app.chat2.UpdateMessageModelJob;
import app.chat2.StreamLineCollector;
import app.chat3.ChatException;
import app.chat3.ChatStreamJobKt;
import app.chat3.ErrorKind;
import app.chat3.ErrorWrapper;
import app.chat3.Finished;
import app.chat3.NovaRoute;
import app.chat3.ReasoningPart;
import app.chat3.RetryStatus;
import app.chat3.RetryableError;
import app.chat3.Routing;
import app.chat3.RunFailure;
import app.chat3.StreamComplete;
import app.chat3.StreamDone;
import app.chat3.StreamEvent;
import app.chat3.StreamResult;
import app.chat3.TextPart;
import app.chat3.ToolCallSignal;
import app.chat3.UsagePart;
import app.format.Formatter;
import app.format.FormatterOwner;
import app.ui.ApiHelpers;
import app.ui.actions.EditCommandReporter;
import app.ui2.SettingsScreensKt;

import api.ApiClient;

import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.BreakIterator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CancellationException;

import javax.net.ssl.SSLHandshakeException;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

public final class RelayHelper implements E0.e_2, q.T_2, R1.d_2, S.n_2, h1.n_2, FormatterOwner, u0.f0_2 {
    /**
     * Role tag set by each constructor; toString switches on it, and the int constructor switches
     * on it to decide what primary and secondary hold.
     */
    public final int kind;
    /**
     * Untyped slot whose meaning depends on the role: for example the ApiClient for streaming, the
     * text for boundary lookup, the current edit result, or the hex alphabet.
     */
    public Object primary;
    /**
     * Second untyped slot: for example the base URL string for streaming, the text segmenter, the
     * edit buffer, the hex reverse lookup table, or a lazily built value.
     */
    public Object secondary;

    /**
     * Generic constructor that stores both slots as given; the caller must pass objects matching
     * what the methods for that kind cast them to.
     */
    public RelayHelper(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public RelayHelper(ApiClient relayApiClient) {
        // The base URL in secondary starts empty, so streamChatCompletion builds its URL from the
        // path alone until secondary is replaced with a base address.
        this.kind = 27;
        this.primary = relayApiClient;
        this.secondary = "";
    }

    public RelayHelper(t0.E owner, r0.G_2 request) {
        this.kind = 19;
        this.primary = owner;
        // secondary holds a derived value whose getValue result getSettings later casts to r0.G_2.
        this.secondary = J.d_2.L(request, J.W_2.i);
    }

    public RelayHelper(View view) {
        this.kind = 0;
        this.primary = view;
        // The InputMethodManager is looked up on first use only; LazyThreadSafetyMode.NONE means
        // no locking, so getInputMethodManager should be called from one thread.
        this.secondary = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new InputMethodManagerSupplier(0, this));
    }

    public RelayHelper(u.v_2 reporter) {
        this.kind = 22;
        this.primary = reporter;
        this.secondary = new LinkedHashMap();
    }

    /**
     * Builds the slots for roles that need no arguments; kinds 5, 17, 18, 21, 24 and 25 get
     * specific contents, 6 leaves both slots null, and every other kind gets two empty
     * LinkedHashMaps.
     */
    public RelayHelper(int kind) {
        int i = 0;
        this.kind = kind;
        switch (kind) {
            case 5:
                this.primary = new H0.F_2(2);
                this.secondary = new G0.b_2();
                return;
            case 6:
                return;
            case 17:
                this.secondary = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, t0.j_2.g);
                t0.f0_2 comparator = new t0.f0_2(1);
                // The node set used by addNode, removeNode and containsNode is ordered by this
                // comparator.
                this.primary = new t0.s0_2(comparator);
                return;
            case 18:
                // Kind 18 pairs two kind-17 sets; addNodeToSets, containsNode and hasPending read
                // the inner t0.s0_2 of each.
                this.primary = new RelayHelper(17);
                this.secondary = new RelayHelper(17);
                return;
            case 21:
                this.primary = new L.d_2(new t0.E[16]);
                return;
            case 24:
                this.primary = new L.d_2(new Reference[16]);
                this.secondary = new ReferenceQueue();
                return;
            case 25:
                // Hex digit alphabet and its reverse lookup table; -1 marks characters that are not hex digits.
                this.primary = new byte[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};
                // 128 entries cover every char below 128; decodeHex treats any char at or beyond
                // the table length as invalid.
                this.secondary = new byte[128];
                // Filling with -1 first means every char not set by the following loop stays
                // invalid.
                for (int index = 0; index < ((byte[]) this.secondary).length; index++) {
                    ((byte[]) this.secondary)[index] = -1;
                }
                while (true) {
                    byte[] digits = (byte[]) this.primary;
                    if (i < digits.length) {
                        ((byte[]) this.secondary)[digits[i]] = (byte) i;
                        i++;
                    } else {
                        // Upper-case letters decode like the lower-case ones.
                        ((byte[]) this.secondary)[65] = ((byte[]) this.secondary)[97];
                        ((byte[]) this.secondary)[66] = ((byte[]) this.secondary)[98];
                        ((byte[]) this.secondary)[67] = ((byte[]) this.secondary)[99];
                        ((byte[]) this.secondary)[68] = ((byte[]) this.secondary)[100];
                        ((byte[]) this.secondary)[69] = ((byte[]) this.secondary)[101];
                        ((byte[]) this.secondary)[70] = ((byte[]) this.secondary)[102];
                        return;
                    }
                }
            default:
                this.primary = new LinkedHashMap();
                this.secondary = new LinkedHashMap();
                return;
        }
    }

    public RelayHelper(H.x_2 actions) {
        this.kind = 3;
        this.secondary = actions;
        // The G.x2_2 built from the same actions object goes to primary, while a() uses the
        // actions object in secondary directly.
        this.primary = new G.x2_2(1, actions);
    }

    public RelayHelper(float[] tmpMatrix) {
        this.kind = 23;
        this.primary = tmpMatrix;
        // Reused by mapToRoot at the root view to receive getLocationInWindow results, so no array
        // is allocated per call.
        this.secondary = new int[2];
    }

    /**
     * Publishes a routing explanation at most once per distinct value: nothing happens unless
     * verbose is set, the trimmed selected model is non-empty and not the literal checked below,
     * and the trimmed explanation is non-empty.
     */
    public static final void applyRouteExplanation(boolean verbose, Ref.ObjectRef value, Function1 routeCallback, String selected, String explanation) {
        if (!verbose) {
            return;
        }
        String selectedClean = StringsKt.trim(selected).toString();
        String explanationClean = StringsKt.trim(explanation).toString();
        if (selectedClean.length() == 0 || selectedClean.equals("nova-auto")) {
            return;
        }
        if (explanationClean.length() != 0) {
            // Example: a 250-character selected value keeps its first 200 characters; explanations
            // are cut to 4000.
            NovaRoute route = new NovaRoute(StringsKt.take(selectedClean, 200), StringsKt.take(explanationClean, 4000));
            // value holds the last route published, shared between the header path and stream
            // Routing events, so an identical route seen twice calls routeCallback only once.
            if (route.equals(value.element)) {
                return;
            }
            value.element = route;
            routeCallback.invoke(route);
        }
    }

    /**
     * Never returns normally: it always throws either a bare network ChatException or an
     * ErrorWrapper that carries a partial StreamResult.
     */
    public static final void throwNetworkError(Ref.BooleanRef hasUserVisibleText, Ref.BooleanRef hasDeliveredToolAction, Ref.ObjectRef promptTokens, Ref.ObjectRef completionTokens, Ref.ObjectRef routeMetadata, String message) {
        try {
            ChatException networkError = new ChatException(ErrorKind.Network, message, 0);
            // Text already shown is handed back as a partial result unless a tool call was delivered.
            if (hasUserVisibleText.element && !hasDeliveredToolAction.element) {
                // The partial result passes false as its first argument where a completed stream
                // passes true, and keeps any token counts and route seen so far; its finish reason
                // is null.
                StreamResult result = new StreamResult(false, (Integer) promptTokens.element, (Integer) completionTokens.element, null, (NovaRoute) routeMetadata.element);
                throw new ErrorWrapper(networkError, result);
            }
            throw networkError;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Requests an event stream; reading and parsing happen in a block run within the caller's
     * coroutine (chatStreamJob).
     */
    public static final Object streamChatCompletion(RelayHelper relayHelper, okhttp3.RequestBody body, boolean showRouting, Function1 textSink, StreamLineCollector streamLineCollector, ChatScreenHandler chatScreenHandler, Function1 routeCallback, w1.d_2 continuation) {
        // Example: with secondary set to a base address, the request goes to that address followed
        // by the chat completions path; with the default empty string, the path is used alone.
        String url = ((String) relayHelper.secondary).concat("/v1/chat/completions");
        ApiClient relayApiClient = (ApiClient) relayHelper.primary;
        okhttp3.Request.Builder builder = relayApiClient.newAuthorizedRequest(url);
        // The Accept header asks the server for an event stream, which readStreamResponse then
        // reads line by line.
        builder.header("Accept", "text/event-stream");
        builder.post(body);
        okhttp3.Request request = builder.build();
        okhttp3.OkHttpClient client = relayApiClient.getClient();
        okhttp3.Call call = client.newCall(request);
        // The block passes its scope's coroutine context to readStreamResponse, which hands it to
        // O1.y_2.h before reading each line.
        Function2 task = (scope, c) -> readStreamResponse(relayHelper, call, showRouting, textSink, streamLineCollector, chatScreenHandler, routeCallback, ((kotlinx.coroutines.CoroutineScope) scope).getCoroutineContext());
        return O1.y_2.f(task, continuation);
    }

    /**
     * Runs the call on the current thread and returns a StreamResult only when a StreamComplete
     * event arrives; every other outcome ends in a thrown error, a RetryableError for failures
     * judged worth retrying, or a CancellationException once the call was cancelled.
     */
    public static final StreamResult readStreamResponse(RelayHelper relayHelper, okhttp3.Call call, boolean showRouting, Function1 textSink, StreamLineCollector streamLineCollector, ChatScreenHandler chatScreenHandler, Function1 routeCallback, kotlin.coroutines.CoroutineContext taskContext) {
        try {
            okhttp3.Response response;
            try {
                // execute blocks until the response headers arrive or the connection fails.
                response = call.execute();
            } catch (IOException e) {
                // Cancellation is checked first, so a cancelled call ends as CancellationException
                // rather than as a network error.
                if (call.isCanceled()) {
                    throw new CancellationException("cancelled");
                }
                // Unknown host, connection refused and TLS handshake failures mean the request
                // never reached the server, so they are retryable. Example: a
                // SocketTimeoutException with message "connect timed out" is retryable, while
                // "Read timed out" does not contain "connect" and becomes a plain network error.
                if (!(e instanceof UnknownHostException) && !(e instanceof ConnectException) && !(e instanceof SSLHandshakeException)) {
                    if (!(e instanceof SocketTimeoutException)) {
                        throw SettingsScreensKt.toNetworkError(e);
                    }
                    String message = e.getMessage();
                    if (message == null || !StringsKt.contains(message, "connect", true)) {
                        throw SettingsScreensKt.toNetworkError(e);
                    }
                }
                // No connection could be made, so the request may be retried.
                throw new RetryableError(SettingsScreensKt.toNetworkError(e));
            }
            StreamResult streamResult;
            try {
                boolean isSuccessful = response.isSuccessful();
                ErrorKind errorKind = ErrorKind.Server;
                if (!isSuccessful) {
                    okhttp3.ResponseBody responseBody = response.body();
                    String errorBody;
                    if (responseBody != null) {
                        // string() reads the whole error body into memory; a missing body becomes
                        // an empty string so parseApiError always gets text.
                        errorBody = responseBody.string();
                    } else {
                        errorBody = null;
                    }
                    if (errorBody == null) {
                        errorBody = "";
                    }
                    ChatException chatError = SettingsScreensKt.parseApiError(errorBody, response.code());
                    // A Maintenance error skips both the model-unavailable and retryable checks
                    // and is thrown as parsed.
                    if (chatError.cause != ErrorKind.Maintenance) {
                        if (response.code() == 503) {
                            boolean modelUnavailable;
                            try {
                                // A body that is not JSON, or has no error object, counts as not
                                // model-unavailable. Example: status 503 with error type or code
                                // model_unavailable throws a Server error whose message gains the
                                // advice to keep the message and switch models.
                                JSONObject optJSONObject = new JSONObject(errorBody).optJSONObject("error");
                                modelUnavailable = Intrinsics.areEqual(optJSONObject != null ? optJSONObject.optString("type") : null, "model_unavailable")
                                        || Intrinsics.areEqual(optJSONObject != null ? optJSONObject.optString("code") : null, "model_unavailable");
                            } catch (JSONException unused) {
                                modelUnavailable = false;
                            }
                            if (modelUnavailable) {
                                String detail = chatError.message + " Your message is kept; pick another model from the list or retry shortly.";
                                throw new ChatException(errorKind, detail, response.code());
                            }
                        }
                        Object object;
                        try {
                            object = new JSONObject(errorBody).optJSONObject("error");
                        } catch (Throwable th) {
                            // Parse failures are captured as a Result failure and then mapped to
                            // null, so a malformed body simply skips the retry decision.
                            object = ResultKt.createFailure(th);
                        }
                        Object obj;
                        if (!(object instanceof kotlin.Result.Failure)) {
                            obj = object;
                        } else {
                            obj = null;
                        }
                        JSONObject errorObject = (JSONObject) obj;
                        // Retry only when the server marks the error retryable, has not flagged
                        // its own retries exhausted, and the retry-handled header is not "1".
                        // Example: retryable true with no exhaustion flag and no header gives
                        // RetryableError; the same body with the header "1" throws chatError.
                        if (errorObject != null && errorObject.optBoolean("retryable", false) && !errorObject.optBoolean("autoRetryExhausted", false) && !Intrinsics.areEqual(response.header("x-talknova-retry-handled"), "1")) {
                            throw new RetryableError(chatError);
                        }
                        throw chatError;
                    }
                    throw chatError;
                }
                Ref.ObjectRef route = new Ref.ObjectRef();
                // The route can come from response headers, and only when the requested-model
                // header equals the literal value; both selected and explanation headers must be
                // present.
                if (Intrinsics.areEqual(response.header("x-talknova-requested-model"), "nova-auto")) {
                    String selected = response.header("x-talknova-selected-model");
                    String selectedExplanation = response.header("x-talknova-route-explanation");
                    if (selected != null && selectedExplanation != null) {
                        applyRouteExplanation(showRouting, route, routeCallback, selected, selectedExplanation);
                    }
                }
                okhttp3.ResponseBody body = response.body();
                // A null body or source is reported as an empty server response rather than as a
                // read error.
                if (body == null) {
                    throw new ChatException(errorKind, "Parlora sent an empty response. Please retry.", 0);
                }
                okio.BufferedSource reader = body.source();
                if (reader == null) {
                    throw new ChatException(errorKind, "Parlora sent an empty response. Please retry.", 0);
                }
                Ref.ObjectRef promptTokens = new Ref.ObjectRef();
                Ref.ObjectRef completionTokens = new Ref.ObjectRef();
                // hasText tracks visible text only, while receivedContent also counts reasoning.
                // Example: a stream that drops after only reasoning has receivedContent true but
                // hasText false, so throwNetworkError throws a plain network error with no partial
                // result.
                Ref.BooleanRef hasText = new Ref.BooleanRef();
                // Set by ToolCallSignal; when a tool call was delivered, a dropped stream loses
                // its partial result and a completed one defaults its finish reason.
                Ref.BooleanRef hasToolCall = new Ref.BooleanRef();
                // Holds the latest Finished reason; a later Finished event overwrites an earlier
                // one.
                String finishReason = null;
                // Set once text or reasoning has been passed on; decides how a dropped stream is reported.
                boolean receivedContent = false;
                // Breaking out of this block is the only way to reach the code that closes the
                // response and returns streamResult.
                completed:
                {
                    while (true) {
                        IOException readError;
                        try {
                            kotlin.coroutines.CoroutineContext context = taskContext;
                            Intrinsics.checkNotNull(context);
                            // Runs against the task context before every line, so each read is
                            // preceded by a call on the current coroutine context.
                            O1.y_2.h(context);
                            // readUtf8Line returns null at end of stream, which leaves the loop
                            // without a StreamComplete and leads to the end-of-stream checks
                            // below.
                            String line = reader.readUtf8Line();
                            if (line == null) {
                                break;
                            }
                            // One line can yield several events, and they are handled in order, so
                            // a StreamComplete ends processing even if later events came from the
                            // same line.
                            Iterator events = ApiHelpers.parseStreamChunk(line).iterator();
                            while (events.hasNext()) {
                                StreamEvent event = (StreamEvent) events.next();
                                if (event instanceof TextPart) {
                                    receivedContent = true;
                                    hasText.element = true;
                                    textSink.invoke(((TextPart) event).value);
                                } else if (event instanceof ReasoningPart) {
                                    receivedContent = true;
                                    streamLineCollector.invoke(((ReasoningPart) event).text);
                                } else if (event instanceof RetryStatus) {
                                    chatScreenHandler.invoke(((RetryStatus) event).message);
                                } else if (event instanceof UsagePart) {
                                    promptTokens.element = ((UsagePart) event).promptTokens;
                                    completionTokens.element = ((UsagePart) event).completionTokens;
                                } else if (event instanceof Routing) {
                                    applyRouteExplanation(showRouting, route, routeCallback, ((Routing) event).selectedModel, ((Routing) event).explanation);
                                } else if (event instanceof Finished) {
                                    finishReason = ((Finished) event).reason;
                                } else if (event instanceof RunFailure) {
                                    // Interruption and timeout codes, when continuation is not
                                    // exhausted, go through the network-error path so shown text
                                    // can be kept; any other run failure becomes a Server error
                                    // prefixed with the failure message.
                                    if (!((RunFailure) event).continuationExhausted && ComposeSupport.setOfElements(new String[]{"response_interrupted", "stream_interrupted", "upstream_timeout", "provider_timeout"}).contains(((RunFailure) event).code)) {
                                        throwNetworkError(hasText, hasToolCall, promptTokens, completionTokens, route, ((RunFailure) event).message);
                                        // Not reached, because throwNetworkError always throws.
                                        throw null;
                                    }
                                    throw new ChatException(errorKind, "Parlora could not complete this response: " + ((RunFailure) event).message, 0);
                                } else if (Intrinsics.areEqual(event, ToolCallSignal.INSTANCE)) {
                                    hasToolCall.element = true;
                                } else if (Intrinsics.areEqual(event, StreamComplete.INSTANCE)) {
                                    // Finish reason example: a Finished reason of "stop" is used
                                    // as is; with no Finished event but a tool call signal it
                                    // becomes "tool_calls"; with neither it stays null.
                                    streamResult = new StreamResult(true, (Integer) promptTokens.element, (Integer) completionTokens.element, finishReason == null ? hasToolCall.element ? "tool_calls" : null : finishReason, (NovaRoute) route.element);
                                    break completed;
                                } else if (!Intrinsics.areEqual(event, StreamDone.INSTANCE)) {
                                    // Any event type not handled above ends the stream with
                                    // O1.p_2; StreamDone is ignored.
                                    throw new O1.p_2();
                                }
                            }
                            continue;
                        } catch (IOException e) {
                            // Only IOExceptions from reading or parsing land here; other
                            // throwables go straight to the outer handler that closes the
                            // response.
                            readError = e;
                        }
                        // A read that fails because the call was cancelled is reported as
                        // cancellation, not as a dropped connection.
                        if (call.isCanceled()) {
                            throw new CancellationException("cancelled");
                        }
                        // A ChatException caught here is rethrown unchanged rather than being
                        // reworded as a dropped connection.
                        if (readError instanceof ChatException) {
                            throw readError;
                        }
                        // With nothing passed on yet, the drop is reported as a network error that
                        // warns the request may have been counted.
                        if (!receivedContent) {
                            throw new ChatException(ErrorKind.Network, "The connection dropped before Parlora answered. Your request may have been counted; check Settings before retrying.", 0);
                        }
                        throwNetworkError(hasText, hasToolCall, promptTokens, completionTokens, route, "The connection dropped. Confirmed output is preserved.");
                        throw null;
                    }
                    // The stream ended without StreamComplete: an empty reply is a Server error,
                    // while one with content is treated like a dropped connection so output
                    // already shown can be preserved.
                    if (!receivedContent) {
                        throw new ChatException(errorKind, "Parlora ended the reply without any text. Please try again or pick another model.", 0);
                    }
                    throwNetworkError(hasText, hasToolCall, promptTokens, completionTokens, route, "The connection dropped. Confirmed output is preserved.");
                    throw null;
                }
            } catch (Throwable th) {
                // The response is closed on every failure path, with the thrown error passed so a
                // close failure is attached to it rather than replacing it.
                CloseableKt.closeFinally(response, th);
                throw th;
            }
            // The success path closes the response only after StreamComplete, leaving any unread
            // remainder of the body unconsumed.
            CloseableKt.closeFinally(response, null);
            return streamResult;
        } catch (Throwable t) {
            // Rethrows without wrapping, so callers see the original ChatException, RetryableError
            // or CancellationException.
            throw sneakyThrow(t);
        }
    }

    public static void updateNodeTree(t0.E rootNode) {
        t0.M_2 layoutState = rootNode.A;
        int i = 0;
        // Modifiers are visited only when the layout state code is 5, neither of its e and d flags
        // is set, the node's J_3 flag is clear and E() returns true; the flag clearing and
        // recursion below happen regardless.
        if (layoutState.c == 5 && !layoutState.e && !layoutState.d && !rootNode.J_3 && rootNode.E()) {
            // Visit every modifier node with kind bit 0x100, including those nested in delegating nodes.
            V.p_2 mod = (V.p_2) rootNode.z.f;
            // g is an aggregate mask for this node and those after it, so a clear bit here means
            // no later modifier needs a visit and the walk is skipped.
            if ((mod.g & 256) != 0) {
                while (mod != null) {
                    if ((mod.f & 256) != 0) {
                        V.p_2 delegate = mod;
                        L.d_2 stack = null;
                        while (delegate != null) {
                            // Nodes of type t0.q_2 receive o0 with the result of t0.g_2.t for the
                            // same bit.
                            if (delegate instanceof t0.q_2) {
                                t0.q_2 node = (t0.q_2) delegate;
                                node.o0(t0.g_2.t(node, 256));
                            } else if ((delegate.f & 256) != 0 && (delegate instanceof t0.o_2)) {
                                V.p_2 child = ((t0.o_2) delegate).r;
                                int count = 0;
                                while (child != null) {
                                    if ((child.f & 256) != 0) {
                                        count++;
                                        if (count == 1) {
                                            delegate = child;
                                        } else {
                                            if (stack == null) {
                                                stack = new L.d_2(new V.p_2[16]);
                                            }
                                            // When a second match appears, the first match, held
                                            // in delegate, is pushed too, so both end up on the
                                            // stack.
                                            if (delegate != null) {
                                                stack.b(delegate);
                                                delegate = null;
                                            }
                                            stack.b(child);
                                        }
                                    }
                                    child = child.i;
                                }
                                // Exactly one matching child is already in delegate, so the loop
                                // continues with it instead of reading the stack.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // The next delegate comes from t0.g_2.f applied to the stack, which is
                            // null when no stack was created.
                            delegate = t0.g_2.f(stack);
                        }
                    }
                    // Stops the modifier walk as soon as the aggregate mask shows no later node
                    // with the bit.
                    if ((mod.g & 256) == 0) {
                        break;
                    }
                    mod = mod.i;
                }
            }
        }
        rootNode.I = false;
        L.d_2 children = rootNode.v();
        int size = children.f;
        if (size > 0) {
            Object[] content = children.d;
            do {
                // Children are read straight from the vector's backing array up to its size field
                // f.
                updateNodeTree((t0.E) content[i]);
                i++;
            } while (i < size);
        }
    }

    /**
     * Fails the pending O1.h_2 with an IllegalStateException naming the font and reason. Example:
     * reason 3 gives "Unable to load font <font> (reason=3)".
     */
    public void onFontLoadFailed(int reason) {
        StringBuilder sb = new StringBuilder("Unable to load font ");
        sb.append((H0.G_2) this.secondary);
        sb.append(" (reason=");
        sb.append(reason);
        sb.append(')');
        ((O1.h_2) this.primary).D(new IllegalStateException(sb.toString()));
    }

    /**
     * Result code 0 hands the loaded value to the callback through P1.d_2; any other code hands
     * the code to b1.a_2; both run on the executor kept in secondary.
     */
    public void onFontResult(b1.g_2 fontResult) {
        int resultCode = fontResult.b;
        b1.l_2 executor = (b1.l_2) this.secondary;
        ServiceHolder callback = (ServiceHolder) this.primary;
        if (resultCode == 0) {
            executor.execute(new P1.d_2(callback, 2, fontResult.a));
        } else {
            executor.execute(new b1.a_2(callback, resultCode));
        }
    }

    /**
     * Only attached nodes, as reported by D(), may be removed; failState is expected to throw, so
     * the following throw null is not reached.
     */
    public boolean removeNode(t0.E node) {
        if (node.D()) {
            return ((t0.s0_2) this.primary).remove(node);
        }
        SettingsScreensKt.failState("DepthSortedSet.remove called on an unattached node");
        throw null;
    }

    /**
     * Wraps ChatStreamJobKt.chatStreamJob, with this helper as its relay, in a block and runs it
     * through O1.y_2.A with V1.d_2.f and the caller's continuation.
     */
    public Object requestChatStream(String model, JSONArray messages, String reasoningEffort, boolean showRouting, final StreamLineCollector streamLineCollector, final StreamLineCollector streamLineCollector2, ChatScreenHandler chatScreenHandler, UpdateMessageModelJob replyCallback, w1.d_2 continuation) {
        V1.e_2 dispatcher = O1.F_2.a;
        Function2 chatStreamJob = (scope, c) -> ChatStreamJobKt.chatStreamJob(model, messages, reasoningEffort, showRouting, this, streamLineCollector2, chatScreenHandler, streamLineCollector, replyCallback, (kotlin.coroutines.Continuation) c);
        return O1.y_2.A(V1.d_2.f, chatStreamJob, continuation);
    }

    /**
     * Accumulates into matrix the transform from this view's coordinates to the root: ancestors
     * are processed first by recursion, then this view's negated scroll, then its offset, which is
     * left and top inside a parent view or its window location at the root.
     */
    public void mapToRoot(View view, float[] matrix) {
        ViewParent parent = view.getParent();
        float[] tmpMatrix = (float[]) this.primary;
        if (parent instanceof View) {
            View parent2 = (View) parent;
            mapToRoot(parent2, matrix);
            // Scroll is negated because scrolled content is drawn shifted against the scroll
            // direction.
            float scrollX = -((float) view.getScrollX());
            float scrollY = -((float) view.getScrollY());
            // tmpMatrix is reset with c0.B_2.d and given the offset with c0.B_2.i, then combined
            // into matrix with u0.O_2.t; the same shared array is reused for each step.
            c0.B_2.d(tmpMatrix);
            c0.B_2.i(tmpMatrix, scrollX, scrollY);
            u0.O_2.t(matrix, tmpMatrix);
            float left = view.getLeft();
            float top = view.getTop();
            c0.B_2.d(tmpMatrix);
            c0.B_2.i(tmpMatrix, left, top);
            u0.O_2.t(matrix, tmpMatrix);
        } else {
            int[] tmpLocation = (int[]) this.secondary;
            // At the root, the view's window location stands in for left and top, so the result
            // ends in window coordinates.
            view.getLocationInWindow(tmpLocation);
            float scrollX = -((float) view.getScrollX());
            float scrollY = -((float) view.getScrollY());
            c0.B_2.d(tmpMatrix);
            c0.B_2.i(tmpMatrix, scrollX, scrollY);
            u0.O_2.t(matrix, tmpMatrix);
            float locationX = tmpLocation[0];
            float locationY = tmpLocation[1];
            c0.B_2.d(tmpMatrix);
            c0.B_2.i(tmpMatrix, locationX, locationY);
            u0.O_2.t(matrix, tmpMatrix);
        }
        Matrix viewMatrix = view.getMatrix();
        // The view's own transform, such as rotation or scale, is applied last and only when it is
        // not the identity.
        if (!viewMatrix.isIdentity()) {
            c0.H_2.v(viewMatrix, tmpMatrix);
            u0.O_2.t(matrix, tmpMatrix);
        }
    }

    @Override
    public Object a(q.O_2 actionRequest, q.K_2 actionScope) {
        // Runs H.w_2 for the action request through the actions object with UserInput priority;
        // the suspension marker is passed through so the caller can suspend.
        Object run = ((H.x_2) this.secondary).b(o.l0_2.UserInput, new H.w_2(this, actionRequest, null), actionScope);
        if (run == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return run;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object b(S.b_2 scope, Object value) {
        // primary must hold a Function2, which receives the scope and the value.
        return ((Function2) this.primary).invoke(scope, value);
    }

    @Override
    public String getText() {
        // Only meaningful for roles whose primary slot holds a String.
        return (String) this.primary;
    }

    @Override
    public Object d() {
        // Returns the span wrapper h() may have created, or null before the first span is added.
        return (h1.w_2) this.primary;
    }

    @Override
    public Object getNone() {
        return null;
    }

    @Override
    public Formatter getFormatter() {
        return (Formatter) this.secondary;
    }

    @Override
    public void g(View view, float[] offset) {
        c0.B_2.d(offset);
        mapToRoot(view, offset);
    }

    /**
     * Adds an h1.u_2 span for tags whose bit 4 in c is clear; always returns true. The wrapper is
     * created on the first span only, so later calls add spans to that first text and ignore their
     * own text argument.
     */
    @Override
    public boolean h(CharSequence text, int start, int end, h1.t_2 tag) {
        if ((tag.c & 4) <= 0) {
            if (((h1.w_2) this.primary) == null) {
                boolean isSpannable = text instanceof Spannable;
                if (!isSpannable) {
                    // Text that is not Spannable is copied into a SpannableString so spans can be
                    // attached.
                    text = new SpannableString(text);
                }
                this.primary = new h1.w_2((Spannable) text);
            }
            h1.u_2 span = new h1.u_2(tag);
            h1.w_2 spannable = (h1.w_2) this.primary;
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does
            // not extend the span.
            spannable.setSpan(span, start, end, 33);
        }
        return true;
    }

    /**
     * Returns the nearest boundary before i whose character at that position is not whitespace, or
     * -1 when none is left. textSegmenter.a(i) runs before each BreakIterator query.
     */
    @Override
    public int j(int i) {
        do {
            E0.f_2 textSegmenter = (E0.f_2) this.secondary;
            textSegmenter.a(i);
            i = ((BreakIterator) textSegmenter.e).preceding(i);
            if (i == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.primary).charAt(i)));
        return i;
    }

    @Override
    public Object k(R1.e_2 receiver, w1.d_2 continuation) {
        H.m_2 collectScope = new H.m_2(new Ref.BooleanRef(), receiver, (R1.B_2) this.secondary);
        Object k = ((S1.n_2) this.primary).k(collectScope, continuation);
        if (k == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return k;
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the nearest boundary after i whose preceding character is not whitespace, or -1.
     * Example: if the iterator gives boundaries 0, 2, 3, 5 for "ab cd", l(0) is 2, and l(2) skips
     * 3, which follows a space, and returns 5.
     */
    @Override
    public int l(int i) {
        do {
            E0.f_2 textSegmenter = (E0.f_2) this.secondary;
            textSegmenter.a(i);
            i = ((BreakIterator) textSegmenter.e).following(i);
            if (i == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.primary).charAt(i - 1)));
        return i;
    }

    /**
     * Returns the first boundary after i whose character at that position is not whitespace, or -1
     * when the iterator runs out or reaches the end of the text. With boundaries 0, 2, 3, 5 for
     * "ab cd", m(0) skips 2, a space, and returns 3.
     */
    @Override
    public int m(int i) {
        while (true) {
            E0.f_2 textSegmenter = (E0.f_2) this.secondary;
            textSegmenter.a(i);
            int following = ((BreakIterator) textSegmenter.e).following(i);
            if (following == -1) {
                return -1;
            }
            if (following != ((CharSequence) this.primary).length()) {
                if (!Character.isWhitespace(((CharSequence) this.primary).charAt(following))) {
                    return following;
                }
            } else {
                return -1;
            }
            i = following;
        }
    }

    /**
     * Like j but tests the character before the boundary, and a boundary at 0 counts as none: with
     * boundaries 0, 2, 3, 5 for "ab cd", n(5) returns 3 and n(2) returns -1.
     */
    @Override
    public int n(int i) {
        do {
            E0.f_2 textSegmenter = (E0.f_2) this.secondary;
            textSegmenter.a(i);
            i = ((BreakIterator) textSegmenter.e).preceding(i);
            if (i == -1 || i == 0) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.primary).charAt(i - 1)));
        return i;
    }

    /**
     * Only attached nodes may be added; failState is expected to throw for others.
     */
    public void addNode(t0.E node) {
        if (node.D()) {
            ((t0.s0_2) this.primary).add(node);
        } else {
            SettingsScreensKt.failState("DepthSortedSet.add called on an unattached node");
            throw null;
        }
    }

    /**
     * isRoot adds the node to both sets; otherwise the node goes only into secondary, and only
     * when primary does not already hold it.
     */
    public void addNodeToSets(t0.E node, boolean isRoot) {
        RelayHelper secondarySet = (RelayHelper) this.secondary;
        RelayHelper set2 = (RelayHelper) this.primary;
        if (isRoot) {
            set2.addNode(node);
            secondarySet.addNode(node);
        } else if (!((t0.s0_2) set2.primary).contains(node)) {
            secondarySet.addNode(node);
        }
    }

    /**
     * Applies every command to the buffer in secondary, then packages the buffer's text, selection
     * and composition as a new I0.A_2 that replaces primary, so the next batch compares against
     * this result.
     */
    public I0.A_2 applyEditCommands(List list) {
        I0.i_2 command = null;
        try {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // command keeps the last command attempted, so on failure the report can mark the
                // one that threw.
                command = (I0.i_2) list.get(i);
                command.a((I0.j_2) this.secondary);
            }
        } catch (Exception e) {
            // The error report lists buffer length, composition, selection and every command in
            // the batch, and the original exception is kept as the cause.
            StringBuilder sb = new StringBuilder();
            int length = ((I0.j_2) this.secondary).a_3.b();
            String str = String.valueOf(((I0.j_2) this.secondary).c());
            I0.j_2 buffer2 = (I0.j_2) this.secondary;
            sb.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + str + ", selection=" + C0.H_2.g(a.a_2.e(buffer2.b, buffer2.c)) + "):");
            sb.append('\n');
            CollectionsKt.joinTo(list, sb, "\n", "", "", -1, "...", new EditCommandReporter(command, 7, this));
            String message = sb.toString();
            throw new RuntimeException(message, e);
        }
        I0.j_2 editBuffer = (I0.j_2) this.secondary;
        C0.f_2 annotatedString = new C0.f_2(editBuffer.a_3.toString(), null, 6);
        I0.j_2 buffer = (I0.j_2) this.secondary;
        long selection = a.a_2.e(buffer.b, buffer.c);
        C0.H_2 selection2 = new C0.H_2(selection);
        // When the previous result's selection passes C0.H_2.f, the new selection is rebuilt from
        // its d and e parts; otherwise the buffer's packed selection is used as is.
        C0.H_2 selection3 = !C0.H_2.f(((I0.A_2) this.primary).b) ? selection2 : null;
        long packed;
        if (selection3 != null) {
            packed = selection3.a_3;
        } else {
            packed = a.a_2.e(C0.H_2.d(selection), C0.H_2.e(selection));
        }
        C0.H_2 composition2 = ((I0.j_2) this.secondary).c();
        I0.A_2 editResult = new I0.A_2(annotatedString, packed, composition2);
        this.primary = editResult;
        return editResult;
    }

    public void postOnMainThread(int what) {
        // A new main-looper Handler is made on each call; the task is posted, so it runs later on
        // the main thread even when called from there.
        Handler handler = new Handler(Looper.getMainLooper());
        MainThreadTask mainThreadTask = new MainThreadTask(what, 1, this);
        handler.post(mainThreadTask);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 12:
                Y0.b_2 lower = (Y0.b_2) this.primary;
                Y0.b_2 upper = (Y0.b_2) this.secondary;
                // Kind 12 holds a lower and upper bound in primary and secondary.
                return "Bounds{lower=" + lower + " upper=" + upper + "}";
            case 17:
                return ((t0.s0_2) this.primary).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Checks primary's set first; secondary's set is also consulted unless onlySimulated is set.
     */
    public boolean containsNode(t0.E node, boolean onlySimulated) {
        boolean result = ((t0.s0_2) ((RelayHelper) this.primary).primary).contains(node);
        if (!onlySimulated) {
            result = result || ((t0.s0_2) ((RelayHelper) this.secondary).primary).contains(node);
        }
        return result;
    }

    /**
     * Decodes the first length characters of str, two per byte. Example: a pair whose high char
     * maps to 3 and low char to 12 gives (3 << 4) | 12 = 60; any unmapped char gives -1, and the
     * OR then turns the value negative, which raises an IOException.
     */
    public byte[] decodeHex(String str, int length) {
        try {
            if (str == null) {
                throw new NullPointerException("'str' cannot be null");
            }
            // Rejects a negative length or one longer than the string before any char is read.
            if (length < 0 || str.length() - length < 0) {
                throw new IndexOutOfBoundsException("invalid offset and/or length specified");
            }
            if ((length & 1) != 0) {
                throw new IOException("a hexadecimal encoding must have an even number of characters");
            }
            int resultLen = length >>> 1;
            byte[] results = new byte[resultLen];
            int resultOffset = 0;
            for (int i = 0; i < resultLen; i++) {
                int secondOffset = resultOffset + 1;
                char charAt = str.charAt(resultOffset);
                byte low = -1;
                // Chars outside the table range count as invalid, like unmapped ones, so no index
                // can fall outside the array.
                byte high = (charAt < 0 || charAt >= ((byte[]) this.secondary).length) ? -1 : ((byte[]) this.secondary)[charAt];
                resultOffset += 2;
                char charAt2 = str.charAt(secondOffset);
                if (charAt2 >= 0 && charAt2 < ((byte[]) this.secondary).length) {
                    low = ((byte[]) this.secondary)[charAt2];
                }
                int value = (high << 4) | low;
                if (value < 0) {
                    throw new IOException("invalid characters encountered in Hex string");
                }
                results[i] = (byte) value;
            }
            return results;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public InputMethodManager getInputMethodManager() {
        return (InputMethodManager) ((Lazy) this.secondary).getValue();
    }

    public r0.G_2 getSettings() {
        return (r0.G_2) ((J.j0_2) this.secondary).getValue();
    }

    public boolean hasPending() {
        // True when either of the two inner sets holds at least one node.
        return !(((t0.s0_2) ((RelayHelper) this.secondary).primary).isEmpty() && ((t0.s0_2) ((RelayHelper) this.primary).primary).isEmpty());
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Returning RuntimeException lets callers write throw sneakyThrow(t), which satisfies flow
        // analysis even though the method always throws.
        throw (T) thrown;
    }
}
