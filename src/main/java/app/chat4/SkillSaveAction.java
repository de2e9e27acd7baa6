package app.chat4;

import app.chat2.ChatViewModel;
import app.chat2.LoadSkillCoroutine;
import app.chat3.ChatSession;
import app.sollanix.remote.RemoteSessions;
import org.json.JSONObject;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of three skill-editor actions chosen by mode. The target and the four state holders
 * mean different things in each mode, as the casts in each case show.
 */
public final class SkillSaveAction implements Function0 {
    public final int mode;
    public final Object target;
    public final J.c0_2 skillState;
    public final J.c0_2 nameState;
    public final J.c0_2 instructionsState;
    public final J.c0_2 savingState;

    public SkillSaveAction(Object target, J.c0_2 skillState, J.c0_2 nameState, J.c0_2 instructionsState, J.c0_2 savingState, int mode) {
        this.mode = mode;
        this.target = target;
        this.skillState = skillState;
        this.nameState = nameState;
        this.instructionsState = instructionsState;
        this.savingState = savingState;
    }

    @Override
    public final Object invoke() {
        try {
            switch (mode) {
                case 0:
                    {
                        // Load the skill into the editor fields.
                        J.c0_2 skill = this.skillState;
                        JSONObject json = (JSONObject) this.target;
                        skill.setValue(json);
                        // The holders are filled by constructor position. Here nameState receives
                        // the true flag, instructionsState the name and savingState the
                        // instructions.
                        RemoteSessions.setFlag(nameState, true);
                        // optString returns "" for a missing key, so none of these holders is set
                        // to null.
                        String name = json.optString("name");
                        instructionsState.setValue(name);
                        String instructions = json.optString("instructions");
                        savingState.setValue(instructions);
                        return kotlin.Unit.INSTANCE;
                    }
                case 1:
                    {
                        JSONObject value = (JSONObject) skillState.getValue();
                        String id;
                        if (value != null) {
                            // optString gives "" rather than null when "id" is absent. So only a
                            // null skill takes the POST path, and a skill without an id sends ""
                            // to requireValidId.
                            id = value.optString("id");
                        } else {
                            id = null;
                        }
                        String name = (String) nameState.getValue();
                        String instructions = (String) instructionsState.getValue();
                        ChatSession session = (ChatSession) this.target;
                        session.getClass();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(instructions, "instructions");
                        JSONObject payload = new JSONObject().put("name", name).put("instructions", instructions);
                        // Update the skill when it has an id, otherwise create it.
                        String path;
                        if (id == null) {
                            path = "";
                        } else {
                            // The id is checked before it is joined into the path. For example,
                            // "abc" becomes "/abc".
                            ChatSession.requireValidId(id);
                            path = "/".concat(id);
                        }
                        // Path and method must agree: "" goes with POST and "/id" goes with PATCH.
                        String method = id == null ? "POST" : "PATCH";
                        kotlin.jvm.internal.Intrinsics.checkNotNull(payload);
                        session.post(path, method, payload);
                        // The flag is cleared only after post returns. If post throws, the flag
                        // stays set and the throwable propagates unchanged.
                        savingState.setValue(Boolean.FALSE);
                        return kotlin.Unit.INSTANCE;
                    }
                default:
                    {
                        Boolean saving = Boolean.TRUE;
                        J.c0_2 skill = this.skillState;
                        // The flag is raised before the launch so it is set for the whole run. The
                        // callback gets this same holder together with savingState.
                        skill.setValue(saving);
                        String name = (String) nameState.getValue();
                        String instructions = (String) instructionsState.getValue();
                        ValueUpdateCallback callback = new ValueUpdateCallback(skill, savingState, 1);
                        ChatViewModel viewModel = (ChatViewModel) this.target;
                        viewModel.getClass();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(instructions, "instructions");
                        O1.y_2.s(androidx.lifecycle.N_2.g(viewModel), null, null, new LoadSkillCoroutine(viewModel, name, instructions, callback, null), 3);
                        return kotlin.Unit.INSTANCE;
                    }
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Erasure makes the cast unchecked, so checked exceptions escape invoke unchanged, without
     * being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
