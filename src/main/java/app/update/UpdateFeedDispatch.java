/*
 * Maps one input to one output according to a selector chosen at construction. The cases cover
 * byte-to-hex formatting and turning a signed update feed response into an UpdateInfo. Others read
 * size-capped HTTP bodies for maintenance status and images, or derive sort and filter keys from
 * ModelInfo. The rest format text snippets or pull ids and sequence numbers out of JSON and event
 * objects. Every case runs inside one try block, so any exception, including checked ones such as
 * IOException, leaves invoke unchanged.
 */
package app.update;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.json.JSONArray;
import org.json.JSONObject;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.Result.Failure;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import app.chat3.Attachment;
import app.chat3.ChatException;
import app.chat3.ConversationInfo;
import app.chat3.ErrorKind;
import app.chat3.MaintenanceStatus;
import app.chat3.MessageParser;
import app.chat3.ModelInfo;
import app.chat3.ModelVendors;
import app.chat3.PromptValidator;
import app.chat3.RemoteEvent;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import app.ui2.SettingsScreensKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import app.chat2.ApiEndpoints;
import app.chat2.ChatViewModel;

public final class UpdateFeedDispatch implements Function1 {
    /**
     * Chooses the case; any value outside 0 to 28 runs the default, which expects a
     * ConversationInfo and returns its id.
     */
    public final int selector;

