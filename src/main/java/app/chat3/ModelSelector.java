/*
 * Holds the options for a video request as J.j0_2 values and keeps them consistent with the chosen
 * model. refresh puts state into LoadingState and starts VideoModelsLoader. Once state holds a
 * ReadyState with a VideoCatalog, selectedModel finds the model whose videoId matches
 * selectedModelId, and selectModel uses it to set aspect ratio, duration, resolution and frames to
 * choices that model offers. The chosen id can be kept in preferences under video_model, which
 * seeds selectedModelId at construction.
 */
package app.chat3;

import api.ApiClient;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ModelSelector {
    public final ApiClient api;
    public final RewardResetStore prefs;
    public final File outputDir;
    public final m1.a_2 scope;
    public final app.chat2.ChatScreenHandler handler;
    public final J.j0_2 state;
    public final J.j0_2 selectedModelId;
    public final J.j0_2 aspectRatio;
    public final J.j0_2 duration;
    public final J.j0_2 resolution;
    public final J.j0_2 prompt;
    public final J.j0_2 startFrame;
    public final J.j0_2 startFrameName;
    public final J.j0_2 endFrame;
    public final J.j0_2 endFrameName;
    public final J.j0_2 videoJob;

    public ModelSelector(ApiClient apiClient, RewardResetStore rewardResetStore, File file, m1.a_2 coroutineScope, app.chat2.ChatScreenHandler chatScreenHandler) {
        Intrinsics.checkNotNullParameter(apiClient, "api");
        Intrinsics.checkNotNullParameter(rewardResetStore, "prefs");
        this.api = apiClient;
        this.prefs = rewardResetStore;
        this.outputDir = file;
        this.scope = coroutineScope;
        this.handler = chatScreenHandler;
        this.state = J.d_2.L(app.chat2.ConnectedState.INSTANCE, J.W_2.i);
        // A missing saved model becomes "", which matches no model until one is selected.
        String string = rewardResetStore.prefs.getString("video_model", null);
        this.selectedModelId = J.d_2.L(string == null ? "" : string, J.W_2.i);
        this.aspectRatio = J.d_2.L("", J.W_2.i);
        this.duration = J.d_2.L(null, J.W_2.i);
        this.resolution = J.d_2.L(null, J.W_2.i);
        this.prompt = J.d_2.L("", J.W_2.i);
        this.startFrame = J.d_2.L(null, J.W_2.i);
        this.startFrameName = J.d_2.L(null, J.W_2.i);
        this.endFrame = J.d_2.L(null, J.W_2.i);
        this.endFrameName = J.d_2.L(null, J.W_2.i);
        this.videoJob = J.d_2.L(app.chat2.ConnectedState.INSTANCE, J.W_2.i);
        J.d_2.M(null);
    }

    public final app.chat2.ChatState currentState() {
        return (app.chat2.ChatState) this.state.getValue();
    }

    public final VideoModel selectedModel() {
        VideoCatalog catalog;
        app.chat2.ReadyState readyState;
        app.chat2.ChatState current = currentState();
        Object obj = null;
        if (current instanceof app.chat2.ReadyState) {
            readyState = (app.chat2.ReadyState) current;
        } else {
            readyState = null;
        }
        // Any other state, or a ReadyState whose value is null, gives null, as does a catalog with
        // no matching videoId.
        if (readyState == null || (catalog = (VideoCatalog) readyState.value) == null) {
            return null;
        }
        Iterator it = catalog.models.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((VideoModel) next).videoId.equals((String) this.selectedModelId.getValue())) {
                obj = next;
                break;
            }
        }
        return (VideoModel) obj;
    }

    public final void pickAspect(String ratio) {
        this.aspectRatio.setValue(ratio);
    }

    public final void pickQuality(String quality) {
        this.resolution.setValue(quality);
    }

    public final void refresh() {
        // A refresh already in progress is not started again.
        if (currentState() instanceof app.chat2.LoadingState) {
            return;
        }
        this.state.setValue(app.chat2.LoadingState.INSTANCE);
        VideoModelsLoader aspectRefresh = new VideoModelsLoader(this, null);
        O1.y_2.s(this.scope, null, null, aspectRefresh, 3);
    }

    public final void selectModel(String str, boolean persistent) {
        Intrinsics.checkNotNullParameter(str, "id");
        this.selectedModelId.setValue(str);
        if (persistent) {
            // apply writes the preference asynchronously; with persistent false only the in-memory
            // selection changes.
            this.prefs.prefs.edit().putString("video_model", str).apply();
        }
        VideoModel model = selectedModel();
        // An unknown id, or no loaded catalog, stores the id but leaves every option as it was.
        if (model == null) {
            return;
        }
        J.j0_2 ratioState = this.aspectRatio;
        // A ratio the model lacks is replaced by 16:9 if offered, else by its first ratio, so
        // ratios [9:16, 1:1] turn 4:3 into 9:16; an empty list still yields 16:9.
        if (!model.aspectRatios.contains((String) ratioState.getValue())) {
            String s = "16:9";
            if (!model.aspectRatios.contains("16:9")) {
                String firstRatio = (String) CollectionsKt.firstOrNull(model.aspectRatios);
                if (firstRatio != null) {
                    s = firstRatio;
                }
            }
            ratioState.setValue(s);
        }
        // Keep the current duration if the model allows it, else fall back to its default or first option.
        J.j0_2 durationState = this.duration;
        List list = model.durations;
        Integer num;
        // For example, durations [5, 10] with current 8 and default 6 give 6, and with no default
        // give 5; a model without a durations list sets duration to null.
        if (list != null) {
            Integer current = (Integer) durationState.getValue();
            if (current != null && list.contains(current)) {
                num = current;
            } else if (model.defaultDuration != null) {
                num = model.defaultDuration;
            } else {
                num = (Integer) CollectionsKt.firstOrNull(list);
            }
        } else {
            num = null;
        }
        durationState.setValue(num);
        J.j0_2 resolutionState = this.resolution;
        List list2 = model.qualities;
        String selectedResolution;
        if (list2 != null) {
            String current = (String) resolutionState.getValue();
            if (current != null && list2.contains(current)) {
                selectedResolution = current;
            } else {
                // Same rule as duration, with 720p as the preferred fallback: qualities [480p,
                // 1080p] and no valid current give 480p.
                selectedResolution = list2.contains("720p") ? "720p" : (String) CollectionsKt.firstOrNull(list2);
            }
        } else {
            selectedResolution = null;
        }
        resolutionState.setValue(selectedResolution);
        // Frames the model can't use are dropped: imageUrl "none" clears the start frame and its
        // name, and a model without an end image clears the end frame.
        if (model.imageUrl.equals("none")) {
            this.startFrame.setValue(null);
            this.startFrameName.setValue(null);
        }
        if (!model.hasEndImage) {
            this.endFrame.setValue(null);
            this.endFrameName.setValue(null);
        }
    }
}
