/*
 * Runs one of four click actions chosen by variant over an owner, an item and a completion object.
 * The actions open a conversation, toggle a conversation's pin, select a model for the chat, or
 * ask a remote session to switch models. The three stored objects are cast per variant, so each
 * caller must pass the matching types. Longer work is launched through O1.y_2.s on the view
 * model's scope without waiting for it. Each branch then invokes the completion or resets it, and
 * any throwable is rethrown as is through sneakyThrow.
 */
package app.chat4;

import app.chat2.ChatViewModel;
import app.chat2.SetThreadPinned;
import chat.UpdateConversationModelJob;
import app.chat3.ConversationInfo;
import app.chat3.EmptyAction;
import app.chat3.ModelInfo;
import app.chat3.RemoteSessionController;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ModelActionRunner implements Function0 {
    public final int variant;
    /**
     * A ChatViewModel for variants 0 to 2 and a RemoteSessionController for the default.
     */
    public final Object owner;
    /**
     * A ConversationInfo for variants 0 and 1 and a ModelInfo for the others.
     */
    public final Object item;
    /**
     * A Function0 that is invoked in variants 0 and 2, and a J.c0_2 state that is written in
     * variant 1 and the default.
     */
    public final Object completion;

    public ModelActionRunner(Object obj, Object obj2, Object obj3, int variant) {
        this.variant = variant;
        this.owner = obj;
        this.item = obj2;
        this.completion = obj3;
    }

    @Override
    public final Object invoke() {
        try {
            kotlin.Unit unit = Unit.INSTANCE;
            switch (this.variant) {
                case 0: {
                    ConversationInfo conversation = (ConversationInfo) this.item;
                    ChatViewModel viewModel = (ChatViewModel) this.owner;
                    String id = conversation.id;
                    Intrinsics.checkNotNullParameter(id, "id");
                    // Opening is skipped when the view model is busy or the conversation is
                    // already open, but the completion still runs afterwards.
                    if (!viewModel.isBusy() && !id.equals(viewModel.getOpenThreadId())) {
                        // Pending work is cancelled before SelectConversationJob is launched for
                        // the new id.
                        viewModel.cancelPending();
                        O1.y_2.s(androidx.lifecycle.N_2.g(viewModel), null, null, new SelectConversationJob(viewModel, id, null), 3);
                    }
                    ((Function0) this.completion).invoke();
                    return unit;
                }
                case 1: {
                    ConversationInfo pinnedState = (ConversationInfo) this.item;
                    // The job receives the inverse of the current flag; for example, a pinned
                    // conversation yields false and becomes unpinned.
                    boolean nextPinned = !pinnedState.pinned;
                    ChatViewModel viewModel = (ChatViewModel) this.owner;
                    String id = pinnedState.id;
                    Intrinsics.checkNotNullParameter(id, "id");
                    m1.a_2 scope = androidx.lifecycle.N_2.g(viewModel);
                    V1.e_2 dispatcher = O1.F_2.a;
                    // The state is cleared right after launch, without waiting for SetThreadPinned
                    // to finish.
                    O1.y_2.s(scope, V1.d_2.f, null, new SetThreadPinned(id, null, viewModel, nextPinned), 2);
                    ((J.c0_2) this.completion).setValue(null);
                    return unit;
                }
                case 2: {
                    String id = ((ModelInfo) this.item).id;
                    ChatViewModel viewModel2 = (ChatViewModel) this.owner;
                    // When busy, or when the model list is null or empty, nothing changes, but the
                    // completion is still invoked at the end.
                    if (!viewModel2.isBusy()) {
                        List list = viewModel2.getModels();
                        if (list != null && !list.isEmpty()) {
                            // Only switch to a model that is listed and usable.
                            boolean found = false;
                            Iterator iterator = list.iterator();
                            while (iterator.hasNext()) {
                                ModelInfo candidate = (ModelInfo) iterator.next();
                                // A match needs the same id, available set to true and an
                                // availability other than "unavailable"; a listed but unusable
                                // model leaves the selection as it was.
                                if (candidate.id.equals(id) && candidate.available && !candidate.availability.equals("unavailable")) {
                                    found = true;
                                    break;
                                }
                            }
                            if (found) {
                                viewModel2.cancelPending();
                                // The choice is flagged as the user's, applied, and then persisted
                                // under the "model" preference key with apply.
                                viewModel2.userChoseModel = true;
                                viewModel2.setSelectedModel(id);
                                viewModel2.preferences.prefs.edit().putString("model", id).apply();
                                // findSelectedModel is read after setSelectedModel, so the kind
                                // checks below see the new model: "video" selects it in videoCache
                                // and "tts" starts speech for it.
                                ModelInfo selected = viewModel2.findSelectedModel();
                                if (Intrinsics.areEqual(selected != null ? selected.kind : null, "video")) {
                                    viewModel2.videoCache.selectModel(id, true);
                                }
                                ModelInfo selected2 = viewModel2.findSelectedModel();
                                if (Intrinsics.areEqual(selected2 != null ? selected2.kind : null, "tts")) {
                                    app.chat3.SpeechViewModel.start(viewModel2.speech, id);
                                }
                                // Only an open conversation gets its model updated through
                                // UpdateConversationModelJob; with none open, only the selection
                                // and preferences change.
                                String conversationId = viewModel2.getOpenThreadId();
                                if (conversationId != null) {
                                    m1.a_2 scope = androidx.lifecycle.N_2.g(viewModel2);
                                    V1.e_2 dispatcher = O1.F_2.a;
                                    O1.y_2.s(scope, V1.d_2.f, null, new UpdateConversationModelJob(conversationId, id, null, viewModel2), 2);
                                }
                            }
                        }
                    }
                    ((Function0) this.completion).invoke();
                    return unit;
                }
                default: {
                    String id = ((ModelInfo) this.item).id;
                    RemoteSessionController sessionController = (RemoteSessionController) this.owner;
                    // Sends a JSON object {"kind":"model","model":id} with the status text "Asked
                    // your computer." and an EmptyAction(0) callback.
                    JSONObject command = new JSONObject().put("kind", "model").put("model", id);
                    Intrinsics.checkNotNullExpressionValue(command, "put(...)");
                    sessionController.sendCommand(command, "Asked your computer.", new EmptyAction(0));
                    ((J.c0_2) this.completion).setValue(Boolean.FALSE);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from JSONObject.put) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
