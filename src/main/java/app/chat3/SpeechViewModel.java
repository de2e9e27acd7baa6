/*
 * Holds speech state (selected voice, loaded voices, text, per-item status, busy flag and error)
 * and starts loads for a chosen voice id. start and reset both increase generation and call
 * a(null) on any current job before changing state. start passes the new generation, the settings
 * selection and a voice-changed flag to a SpeechOptionsLoader, hands that loader with scope to
 * O1.y_2.s, and stores what it returns as job. requireVoices guards callers that need loaded
 * voices.
 */
package app.chat3;

import api.ApiClient;

import app.chat2.ChatActions;
import app.chat2.ChatScreenHandler;
import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class SpeechViewModel {
    public final ApiClient api;
    public final J.j0_2 busy;
    public final ChatScreenHandler client;
    public O1.l0_2 job;
    public final J.j0_2 error;
    /**
     * Increased on every start and reset, so a loader started earlier holds a smaller number than
     * the current one.
     */
    public int generation;
    public final m1.a_2 scope;
    public final ChatActions settings;
    public final J.j0_2 status;
    public final J.j0_2 text;
    public final J.j0_2 voice;
    public final J.j0_2 voices;

    public SpeechViewModel(ApiClient api, m1.a_2 scope, ChatScreenHandler client, ChatActions settings) {
        this.api = api;
        this.scope = scope;
        this.client = client;
        this.settings = settings;
        J.W_2 policy = J.W_2.i;
        this.voice = J.d_2.L("kokoro-82m", policy);
        this.voices = J.d_2.L(null, policy);
        this.text = J.d_2.L("", policy);
        J.d_2.L("mp3", policy);
        J.d_2.L(Double.valueOf(1.0d), policy);
        this.status = J.d_2.L(MapsKt.emptyMap(), policy);
        this.busy = J.d_2.L(Boolean.FALSE, policy);
        this.error = J.d_2.L(null, policy);
    }

    public final void reset() {
        this.generation++;
        O1.e0_2 previousJob = this.job;
        if (previousJob != null) {
            previousJob.a(null);
        }
        this.voices.setValue(null);
        this.text.setValue("");
        this.status.setValue(MapsKt.emptyMap());
        setBusy(false);
        this.error.setValue(null);
        // Unlike start, reset always clears everything, puts voice back to its initial value and
        // leaves busy false.
        this.voice.setValue("kokoro-82m");
    }

    /**
     * With no voices loaded, fails with a client error asking to load them first; otherwise returns them.
     */
    public final Object requireVoices() {
        try {
            if (this.voices.getValue() == null) {
                throw new ChatException(ErrorKind.Client, "Load speech voices first.", 0);
            }
            return this.voices.getValue();
        } catch (Throwable thrown) {
            // The ChatException leaves through sneakyThrow even though this method declares no
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public final void setBusy(boolean busy) {
        Boolean busyValue = Boolean.valueOf(busy);
        this.busy.setValue(busyValue);
    }

    public static void start(SpeechViewModel viewModel, String id) {
        O1.e0_2 previousJob = viewModel.job;
        if (previousJob != null) {
            previousJob.a(null);
        }
        int generation = viewModel.generation + 1;
        viewModel.generation = generation;
        // The settings selection is read once, when start is called, and passed to the loader
        // along with the new generation.
        Pair selection = (Pair) viewModel.settings.invoke();
        J.j0_2 voiceState = viewModel.voice;
        // Choosing the current voice again keeps the loaded voices, text and status; only a
        // different id clears them before the new load.
        boolean voiceChanged = !id.equals((String) voiceState.getValue());
        if (voiceChanged) {
            viewModel.voices.setValue(null);
            viewModel.text.setValue("");
            viewModel.status.setValue(MapsKt.emptyMap());
        }
        voiceState.setValue(id);
        viewModel.setBusy(true);
        viewModel.error.setValue(null);
        viewModel.job = O1.y_2.s(viewModel.scope, null, null, new SpeechOptionsLoader(viewModel, id, "", 1, generation, selection, voiceChanged, null), 3);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
