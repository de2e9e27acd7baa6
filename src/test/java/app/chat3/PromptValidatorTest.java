/*
 * Tables PromptValidator.validate, which takes a model, an optional VideoModel, the prompt text
 * and its attachments, and returns the message to show, or null when the prompt may be sent. The
 * checks run in order and the first failure wins, so each case fails one rule while passing those
 * before it. Models differ here only in kind, vision and availability; video limits come from the
 * VideoModel's starting-picture mode, its end-image flag and its prompt limit.
 */
package app.chat3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The checks a prompt passes before it is sent; the first failing one is shown. */
public class PromptValidatorTest {
    /**
     * An image attachment with a path and no inline text; TEXT below is the reverse, inline text
     * and no path.
     */
    private static final Attachment PICTURE = new Attachment("image", "a.png", "image/png", "/a.png", null);
    private static final Attachment TEXT = new Attachment("text", "a.txt", "text/plain", null, "hi");

    /**
     * Only kind, vision and availability vary; everything else is fixed so it cannot change which
     * check fails.
     */
    private static ModelInfo model(String kind, boolean vision, String availability) {
        return new ModelInfo("m", "M", "P", vision, false, false, List.of(), null, true, false, availability,
                1, 1, null, kind, false, "F", false, null);
    }

    /**
     * The fourth argument is the starting-picture mode, used below as required, optional or none,
     * and the last, 100, is the prompt limit the 101-character case exceeds.
     */
    private static VideoModel video(String imageUrl, boolean hasEndImage) {
        return new VideoModel("v", "V", "", imageUrl, hasEndImage, new ArrayList<>(), null, new ArrayList<>(), List.of(), 100);
    }

    @Test
    public void chatAndSpeechModels() {
        // No model and an unavailable model give the same message.
        assertEquals("Choose an available model first.", PromptValidator.validate(null, null, "hi", List.of()));
        assertEquals("Choose an available model first.", PromptValidator.validate(model("chat", true, "unavailable"), null, "hi", List.of()));
        // One picture among the attachments is enough to fail a model without vision.
        assertEquals("This model cannot see images. Choose a model with image input.",
                PromptValidator.validate(model("chat", false, "available"), null, "hi", List.of(TEXT, PICTURE)));
        assertNull(PromptValidator.validate(model("chat", true, "available"), null, "hi", List.of(PICTURE)));
        assertEquals("Speech models accept text only. Remove the attachments first.",
                PromptValidator.validate(model("tts", false, "available"), null, "hi", List.of(TEXT)));
        // 8001 characters is one past the speech range.
        assertEquals("Speech accepts between 1 and 8,000 characters.",
                PromptValidator.validate(model("tts", false, "available"), null, "x".repeat(8001), List.of()));
    }

    @Test
    public void imageAndVideoModels() {
        ModelInfo image = model("image", false, "available");
        ModelInfo clip = model("video", false, "available");
        // A blank prompt counts as empty: a single space is refused.
        assertEquals("Describe what you want to create.", PromptValidator.validate(image, null, " ", List.of()));
        // 2001 characters is one past the image limit of 2000.
        assertEquals("Keep this prompt within 2000 characters.", PromptValidator.validate(image, null, "x".repeat(2001), List.of()));
        assertEquals("This image model uses a text prompt. Remove the attachments first.",
                PromptValidator.validate(image, null, "cat", List.of(PICTURE)));
        // A video model with no VideoModel is refused before the prompt is looked at.
        assertEquals("Video options are still loading. Please try again.", PromptValidator.validate(clip, null, "cat", List.of()));
        assertEquals("Keep this prompt within 100 characters.", PromptValidator.validate(clip, video("optional", false), "x".repeat(101), List.of()));
        assertEquals("Video models accept pictures, not text files.",
                PromptValidator.validate(clip, video("optional", false), "cat", List.of(TEXT)));
        assertEquals("Add a starting picture for this video model.", PromptValidator.validate(clip, video("required", false), "cat", List.of()));
        assertEquals("This model uses text only. Choose an image-to-video model to animate a picture.",
                PromptValidator.validate(clip, video("none", false), "cat", List.of(PICTURE)));
        // Two pictures need hasEndImage; with it the second is taken as the last frame, and three
        // are too many either way.
        assertEquals("Add one starting picture.", PromptValidator.validate(clip, video("optional", false), "cat", List.of(PICTURE, PICTURE)));
        assertNull(PromptValidator.validate(clip, video("optional", true), "cat", List.of(PICTURE, PICTURE)));
        assertEquals("Add one starting picture and optionally one last frame.",
                PromptValidator.validate(clip, video("optional", true), "cat", List.of(PICTURE, PICTURE, PICTURE)));
    }
}
