/*
 * Checks a prompt and its attachments against the chosen model and returns a message for the first
 * problem found, or null when the request may go ahead. The model's kind picks the rules: chat
 * limits images to vision models, and tts requires bare text. image needs a non-blank prompt
 * within length and no files. Any other kind is treated as video, with rules taken from
 * VideoModel.
 */
package app.chat3;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.text.Regex;

public abstract class PromptValidator {
    /**
     * Matches vid_ followed by exactly 32 lowercase hex digits.
     */
    public static final Regex VIDEO_ID_PATTERN = new Regex("^vid_[a-f0-9]{32}$");

    public static String validate(ModelInfo modelInfo, VideoModel videoModel, String text, List files) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(files, "files");
        // A null model, one not marked available, or one whose availability is "unavailable" is
        // refused before any other check.
        if (modelInfo != null && modelInfo.available && !modelInfo.availability.equals("unavailable")) {
            String kind = modelInfo.kind;
            if (kind.equals("chat")) {
                // Non-image attachments pass for chat; only an image sent to a model without
                // vision is rejected.
                if (!files.isEmpty() && !modelInfo.vision) {
                    Iterator it = files.iterator();
                    while (it.hasNext()) {
                        if (((Attachment) it.next()).isImage()) {
                            return "This model cannot see images. Choose a model with image input.";
                        }
                    }
                }
                return null;
            } else if (kind.equals("tts")) {
                if (!files.isEmpty()) {
                    return "Speech models accept text only. Remove the attachments first.";
                }
                // isBlank treats whitespace-only text as empty; 8000 characters pass and 8001
                // fail.
                if (StringsKt.isBlank(text) || text.length() > 8000) {
                    return "Speech accepts between 1 and 8,000 characters.";
                }
                return null;
            } else if (StringsKt.isBlank(text)) {
                return "Describe what you want to create.";
            } else {
                int maxLength = 2000;
                // Without a VideoModel the cap is 2000, for image models too, so 2001 characters
                // yield "Keep this prompt within 2000 characters."
                if (text.length() > (videoModel != null ? videoModel.promptMax : 2000)) {
                    StringBuilder sb = new StringBuilder("Keep this prompt within ");
                    if (videoModel != null) {
                        maxLength = videoModel.promptMax;
                    }
                    sb.append(maxLength);
                    sb.append(" characters.");
                    return sb.toString();
                } else if (kind.equals("image")) {
                    if (!files.isEmpty()) {
                        return "This image model uses a text prompt. Remove the attachments first.";
                    }
                    return null;
                } else if (videoModel == null) {
                    return "Video options are still loading. Please try again.";
                } else {
                    if (!files.isEmpty()) {
                        Iterator it2 = files.iterator();
                        while (it2.hasNext()) {
                            if (!((Attachment) it2.next()).isImage()) {
                                return "Video models accept pictures, not text files.";
                            }
                        }
                    }
                    String imageMode = videoModel.imageUrl;
                    if (imageMode.equals("required") && files.isEmpty()) {
                        return "Add a starting picture for this video model.";
                    }
                    if (imageMode.equals("none") && (!files.isEmpty())) {
                        return "This model uses text only. Choose an image-to-video model to animate a picture.";
                    }
                    int size = files.size();
                    boolean hasEndImage = videoModel.hasEndImage;
                    // At most two pictures when the model takes an end image, else one; three
                    // pictures without it give "Add one starting picture."
                    if (size > (hasEndImage ? 2 : 1)) {
                        StringBuilder sb2 = new StringBuilder("Add one starting picture");
                        sb2.append(hasEndImage ? " and optionally one last frame" : "");
                        sb2.append('.');
                        return sb2.toString();
                    }
                    return null;
                }
            }
        } else {
            return "Choose an available model first.";
        }
    }
}
