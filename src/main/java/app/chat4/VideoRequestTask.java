/*
 * Callback that starts a generation request from the current form state. When mediaType is "video"
 * it builds a JSON body with model, prompt, aspect_ratio and, when available, duration, quality
 * and image; for any other type the body is null. If the VideoModel has imageUrl "required" and no
 * image is set, it reports an error instead. Otherwise, if the cache's start conditions hold, it
 * marks the cache loading, clears its message and launches ImageSaveTask on the cache's scope,
 * keeping the Job in pendingJob.
 */
package app.chat4;

import app.chat2.ChatActions;
import app.chat3.ImageSaveTask;
import app.chat3.ModelSelector;
import app.chat3.PreviewCache;
import app.chat3.VideoModel;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class VideoRequestTask implements Function0 {

    public final VideoModel videoModel;
    public final PreviewCache previewCache;
    public final J.c0_2 mediaType;
    public final J.c0_2 model;
    public final J.c0_2 prompt;
    public final ModelSelector modelSelector;
    public final J.c0_2 image;
    public final J.c0_2 errorState;

    public VideoRequestTask(VideoModel videoModel, PreviewCache previewCache, J.c0_2 mediaType, J.c0_2 model, J.c0_2 prompt, ModelSelector modelSelector, J.c0_2 image, J.c0_2 errorState) {
        this.videoModel = videoModel;
        this.previewCache = previewCache;
        this.mediaType = mediaType;
        this.model = model;
        this.prompt = prompt;
        this.modelSelector = modelSelector;
        this.image = image;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        // put and the commands declare org.json's checked JSONException; it is rethrown as is.
        try {
        JSONObject body;
        if (Intrinsics.areEqual((String) this.mediaType.getValue(), "video")) {
            body = new JSONObject().put("model", (String) this.model.getValue()).put("prompt", (String) this.prompt.getValue());
            VideoModel videoModel = this.videoModel;
            ModelSelector modelSelector = this.modelSelector;
            // duration is added only when the model lists durations and one is selected; a model
            // with no durations list sends none even if a value is chosen.
            if (videoModel != null && videoModel.durations != null) {
                Number number = (Integer) modelSelector.duration.getValue();
                if (number != null) {
                    body.put("duration", number.intValue());
                }
            }
            if (videoModel != null && videoModel.qualities != null) {
                String str = (String) modelSelector.resolution.getValue();
                if (str != null) {
                    body.put("quality", str);
                }
            }
            // aspect_ratio is always put, but org.json's put with a null value removes the key, so
            // a null selection leaves it out.
            body.put("aspect_ratio", (String) modelSelector.aspectRatio.getValue());
            String str2 = (String) this.image.getValue();
            if (str2 != null) {
                body.put("image", str2);
            }
        } else {
            body = null;
        }
        VideoModel videoModel2 = this.videoModel;
        // This check runs after the body is built and applies to any mediaType; e.g. type "image"
        // with a model whose imageUrl is "required" and no image still gets the error.
        if (Intrinsics.areEqual(videoModel2 != null ? videoModel2.imageUrl : null, "required") && ((String) this.image.getValue()) == null) {
            this.errorState.setValue("Add a starting image first.");
        } else {
            String modelValue = (String) this.model.getValue();
            String promptValue = (String) this.prompt.getValue();
            PreviewCache cache = this.previewCache;
            // Start only when idle, signed in and the prompt has text
            if (!cache.isLoading()) {
                ChatActions accountStore = cache.accountStore;
                // The first element of the accountStore pair must be non-null; accountStore is
                // invoked a second time for the pair handed to ImageSaveTask.
                if (((Pair) accountStore.invoke()).getFirst() != null && !StringsKt.isBlank(promptValue)) {
                    cache.setLoading(true);
                    cache.setMessage(null);
                    Pair account = (Pair) accountStore.invoke();
                    // requestId is read at launch and passed to ImageSaveTask along with the body,
                    // cache, model, prompt and account pair.
                    int generation = cache.requestId;
                    ImageSaveTask task = new ImageSaveTask(body, cache, modelValue, promptValue, account, generation);
                    cache.pendingJob = O1.y_2.s(cache.scope, null, null, (kotlin.jvm.functions.Function2) (scope, continuation) -> task.invoke((kotlin.coroutines.Continuation) continuation), 3);
                }
            }
            // errorState is cleared even when the cache was busy or the prompt was blank and no
            // request started.
            this.errorState.setValue(null);
        }
        return Unit.INSTANCE;
        } catch (org.json.JSONException thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
