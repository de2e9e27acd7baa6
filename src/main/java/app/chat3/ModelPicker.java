/*
 * Chooses which model id to use from a list of ModelInfo entries. pickModel first narrows the list
 * to usable models, then tries in turn the preferred id, one fixed fallback id, the lowest-ranked
 * chat model under a three-key comparator, and finally the first usable model. It returns null
 * only when nothing is usable. The static reservedModelIds set is only read here and is shared by
 * every call.
 */
package app.chat3;

import app.chat.ComposeSupport;
import app.update.UpdateFeedDispatch;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Holds model-picking helpers only; nothing here keeps state besides the reserved id set.
 */
public abstract class ModelPicker {
    /**
     * Ids in this set are never returned by pickModel, even when the model is otherwise usable.
     */
    public static final Set reservedModelIds = ComposeSupport.setOfElements(new String[]{"glm-5.3", "glm-5.3-flash", "gemma-4-26b", "qwen-3.8-27b", "gpt-4o-mini", "gpt-5-mini", "obi-2", "talknova-digital-human", "talknova-photo-to-video", "talknova-text-to-video", "talknova-image-to-video", "claude-opus-5.5", "gpt-4o", "gpt-chat-latest", "gpt-5.4-mini-kb-curate", "gpt-5-kiara", "muse-spark-1.3", "mimo-v2.5", "deepseek-v4-flash", "deepseek-v4.1-flash", "solar-pro4", "deepseek-v4-pro-0813", "kimi-k2.6", "gpt-4.1", "gpt-5-chat-2", "gpt-5-nano", "gpt-5.2_critique", "gpt-5-chat", "gpt-5.2-chat", "claude-sonnet-5.5", "nemotron-3-ultra"});

    // Picks the preferred model if usable, else a fixed fallback, else the best-ranked chat model, else the first usable one.
    public static String pickModel(List models, String preferredId) {
        // models must be non-null; preferredId may be null, in which case no usable model matches
        // it and the fallback steps run.
        Intrinsics.checkNotNullParameter(models, "models");
        // Built in input order, which every later loop scans and the tie rule depends on.
        List availableModels = new ArrayList();
        for (Object obj : models) {
            ModelInfo modelInfo = (ModelInfo) obj;
            // A model is usable only if it is flagged available, its availability is not
            // "unavailable", and its id is not reserved. Every later step picks only from this
            // list.
            if (modelInfo.available && !modelInfo.availability.equals("unavailable") && !reservedModelIds.contains(modelInfo.id)) {
                availableModels.add(obj);
            }
        }
        ModelInfo preferredModel = null;
        // Only usable models can match, so a preferred id that is reserved or unavailable is
        // passed over; among duplicate ids the first match wins.
        for (Object candidate : availableModels) {
            if (((ModelInfo) candidate).id.equals(preferredId)) {
                preferredModel = (ModelInfo) candidate;
                break;
            }
        }
        if (preferredModel == null) {
            ModelInfo fallbackModel = null;
            for (Object candidate : availableModels) {
                // The fallback id is checked before any ranking, so whenever it is usable it wins
                // over every ranked chat model.
                if (((ModelInfo) candidate).id.equals("together/tg-deepseek-v4.1-flash")) {
                    fallbackModel = (ModelInfo) candidate;
                    break;
                }
            }
            // Example: usable models ["a" (chat), "together/tg-deepseek-v4.1-flash" (not chat)]
            // with preferredId "b" return the fallback id, not "a".
            if (fallbackModel != null) {
                return fallbackModel.id;
            }
            List chatModels = new ArrayList();
            for (Object obj2 : availableModels) {
                if (((ModelInfo) obj2).kind.equals("chat")) {
                    chatModels.add(obj2);
                }
            }
            // Only models whose kind is "chat" are ranked, and the loop below keeps the minimum
            // under this comparator.
            Comparator candidateCompare = kotlin.comparisons.ComparisonsKt.compareBy(new UpdateFeedDispatch(14), new UpdateFeedDispatch(15), new UpdateFeedDispatch(16));
            Iterator iterator = chatModels.iterator();
            Object best;
            // With no chat models, best stays null, which leads to the first-usable-model step
            // below.
            if (!iterator.hasNext()) {
                best = null;
            } else {
                best = iterator.next();
                while (iterator.hasNext()) {
                    Object nextCandidate = iterator.next();
                    // The strict comparison keeps the earlier of two equal models, so ties resolve
                    // to list order.
                    if (candidateCompare.compare(best, nextCandidate) > 0) {
                        best = nextCandidate;
                    }
                }
            }
            ModelInfo bestChatModel = (ModelInfo) best;
            String bestId = bestChatModel != null ? bestChatModel.id : null;
            if (bestId == null) {
                // Reached only when no usable chat model exists. The result is null only when no
                // model is usable at all.
                ModelInfo firstModel = (ModelInfo) CollectionsKt.firstOrNull(availableModels);
                return firstModel != null ? firstModel.id : null;
            }
            return bestId;
        }
        // A usable preferred model overrides every other rule, including the fallback id.
        return preferredModel.id;
    }
}