    public UpdateFeedDispatch(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // Error kind used by every ChatException thrown in the maintenance and image cases.
            ErrorKind errorKind = ErrorKind.Server;
            // Stays null unless set, so case 2 returns null for a non-dispatcher element and case
            // 10 returns null when encoding fails.
            Object result = null;
            Unit unit = Unit.INSTANCE;
            switch (this.selector) {
                case 0:
                    // Formats one byte as two lowercase hex digits; a negative byte is taken as
                    // unsigned, so -1 gives ff and 10 gives 0a.
                    return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
                case 1:
                    Response response = (Response) obj;
                    // A non-2xx response skips all parsing and ends in the IOException carrying
                    // the status code.
                    if (response.isSuccessful()) {
                        ResponseBody responseBody = response.body();
                        BufferedSource source;
                        byte[] feed;
                        if (responseBody != null && (source = responseBody.source()) != null) {
                            // Buffer one byte past the limit so an oversized feed is detected
                            source.request(65537L);
                            Buffer buffer = source.getBuffer();
                            // When the body is at most 65536 bytes the buffer holds all of it;
                            // when larger it holds at least 65537, so the length check below
                            // rejects it.
                            feed = buffer.readByteArray(buffer.size());
                        } else {
                            // A missing body becomes an empty array, which fails JSON parsing and
                            // is reported as an unreadable feed.
                            feed = new byte[0];
                        }
                        String endpoint = ApiEndpoints.UPDATE_URL;
                        if (feed.length > 65536) {
                            throw new UpdateVerificationException("Update feed too large");
                        }

                        JSONObject feedJson;
                        try {
                            feedJson = new JSONObject(new String(feed, Charsets.UTF_8));
                        } catch (Exception e) {
                            throw new UpdateVerificationException("Update feed unreadable");
                        }

                        byte[] payload;
                        try {
                            String payloadStr = feedJson.getString("payload");
                            Intrinsics.checkNotNullExpressionValue(payloadStr, "getString(...)");
                            // The MIME decoder skips line breaks and other characters outside the
                            // base64 alphabet, so wrapped base64 text still decodes.
                            payload = Base64.getMimeDecoder().decode(payloadStr);
                            Intrinsics.checkNotNullExpressionValue(payload, "decode(...)");
                        } catch (Exception e) {
                            throw new UpdateVerificationException("Update feed unreadable");
                        }

                        byte[] signature;
                        try {
                            String sigStr = feedJson.getString("signature");
                            Intrinsics.checkNotNullExpressionValue(sigStr, "getString(...)");
                            signature = Base64.getMimeDecoder().decode(sigStr);
                            Intrinsics.checkNotNullExpressionValue(signature, "decode(...)");
                        } catch (Exception e) {
                            throw new UpdateVerificationException("Update feed unreadable");
                        }

                        // Fixed embedded verification key; its decoded length must be 32 bytes for
                        // verification to run.
                        byte[] publicKey = Base64.getMimeDecoder().decode("Toxw3vIczhHtM0s+CT//5A7yhKGPHL3eJUr3OxzALRg=");
                        Intrinsics.checkNotNullExpressionValue(publicKey, "decode(...)");
                        boolean valid = false;

                        try {
                            // Ed25519 signatures are 64 bytes and public keys 32; any other length
                            // skips verification, leaving valid false so the feed is rejected.
                            if (signature.length == 64 && publicKey.length == 32) {
                                Ed25519Signer signer = new Ed25519Signer();
                                signer.init(false, new Ed25519PublicKeyParameters(publicKey, 0));
                                // The signature covers the exact decoded payload bytes, and any
                                // exception during verification counts as an invalid signature.
                                signer.update(payload, 0, payload.length);
                                valid = signer.verifySignature(signature);
                            }
                        } catch (Exception e) {
                            valid = false;
                        }

                        if (!valid) {
                            throw new UpdateVerificationException("Update feed signature is not valid");
                        }

                        // The payload is parsed only after its signature is verified; a malformed
                        // payload here raises the JSON exception itself, not an
                        // UpdateVerificationException.
                        JSONObject payloadJson = new JSONObject(new String(payload, Charsets.UTF_8));
                        // optInt gives 0 for a missing schema, so a feed without one is rejected.
                        if (payloadJson.optInt("schema") != 1) {
                            throw new UpdateVerificationException("Unsupported update feed");
                        }

                        if (!Intrinsics.areEqual(payloadJson.optString("platform"), "android")) {
                            throw new UpdateVerificationException("Update feed is not for Android");
                        }

                        JSONObject apk = payloadJson.getJSONObject("apk");
                        String apkUrl = apk.getString("url");
                        Intrinsics.checkNotNull(apkUrl);

                        // The download address must start with the fixed prefix (case-sensitive),
                        // contain no "..", and end in .apk.
                        if (!StringsKt.startsWith(apkUrl, "https://updates.example/downloads/", false) || StringsKt.contains(apkUrl, "..", false) || !apkUrl.endsWith(".apk")) {
                            throw new UpdateVerificationException("Update address is not allowed");
                        }

                        long apkSize = apk.getLong("size");
                        // 157286400 bytes is 150 MiB; a zero or negative size is rejected as well.
                        if (apkSize <= 0L || apkSize > 157286400L) {
                            throw new UpdateVerificationException("Update size is not valid");
                        }

                        String sha256 = apk.getString("sha256");
                        Intrinsics.checkNotNullExpressionValue(sha256, "getString(...)");
                        Locale locale = Locale.ROOT;
                        // Lowercasing with Locale.ROOT avoids locale-specific case rules, so the
                        // stored hash text is the same on every device.
                        String sha256Lower = sha256.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(sha256Lower, "toLowerCase(...)");

                        String certSha256 = apk.getString("certSha256");
                        Intrinsics.checkNotNullExpressionValue(certSha256, "getString(...)");
                        String certLower = certSha256.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(certLower, "toLowerCase(...)");

                        Regex hashPattern = UpdateChecks.hashes;
                        // Both the file hash and the certificate hash must match the same pattern
                        // after lowercasing.
                        if (!hashPattern.matches(sha256Lower) || !hashPattern.matches(certLower)) {
                            throw new UpdateVerificationException("Update checksum is not valid");
                        }

                        String version = payloadJson.getString("version");
                        Intrinsics.checkNotNull(version);
                        if (!UpdateChecks.versions.matches(version)) {
                            throw new UpdateVerificationException("Update version is not valid");
                        }

                        // The version code must equal major * 10000 + minor * 100 + patch
                        int versionCode = payloadJson.getInt("versionCode");
                        List parts = StringsKt.split(version, new String[]{"."}, false, 0);
                        // Three dot-separated parts are read, so version 1.2.3 must come with code
                        // 10203, and 2.10.0 with 21000.
                        int expectedCode = (Integer.parseInt((String) parts.get(0)) * 10000) + (Integer.parseInt((String) parts.get(1)) * 100) + Integer.parseInt((String) parts.get(2));

                        if (versionCode != expectedCode) {
                            throw new UpdateVerificationException("Update version code does not match its version");
                        }

                        List notes;
                        JSONArray notesArray = payloadJson.optJSONArray("notes");
                        if (notesArray != null) {
                            IntRange range = RangesKt.until(0, notesArray.length());
                            ArrayList noteList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                            IntProgressionIterator it = (IntProgressionIterator) range.iterator();
                            while (it.hasNext()) {
                                // Each index is read with optString, so every entry becomes a
                                // string before filtering.
                                noteList.add(notesArray.optString(it.nextInt()));
                            }

                            ArrayList nonBlankNotes = new ArrayList();
                            Iterator noteIterator = noteList.iterator();
                            while (noteIterator.hasNext()) {
                                Object next = noteIterator.next();
                                if (!StringsKt.isBlank((String) next)) {
                                    nonBlankNotes.add(next);
                                }
                            }
                            // Blank notes are dropped before the cap of 20; for example, 25 notes
                            // with 3 blank ones keep the first 20 of the remaining 22.
                            notes = CollectionsKt.take(nonBlankNotes, 20);
                        } else {
                            // A feed without a notes array gives an empty list, not an error.
                            notes = EmptyList.INSTANCE;
                        }

                        // A feed that omits minSdk is treated as requiring 26.
                        int minSdk = payloadJson.optInt("minSdk", 26);
                        String published = payloadJson.optString("published");

                        // optString gives an empty string when the field is missing, so a missing
                        // or whitespace-only published value becomes null.
                        if (StringsKt.isBlank(published)) {
                            published = null;
                        }

                        // The UpdateInfo carries the lowercased hashes, not the feed's original
                        // casing.
                        return new UpdateInfo(version, versionCode, notes, apkUrl, apkSize, sha256Lower, certLower, minSdk, published);
                    }

                    throw new IOException("Update server answered " + response.code());
                case 2:
                    CoroutineContext.Element element = (CoroutineContext.Element) obj;
                    // Returns the element only when it is a CoroutineDispatcher, otherwise null.
                    return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : result;
                case 3:
                    ModelInfo model = (ModelInfo) obj;
                    Set mimeTypesForKind = ChatViewModel.textMimeTypes;
                    Intrinsics.checkNotNullParameter(model, "it");
                    Regex uploadIdPattern = PromptValidator.VIDEO_ID_PATTERN;
                    String kind = model.kind;
                    Intrinsics.checkNotNullParameter(kind, "kind");
                    // Maps a model kind to a group index: chat 0, tts 1, image 2, video 3, and any
                    // other kind 4.
                    switch (kind) {
                        case "chat":
                            return 0;
                        case "image":
                            return 2;
                        case "tts":
                            return 1;
                        case "video":
                            return 3;
                        default:
                            return 4;
                    }
                case 4:
                    String prompt = (String) obj;
                    Set mimeTypesForPrompt = ChatViewModel.textMimeTypes;
                    Intrinsics.checkNotNullParameter(prompt, "it");
                    // After the null check the prompt is discarded and Unit returned.
                    return unit;
                case 5:
                    ModelInfo it = (ModelInfo) obj;
                    Set mimeTypesForAvailability = ChatViewModel.textMimeTypes;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // True only for the exact value "unavailable"; any other availability,
                    // including a different case, gives false.
                    return Boolean.valueOf(Intrinsics.areEqual(it.availability, "unavailable"));
                case 6:
                    ModelInfo degradedModel = (ModelInfo) obj;
                    Set mimeTypesForDegraded = ChatViewModel.textMimeTypes;
                    Intrinsics.checkNotNullParameter(degradedModel, "it");
                    return Boolean.valueOf(degradedModel.degraded);
                case 7:
                    ModelInfo displayModel = (ModelInfo) obj;
                    Set mimeTypesForDisplayRank = ChatViewModel.textMimeTypes;
                    Intrinsics.checkNotNullParameter(displayModel, "it");
                    Integer displayRank = displayModel.displayRank;
                    // A model with no display rank gets 1000 plus its provider's position among
                    // the featured vendors, or 1000 plus the list size if the provider is not
                    // featured; with three featured vendors, the second gives 1001 and an unlisted
                    // one 1003.
                    if (displayRank == null) {
                        List vendorPatterns = ModelVendors.vendorPatterns;
                        String provider = displayModel.provider;
                        Intrinsics.checkNotNullParameter(provider, "provider");
                        List featured = ModelVendors.featuredVendors;
                        int index = featured.indexOf(provider);

                        if (index == -1) {
                            index = featured.size();
                        }
                        return Integer.valueOf(index + 1000);
                    }
                    return displayRank;
                case 8:
                    ModelInfo rankedModel = (ModelInfo) obj;
                    Set mimeTypesForRank = ChatViewModel.textMimeTypes;
                    Intrinsics.checkNotNullParameter(rankedModel, "it");
                    Integer rank = rankedModel.rank;
                    // A model without a rank is given 100.
                    return rank == null ? 100 : rank;
                case 9:
                    ModelInfo namedModel = (ModelInfo) obj;
                    Set mimeTypesForName = ChatViewModel.textMimeTypes;
                    Intrinsics.checkNotNullParameter(namedModel, "it");
                    return namedModel.name;
                case 10:
                    Attachment attachment = (Attachment) obj;
                    String str = attachment.path;
                    // An attachment without a path yields null.
                    if (str != null) {
                        Object encoded;
                        try {
                            File file = new File(str);
                            StringBuilder sb = new StringBuilder("data:");
                            sb.append(attachment.mime);
                            sb.append(";base64,");
                            // Builds a data URI of the form data:<mime>;base64,<bytes>; flag 2 is
                            // NO_WRAP, so the base64 text has no line breaks.
                            sb.append(android.util.Base64.encodeToString(FilesKt.readBytes(file), 2));
                            encoded = sb.toString();
                        } catch (Throwable error) {
                            encoded = ResultKt.createFailure(error);
                        }

                        // Any read or encoding error, such as a missing file, leaves result null
                        // instead of throwing.
                        if (!(encoded instanceof Failure)) {
                            result = encoded;
                        }

                        return (String) result;
                    }
                    return result;
                case 11:
                    Response statusResponse = (Response) obj;
                    // A 404 is read as "no maintenance" stamped with the current wall-clock and
                    // monotonic times, without reading the body.
                    if (statusResponse.code() == 404) {
                        return new MaintenanceStatus(false, System.currentTimeMillis(), null, System.nanoTime());
                    }

                    ResponseBody statusBody = statusResponse.body();
                    if (statusBody != null) {
                        BufferedSource statusSource = statusBody.source();
                        if (statusSource != null) {
                            // Buffering one byte past 8192 lets a body larger than 8 KiB be
                            // rejected before it is decoded.
                            statusSource.request(8193L);
                            if (statusSource.getBuffer().size() > 8192L) {
                                throw new ChatException(errorKind, "Invalid maintenance status", 0);
                            }
                            String responseString = statusSource.readUtf8();
                            if (statusResponse.isSuccessful()) {
                                try {
                                    // Only a successful response is parsed; bad JSON there becomes
                                    // an invalid-status ChatException.
                                    return MessageParser.parseMaintenance(new JSONObject(responseString));
                                } catch (Exception e) {
                                    throw new ChatException(errorKind, "Invalid maintenance status", 0);
                                }
                            }
                            // For an error status, the body text and code are passed to
                            // parseApiError and the exception it returns is thrown.
                            throw SettingsScreensKt.parseApiError(responseString, statusResponse.code());
                        }
                    }
                    // Reached only when the response has no body or source.
                    throw new ChatException(errorKind, "Missing maintenance status", 0);
                case 12:
                    return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
                case 13:
                    Response imageResponse = (Response) obj;
                    if (imageResponse.isSuccessful()) {
                        ResponseBody imageBody = imageResponse.body();
                        if (imageBody != null) {
                            BufferedSource imageSource = imageBody.source();
                            if (imageSource != null) {
                                // Buffering one byte past 8388608 (8 MiB) rejects larger images;
                                // otherwise all remaining bytes are returned.
                                imageSource.request(8388609L);
                                if (imageSource.getBuffer().size() > 8388608L) {
                                    throw new ChatException(errorKind, "Image exceeds the preview limit.", 0);
                                }
                                return imageSource.readByteArray();
                            }
                        }
                        throw new ChatException(errorKind, "No image returned.", 0);
                    }
                    // An unsuccessful image response has no body to read, so parseApiError gets an
                    // empty string with the status code.
                    throw SettingsScreensKt.parseApiError("", imageResponse.code());
                case 14:
                    ModelInfo filterModel = (ModelInfo) obj;
                    Intrinsics.checkNotNullParameter(filterModel, "it");
                    return Boolean.valueOf(filterModel.degraded);
                case 15:
                    ModelInfo rankModel = (ModelInfo) obj;
                    Intrinsics.checkNotNullParameter(rankModel, "it");
                    Integer modelRank = rankModel.rank;
                    // A missing rank becomes the largest int, so in an ascending ordering that
                    // model comes after every ranked one.
                    return modelRank == null ? Integer.MAX_VALUE : modelRank;
                case 16:
                    ModelInfo displayRankModel = (ModelInfo) obj;
                    Intrinsics.checkNotNullParameter(displayRankModel, "it");
                    Integer modelDisplayRank = displayRankModel.displayRank;
                    // A missing display rank becomes the largest int, placing the model last in an
                    // ascending ordering.
                    return modelDisplayRank == null ? Integer.MAX_VALUE : modelDisplayRank;
                case 17:
                    Pair pair = (Pair) obj;
                    Intrinsics.checkNotNullParameter(pair, "it");
                    // Renders one key-value pair as a list line; a pair of "model" and "x" gives
                    // "- model: x".
                    return "- " + pair.getFirst() + ": " + pair.getSecond();
                case 18:
                    Pair section = (Pair) obj;
                    Intrinsics.checkNotNullParameter(section, "it");
                    // Renders a titled block: the first element in brackets on its own line, then
                    // the second.
                    return "[" + section.getFirst() + "]\n" + section.getSecond();
                case 19:
                    Attachment attached = (Attachment) obj;
                    Intrinsics.checkNotNullParameter(attached, "it");
                    // Builds the header that introduces an attached file's text inside a fenced
                    // block.
                    StringBuilder header = new StringBuilder("\n\n[Attached file: ");
                    header.append(attached.name);
                    header.append("]\n```\n");
                    return B.p_2.h(header, attached.text, "\n```");
                case 20:
                    RemoteEvent evt = (RemoteEvent) obj;
                    Intrinsics.checkNotNullParameter(evt, "it");
                    return Long.valueOf(evt.ordinal);
                case 21:
                    RemoteEvent event = (RemoteEvent) obj;
                    Intrinsics.checkNotNullParameter(event, "it");
                    return Long.valueOf(event.sequence);
                case 22:
                    return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
                case 23:
                    JSONObject json = (JSONObject) obj;
                    Intrinsics.checkNotNullParameter(json, "it");
                    // optString gives an empty string when the id field is missing.
                    String id = json.optString("id");
                    Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
                    return id;
                case 24:
                    JSONObject item = (JSONObject) obj;
                    Intrinsics.checkNotNullParameter(item, "it");
                    // optLong gives 0 when seq is missing.
                    return Long.valueOf(item.optLong("seq"));
                case 25:
                    JSONObject entry = (JSONObject) obj;
                    Intrinsics.checkNotNullParameter(entry, "it");
                    String entryId = entry.optString("id");
                    Intrinsics.checkNotNullExpressionValue(entryId, "optString(...)");
                    return entryId;
                case 26:
                    JSONObject schedule = (JSONObject) obj;
                    Intrinsics.checkNotNullParameter(schedule, "it");
                    String scheduleId = schedule.optString("id");
                    Intrinsics.checkNotNullExpressionValue(scheduleId, "optString(...)");
                    return scheduleId;
                case 27:
                    A0.i_2 clearAndSetSemantics = (A0.i_2) obj;
                    Intrinsics.checkNotNullParameter(clearAndSetSemantics, "$this$clearAndSetSemantics");
                    return unit;
                case 28:
                    A0.i_2 semantics = (A0.i_2) obj;
                    Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                    A0.t_2.d(semantics, "Message");
                    return unit;
                default:
                    ConversationInfo conversation = (ConversationInfo) obj;
                    Intrinsics.checkNotNullParameter(conversation, "it");
                    // Default case: any selector without its own case returns the conversation's
                    // id.
                    return conversation.id;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
