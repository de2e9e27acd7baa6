/*
 * Static parsers here turn server JSON into app values, and a DNS resolver serves OkHttp.
 * parseMessage is the main path: it validates a message, dates it with parseTimestamp, and
 * collects attachments from several fields. Image data goes through imageAttachment, and audio
 * must pass a byte-signature check before SyncStore writes it; mimeFromDataUrl serves both media
 * paths. Other helpers check availability reports, reward counts and maintenance status, and
 * report bad input as IOException or IllegalArgumentException.
 */
package app.chat3;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.ResultKt;

public final class MessageParser implements okhttp3.Dns {
    public static final MessageParser DEFAULT_INSTANCE = new MessageParser();
    public static final MessageParser ALT_INSTANCE = new MessageParser();

    @Override
    public List lookup(String hostname) {
        try {
            List addresses;
            try {
                InetAddress[] allByName = InetAddress.getAllByName(hostname);
                addresses = ArraysKt.toList(allByName);
            } catch (NullPointerException e) {
                UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
            return CollectionsKt.sortedWith(addresses, new Ipv4FirstComparator());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps a report to available, degraded, unavailable or checking, and a null report gives
     * checking. The availability field wins when it holds one of those four words. Otherwise a
     * state of healthy maps to available, degraded and unavailable map to themselves, and anything
     * else gives checking.
     */
    public static String availabilityOf(JSONObject status) {
        String stateValue;
        if (status == null) {
            return "checking";
        }
        String availability = status.optString("availability");
        long now = System.currentTimeMillis();
        long checkedAt = status.optLong("checkedAt", 0L);
        // Without expiresAt, a report expires 600000 ms after checkedAt, and with no positive
        // checkedAt it never expires. Example: checkedAt 1000 gives expiresAt 601000.
        long expiresAt = status.optLong("expiresAt", checkedAt > 0 ? checkedAt + 600000 : Long.MAX_VALUE);
        // A healthy report is only trusted until it expires; afterwards the status is unknown again.
        if ((!Intrinsics.areEqual(availability, "available") && !Intrinsics.areEqual(status.optString("state"), "healthy")) || now < expiresAt) {
            // After expiry, only reports that claim available or a healthy state fall back to
            // checking. For example, an expired report with availability unavailable and a state
            // other than healthy still returns unavailable.
            if (kotlin.collections.SetsKt.setOf(new String[]{"available", "degraded", "unavailable", "checking"}).contains(availability)) {
                return availability;
            }
            String state = status.optString("state");
            // optString returns an empty string, not null, for a missing key, so an absent state
            // reaches the final checking branch.
            return (state != null && (stateValue = state.toString()) != null) ? (stateValue.equals("healthy") || !stateValue.equals("degraded")) ? (stateValue.equals("healthy") || !stateValue.equals("unavailable")) ? !stateValue.equals("healthy") ? "checking" : "available" : "unavailable" : "degraded" : "checking";
        }
        return "checking";
    }

    /**
     * Reads a non-negative whole count stored as a JSON number. A missing key throws JSONException
     * from get. A string, fraction, NaN, infinity or negative value throws IOException; for
     * example 3.5 fails because its double value 3.5 differs from its long value 3.
     */
    public static final long readRewardCount(JSONObject object, String key) throws IOException, JSONException {
        Object value = object.get(key);
        Number number = value instanceof Number ? (Number) value : null;
        if (number == null || Double.isInfinite(number.doubleValue()) || Double.isNaN(number.doubleValue()) || !(number.doubleValue() == number.longValue()) || number.longValue() < 0) {
            throw new IOException("Could not read your saved rewards.");
        }
        return number.longValue();
    }

    /**
     * Accepts any finite allowance of zero or more, and throws IOException for NaN, infinities or
     * negative values.
     */
    public static final void checkAllowance(double allowance) throws IOException {
        if (Double.isInfinite(allowance) || Double.isNaN(allowance) || allowance < 0.0d) {
            throw new IOException("Could not read your reward allowance.");
        }
    }

    /**
     * Returns the media type of a base64 data URL, or null for anything else. Examples:
     * data:image/png;base64,AAAA gives image/png, and nothing before ;base64 gives
     * application/octet-stream. A header without ;base64, or no comma, gives null. The data:
     * prefix check is case-sensitive.
     */
    public static String mimeFromDataUrl(String dataUrl) {
        if (!StringsKt.startsWith(dataUrl, "data:", false)) {
            return null;
        }
        int commaIndex = StringsKt.indexOf(dataUrl, ',', 0, false);
        if (commaIndex < 0) {
            return null;
        }
        String header = dataUrl.substring(5, commaIndex);
        if (!header.endsWith(";base64")) {
            return null;
        }
        String mimeType = StringsKt.removeSuffix(header, ";base64");
        return StringsKt.isBlank(mimeType) ? "application/octet-stream" : mimeType;
    }

    public static Attachment imageAttachment(String name, String dataOrUrl, SyncStore syncStore) {
        String dataMime = mimeFromDataUrl(dataOrUrl);
        String mimeType = (dataMime != null && StringsKt.startsWith(dataMime, "image/", false)) ? dataMime : null;
        if (mimeType == null) {
            mimeType = "image/*";
        }
        if (syncStore == null || mimeFromDataUrl(dataOrUrl) == null) {
            return new Attachment("image", name, mimeType, null, null);
        }
        Object decoded;
        try {
            Base64.Decoder decoder = Base64.getDecoder();
            String payload = dataOrUrl.substring(StringsKt.indexOf(dataOrUrl, ',', 0, false) + 1);
            decoded = decoder.decode(payload);
        } catch (Throwable th) {
            // Malformed base64 counts as no data, so it drops the file instead of failing the
            // whole message.
            decoded = ResultKt.createFailure(th);
        }
        if (decoded instanceof kotlin.Result.Failure) {
            decoded = null;
        }
        byte[] bytes = (byte[]) decoded;
        if (bytes != null && bytes.length != 0 && StringsKt.startsWith(mimeType, "image/", false)) {
            String lowerCase = mimeType.toLowerCase(Locale.ROOT);
            // Any type not listed, such as image/svg+xml, is saved with the img extension. The
            // type is lowercased first, so image/PNG still maps to png.
            String extension = "img";
            switch (lowerCase) {
                case "image/png":
                    extension = "png";
                    break;
                case "image/jpeg":
                case "image/jpg":
                    extension = "jpg";
                    break;
                case "image/webp":
                    extension = "webp";
                    break;
                case "image/gif":
                    extension = "gif";
                    break;
            }
            return new Attachment("image", name, mimeType, syncStore.writeAttachment(bytes, extension), null);
        }
        return new Attachment("image", name, mimeType, null, null);
    }

    /**
     * Returns null when id is blank, role is neither user nor assistant, content is missing or not
     * a string, or createdAt will not parse. Attachments are gathered in order from attachments,
     * images, imageUrl, audioUrl and the video fields. Any exception raised along the way is
     * rethrown unchecked.
     */
    public static SyncMessage parseMessage(JSONObject json, String chatId, SyncStore syncStore) {
        Attachment attachment;
        try {
            String id = json.optString("id");
            if (StringsKt.isBlank(id)) {
                return null;
            }
            String role = json.optString("role");
            if (!Intrinsics.areEqual(role, "user") && !Intrinsics.areEqual(role, "assistant")) {
                role = null;
            }
            if (role == null || !json.has("content") || !(json.opt("content") instanceof String)) {
                return null;
            }
            Long createdAtValue = parseTimestamp(json.optString("createdAt"));
            if (createdAtValue == null) {
                return null;
            }
            long createdAt = createdAtValue.longValue();
            String content = json.getString("content");
            ArrayList attachments = new ArrayList();
            JSONArray attachmentArray = json.optJSONArray("attachments");
            if (attachmentArray != null) {
                int length = attachmentArray.length();
                for (int index = 0; index < length; index++) {
                    JSONObject item = attachmentArray.optJSONObject(index);
                    if (item != null) {
                        String name = item.optString("name");
                        if (StringsKt.isBlank(name)) {
                            name = "file";
                        }
                        String type = item.optString("type");
                        // An entry with string content becomes a text attachment even if its type
                        // is audio or image. An entry without content becomes audio or image only
                        // by its type prefix; anything else is text with a null body and
                        // text/plain when the type is blank.
                        String text = (item.has("content") && (item.opt("content") instanceof String)) ? item.getString("content") : null;
                        if (text == null && StringsKt.startsWith(type, "audio/", false)) {
                            attachment = new Attachment("audio", name, type, null, null);
                        } else if (text == null && StringsKt.startsWith(type, "image/", false)) {
                            attachment = new Attachment("image", name, type, null, null);
                        } else {
                            String textMime = StringsKt.isBlank(type) ? "text/plain" : type;
                            attachment = new Attachment("text", name, textMime, null, text);
                        }
                        attachments.add(attachment);
                    }
                }
            }
            JSONArray imageArray = json.optJSONArray("images");
            if (imageArray != null) {
                int length = imageArray.length();
                for (int index = 0; index < length; index++) {
                    JSONObject item = imageArray.optJSONObject(index);
                    if (item != null) {
                        String name = item.optString("name");
                        if (StringsKt.isBlank(name)) {
                            name = "image";
                        }
                        String dataUrl = item.optString("dataUrl");
                        attachments.add(imageAttachment(name, dataUrl, syncStore));
                    }
                }
            }
            String imageUrl = json.optString("imageUrl");
            if (StringsKt.isBlank(imageUrl)) {
                imageUrl = null;
            }
            if (imageUrl != null) {
                attachments.add(imageAttachment("image", imageUrl, syncStore));
            }
            String audioUrl = json.optString("audioUrl");
            if (StringsKt.isBlank(audioUrl)) {
                audioUrl = null;
            }
            if (audioUrl != null) {
                String dataMime = mimeFromDataUrl(audioUrl);
                // Only a data URL whose type is one of the AudioFormats.audioFormats values keeps
                // that type. Anything else, including a plain http URL, is labelled audio/mpeg.
                String mimeType = (dataMime != null && AudioFormats.audioFormats.values().contains(dataMime)) ? dataMime : null;
                if (mimeType == null) {
                    mimeType = "audio/mpeg";
                }
                // The extension is the first key in AudioFormats.audioFormats whose value equals
                // the chosen type, or mp3 when no key matches.
                Map.Entry match = null;
                Iterator iterator = AudioFormats.audioFormats.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if (Intrinsics.areEqual(entry.getValue(), mimeType)) {
                        match = entry;
                        break;
                    }
                }
                String extension = match != null ? (String) match.getKey() : null;
                if (extension == null) {
                    extension = "mp3";
                }
                byte[] audioBytes = null;
                // Decoding is tried only for a recognised audio data URL of at most 11184910
                // characters; longer strings are skipped before any decode.
                if (StringsKt.startsWith(audioUrl, "data:", false) && CollectionsKt.contains(AudioFormats.audioFormats.values(), mimeFromDataUrl(audioUrl)) && audioUrl.length() <= 11184910) {
                    Object decoded;
                    try {
                        decoded = Base64.getDecoder().decode(StringsKt.substringAfter(audioUrl, ',', audioUrl));
                    } catch (Throwable th) {
                        decoded = ResultKt.createFailure(th);
                    }
                    audioBytes = (byte[]) (decoded instanceof kotlin.Result.Failure ? null : decoded);
                }
                String localPath = null;
                if (syncStore != null && audioBytes != null) {
                    int length = audioBytes.length;
                    boolean signatureMatches;
                    // Only keep the audio when its leading bytes match the container its extension names.
                    if (8 <= length && length < 8388609) {
                        // Decoded size must be 8 to 8388608 bytes. AAC needs 0xFF followed by a
                        // byte whose 0xF6 bits equal 0xF0. MP3 accepts an ID3 tag, or 0xFF
                        // followed by a byte with its top three bits set. WAV checks RIFF at
                        // offset 0 and WAVE at offset 8, and FLAC and Opus check fLaC and OggS at
                        // offset 0. Any other extension never matches.
                        switch (extension) {
                            case "aac":
                                signatureMatches = (audioBytes[0] & 0xff) == 255 && (audioBytes[1] & 0xf6) == 240;
                                break;
                            case "mp3":
                                signatureMatches = AudioFormats.matchesAt(audioBytes, 0, "ID3")
                                        || ((audioBytes[0] & 0xff) == 255 && (audioBytes[1] & 0xe0) == 224);
                                break;
                            case "wav":
                                signatureMatches = AudioFormats.matchesAt(audioBytes, 0, "RIFF") && AudioFormats.matchesAt(audioBytes, 8, "WAVE");
                                break;
                            case "flac":
                                signatureMatches = AudioFormats.matchesAt(audioBytes, 0, "fLaC");
                                break;
                            case "opus":
                                signatureMatches = AudioFormats.matchesAt(audioBytes, 0, "OggS");
                                break;
                            default:
                                signatureMatches = false;
                                break;
                        }
                    } else {
                        signatureMatches = false;
                    }
                    // Audio that fails the check still yields an attachment, only without a local
                    // path, and that later triggers the unavailable-audio text.
                    if (signatureMatches) {
                        localPath = syncStore.writeAttachment(audioBytes, extension);
                    }
                }
                attachments.add(new Attachment("audio", "Speech.".concat(extension), mimeType, localPath, null));
            }
            String videoId = json.optString("videoJobId");
            // A videoJobId that passes PromptValidator.VIDEO_ID_PATTERN takes precedence; videoUrl
            // is read only when that id is missing or rejected.
            if (!PromptValidator.VIDEO_ID_PATTERN.matches(videoId)) {
                videoId = null;
            }
            if (videoId == null) {
                // videoUrl must be exactly /api/video/ then vid_ and 32 lowercase hex digits, then
                // /content. The capture group spans the whole vid_ id, which becomes videoId.
                Pattern pattern = Pattern.compile("^/api/video/(vid_[a-f0-9]{32})/content$");
                String videoUrl = json.optString("videoUrl");
                Matcher matcher = pattern.matcher(videoUrl);
                H0.k_2 matchResult = !matcher.matches() ? null : new H0.k_2(matcher, videoUrl);
                if (matchResult != null) {
                    videoId = (String) ((N1.d_2) matchResult.m()).get(1);
                } else {
                    videoId = null;
                }
            }
            if (videoId != null) {
                // The video id goes in the last constructor slot, the same slot text attachments
                // use for their content, and no local path is set.
                attachments.add(new Attachment("video", "Relay-Code-" + videoId + ".mp4", "video/mp4", null, videoId));
            }
            String displayContent = content;
            // Placeholder text replaces blank content only, and audio is checked first. If there
            // is an audioUrl or kind is tts, and no audio attachment has a local path, the audio
            // notice is used. Otherwise a videoUrl or kind video with no recognised video id gets
            // the video notice.
            if (StringsKt.isBlank(content)) {
                String audioUrlValue = json.optString("audioUrl");
                boolean audioUnavailable = false;
                if (!StringsKt.isBlank(audioUrlValue) || Intrinsics.areEqual(json.optString("kind"), "tts")) {
                    boolean hasPlayableAudio = false;
                    for (Object item : attachments) {
                        Attachment candidate = (Attachment) item;
                        if (candidate.isAudio() && candidate.path != null) {
                            hasPlayableAudio = true;
                            break;
                        }
                    }
                    audioUnavailable = !hasPlayableAudio;
                }
                if (audioUnavailable) {
                    displayContent = "(Audio is unavailable on this device. Open its original chat.)";
                } else if (videoId == null) {
                    String videoUrl = json.optString("videoUrl");
                    if (!StringsKt.isBlank(videoUrl) || Intrinsics.areEqual(json.optString("kind"), "video")) {
                        displayContent = "(This video's original file is unavailable. Open its original chat on the web or desktop.)";
                    }
                }
            }
            // Any status other than error, a missing status included, becomes ok.
            String status = Intrinsics.areEqual(json.optString("status"), "error") ? "error" : "ok";
            String requestedModelId = json.optString("requestedModelId");
            // Only one requested model id value is kept. routeExplanation is read only in that
            // case and is cut to 4000 characters.
            if (!Intrinsics.areEqual(requestedModelId, "nova-auto")) {
                requestedModelId = null;
            }
            String reasoning = json.optString("reasoning");
            String modelId = json.optString("modelId");
            if (StringsKt.isBlank(modelId)) {
                modelId = null;
            }
            String routeExplanation = null;
            if (requestedModelId != null) {
                String explanation = json.optString("routeExplanation");
                if (StringsKt.isBlank(explanation)) {
                    explanation = null;
                }
                if (explanation != null) {
                    routeExplanation = StringsKt.take(explanation, 4000);
                }
            }
            return new SyncMessage(id, chatId, role, displayContent, reasoning, attachments, status, modelId, createdAt, 0, 0L, 1L, 0L, null, requestedModelId, routeExplanation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stamps System.nanoTime before parsing, so remainingAt counts from receipt. Throws Invalid
     * maintenance status unless locked is a boolean and serverNow a number. Throws Invalid
     * maintenance expiry unless serverNow is positive and a locked status has reopensAt after
     * serverNow. Example: locked with serverNow 1000 and reopensAt 1000 fails.
     */
    public static MaintenanceStatus parseMaintenance(JSONObject json) throws JSONException {
        Long reopensAt;
        long receivedNanos = System.nanoTime();
        if ((json.opt("locked") instanceof Boolean) && (json.opt("serverNow") instanceof Number)) {
            boolean locked = json.getBoolean("locked");
            long serverNow = json.getLong("serverNow");
            // An absent field and an explicit JSON null both mean no reopening time; any other
            // non-numeric value makes getLong throw JSONException.
            if (json.isNull("reopensAt") || !json.has("reopensAt")) {
                reopensAt = null;
            } else {
                reopensAt = Long.valueOf(json.getLong("reopensAt"));
            }
            if (serverNow > 0 && (!locked || (reopensAt != null && reopensAt.longValue() > serverNow))) {
                return new MaintenanceStatus(locked, serverNow, reopensAt, receivedNanos);
            }
            throw new IllegalArgumentException("Invalid maintenance expiry");
        }
        throw new IllegalArgumentException("Invalid maintenance status");
    }

    /**
     * Tries Instant.parse for the UTC Z form first, then OffsetDateTime.parse for an explicit
     * offset such as +02:00. Null, blank or unparseable text returns null instead of throwing.
     */
    public static Long parseTimestamp(String text) {
        Object offsetResult;
        Object instantResult;
        if (text == null || StringsKt.isBlank(text)) {
            return null;
        }
        try {
            instantResult = Long.valueOf(Instant.parse(text).toEpochMilli());
        } catch (Throwable th) {
            instantResult = ResultKt.createFailure(th);
        }
        if (instantResult instanceof kotlin.Result.Failure) {
            instantResult = null;
        }
        Long millis = (Long) instantResult;
        if (millis == null) {
            try {
                offsetResult = Long.valueOf(OffsetDateTime.parse(text).toInstant().toEpochMilli());
            } catch (Throwable th) {
                offsetResult = ResultKt.createFailure(th);
            }
            millis = (Long) (offsetResult instanceof kotlin.Result.Failure ? null : offsetResult);
        }
        return millis;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
