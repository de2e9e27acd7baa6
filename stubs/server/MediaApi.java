// Stand-in for the program's online service (API origin), replaced here because that service
// cannot be had: picture generation, clip (video) jobs and the "Imagine" media history.
package server;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import org.json.JSONArray;
import org.json.JSONObject;

final class MediaApi {
    static final int PAGE = 20, PROMPT_MAX = 2000;

    /** One generated item of an account's history. */
    static final class Media {
        String id, kind, modelId, prompt, status, error, aspectRatio, quality;
        long createdAt, seq; int progress, duration, position;
        byte[] bytes;

        JSONObject toJson() throws Exception {
            JSONObject o = new JSONObject().put("id", id).put("kind", kind).put("modelId", modelId).put("prompt", prompt)
                .put("createdAt", createdAt).put("status", status).put("progress", progress);
            if (kind.equals("video")) o.put("duration", duration).put("aspectRatio", aspectRatio).put("quality", quality);
            if (error != null) o.put("error", error);
            return o;
        }
    }

    static JSONObject videoCatalog(AccountState a) throws Exception {
        JSONObject clip = new JSONObject().put("id", "talknova-clip-1").put("title", "Imagine Clip")
            .put("description", "Short clips from a prompt, optionally starting from a picture.")
            .put("imageInput", "optional").put("hasEndImage", true)
            .put("durations", new JSONArray().put(4).put(6).put(8)).put("defaultDuration", 6)
            .put("qualities", new JSONArray().put("480p").put("720p").put("1080p"))
            .put("aspectRatios", new JSONArray().put("16:9").put("9:16").put("1:1")).put("promptMax", PROMPT_MAX);
        int limit = 10;
        return new JSONObject().put("available", true)
            .put("usage", new JSONObject().put("used", a.videoCount).put("limit", limit).put("remaining", Math.max(0, limit - a.videoCount)))
            .put("models", new JSONArray().put(clip).put(new JSONObject(clip.toString()).put("id", "talknova-animate-1").put("title", "Imagine Animate")
                .put("description", "Brings a picture to life.").put("imageInput", "required").put("hasEndImage", false)));
    }

    static void handle(Http h, AccountState a) throws Exception {
        if (h.is("POST", "v1", "images", "generations")) image(h, a);
        else if (h.is("GET", "v1", "video", "models")) { synchronized (a) { h.ok(videoCatalog(a)); } }
        else if (h.is("POST", "v1", "video", "generations")) createVideo(h, a);
        else if (h.is("GET", "v1", "video", "*")) { Media m = video(a, h.seg[2]); synchronized (a) { advance(a, m); h.ok(jobJson(m)); } }
        else if (h.is("POST", "v1", "video", "*", "cancel")) {
            Media m = video(a, h.seg[2]);
            synchronized (a) {
                if (!m.status.equals("completed") && !m.status.equals("failed")) { m.status = "failed"; m.error = "Video generation was cancelled."; }
                h.ok(jobJson(m));
            }
            a.changed("media");
        } else if (h.is("GET", "v1", "video", "*", "content") || h.is("GET", "api", "video", "*", "content")) {
            Media m = video(a, h.seg[2]);
            if (!m.status.equals("completed")) throw Http.fail(409, "not_ready", "The clip is not ready yet.");
            h.bytes(200, "video/mp4", m.bytes);
        } else if (h.is("GET", "api", "imagine")) list(h, a);
        else if (h.is("GET", "api", "imagine", "*")) {
            Media m = find(a, h.seg[2]);
            synchronized (a) { if (m.kind.equals("video")) advance(a, m); }
            if (m.bytes == null) throw Http.fail(409, "not_ready", "This item is not ready yet.");
            h.bytes(200, m.kind.equals("image") ? "image/png" : "video/mp4", m.bytes);
        } else if (h.is("DELETE", "api", "imagine", "*")) {
            find(a, h.seg[2]);
            synchronized (a) { a.media.remove(h.seg[2]); }
            a.changed("media");
            h.ok(new JSONObject().put("deleted", true).put("id", h.seg[2]));
        } else throw Http.fail(404, "not_found", "No such endpoint: " + h.method + " " + h.path);
    }

    private static String prompt(JSONObject req) {
        String prompt = req.optString("prompt").trim();
        if (prompt.isEmpty()) throw Http.fail(400, "invalid_request_error", "Describe what to create.");
        if (prompt.length() > PROMPT_MAX) throw Http.fail(400, "invalid_request_error", "The prompt can be at most " + PROMPT_MAX + " characters.");
        return prompt;
    }

    private static void checkModel(String id, String kind) throws Exception {
        JSONObject m = ChatApi.findModel(id);
        if (m == null || !m.getString("kind").equals(kind))
            throw new Http.Fail(404, "model_unavailable", "model_unavailable", "The " + (kind.equals("image") ? "picture" : "clip") + " model \"" + id + "\" is not available.");
    }

    private static void image(Http h, AccountState a) throws Exception {
        JSONObject req = h.json();
        String model = req.optString("model");
        checkModel(model, "image");
        String prompt = prompt(req);
        Media m = new Media();
        m.id = "img_" + StandInServer.hex(16); m.kind = "image"; m.modelId = model; m.prompt = prompt;
        m.status = "completed"; m.progress = 100; m.createdAt = System.currentTimeMillis();
        m.bytes = png(prompt);
        synchronized (a) { m.seq = ++a.mediaSeq; a.media.put(m.id, m); a.imageCount++; a.usedUsd += 0.02; }
        a.changed("media");
        h.ok(new JSONObject().put("id", m.id).put("created", m.createdAt / 1000).put("saved", true)
            .put("data", new JSONArray().put(new JSONObject().put("id", m.id).put("b64_json", Base64.getEncoder().encodeToString(m.bytes)))));
    }

    /** A finished item made elsewhere (another device), as the gallery lists it. */
    static String addFinished(AccountState a, String kind, String prompt) throws Exception {
        Media m = new Media();
        m.id = (kind.equals("image") ? "img_" : "vid_") + StandInServer.hex(16); m.kind = kind; m.prompt = prompt;
        m.modelId = kind.equals("image") ? "talknova-imagine-pic" : "talknova-clip-1";
        m.status = "completed"; m.progress = 100; m.createdAt = System.currentTimeMillis();
        m.duration = 6; m.aspectRatio = "16:9"; m.quality = "720p";
        m.bytes = kind.equals("image") ? png(prompt) : mp4(prompt + "|" + m.id);
        synchronized (a) { m.seq = ++a.mediaSeq; a.media.put(m.id, m); }
        a.changed("media");
        return m.id;
    }

    private static void createVideo(Http h, AccountState a) throws Exception {
        JSONObject req = h.json();
        String model = req.optString("model");
        checkModel(model, "video");
        String prompt = prompt(req);
        int duration = req.optInt("duration", 6);
        if (duration != 4 && duration != 6 && duration != 8) throw Http.fail(400, "invalid_request_error", "Duration must be 4, 6 or 8 seconds.");
        String aspect = req.optString("aspect_ratio", "16:9"), quality = req.optString("quality", req.optString("resolution", "720p"));
        if (!List.of("16:9", "9:16", "1:1").contains(aspect)) throw Http.fail(400, "invalid_request_error", "Unsupported aspect ratio " + aspect + ".");
        Media m = new Media();
        synchronized (a) {
            if (a.videoCount >= 10) throw Http.fail(429, "insufficient_quota", "Your clip allowance is used up.");
            long active = a.media.values().stream().filter(x -> x.kind.equals("video") && (x.status.equals("queued") || x.status.equals("running"))).count();
            m.id = "vid_" + StandInServer.hex(16); m.kind = "video"; m.modelId = model; m.prompt = prompt;
            m.status = "queued"; m.position = (int) active + 1; m.createdAt = System.currentTimeMillis();
            m.duration = duration; m.aspectRatio = aspect; m.quality = quality;
            m.seq = ++a.mediaSeq; a.media.put(m.id, m); a.videoCount++;
        }
        a.changed("media");
        h.ok(jobJson(m));
    }

    /** A job moves on with time, as a real one does: queued for a second, then rendering until 6 s after it was made. */
    private static void advance(AccountState a, Media m) throws Exception {
        if (m.status.equals("completed") || m.status.equals("failed")) return;
        long elapsed = System.currentTimeMillis() - m.createdAt;
        if (elapsed < 1000) return;
        if (elapsed < 6000) { m.status = "running"; m.progress = (int) (elapsed / 60); m.position = 0; }
        else { m.status = "completed"; m.progress = 100; m.bytes = mp4(m.prompt + "|" + m.id); a.changed("media"); }
    }

    private static JSONObject jobJson(Media m) throws Exception {
        String msg = m.status.equals("queued") ? "Waiting in line (position " + m.position + ")."
            : m.status.equals("running") ? "Rendering… " + m.progress + "%" : null;
        JSONObject o = new JSONObject().put("id", m.id).put("object", "video").put("model", m.modelId).put("status", m.status)
            .put("position", m.position).put("progress", m.progress).put("duration", m.duration).put("createdAt", m.createdAt);
        if (msg != null) o.put("statusMessage", msg);
        // Not "error": a successful reply carrying "error" is a failure to the program.
        if (m.error != null) o.put("errorMessage", m.error);
        return o;
    }

    private static Media find(AccountState a, String id) {
        synchronized (a) {
            Media m = a.media.get(id);
            if (m == null) throw Http.fail(404, "not_found", "That item is not in your history.");
            return m;
        }
    }

    private static Media video(AccountState a, String id) {
        Media m = find(a, id);
        if (!m.kind.equals("video")) throw Http.fail(404, "not_found", "That is not a clip.");
        return m;
    }

    private static void list(Http h, AccountState a) throws Exception {
        long before = Long.MAX_VALUE;
        String cursor = h.query.get("before");
        if (cursor != null && !cursor.isBlank()) {
            try { before = Long.parseLong(cursor.replace("c", "")); }
            catch (NumberFormatException e) { throw Http.fail(400, "invalid_request_error", "Bad cursor."); }
        }
        JSONArray items = new JSONArray();
        String next = null;
        synchronized (a) {
            List<Media> all = new ArrayList<>(a.media.values());
            for (Media m : all) if (m.kind.equals("video")) advance(a, m);
            all.sort((x, y) -> Long.compare(y.seq, x.seq));
            List<Media> page = new ArrayList<>();
            for (Media m : all) if (m.seq < before) page.add(m);
            for (int i = 0; i < Math.min(PAGE, page.size()); i++) items.put(page.get(i).toJson());
            if (page.size() > PAGE) next = "c" + page.get(PAGE - 1).seq;
        }
        h.ok(new JSONObject().put("items", items).put("nextBefore", next == null ? JSONObject.NULL : next));
    }

    // ---------------------------------------------------------------- files

    /** A real 16x16 PNG: a two-colour diagonal pattern chosen from the prompt's hash. */
    static byte[] png(String prompt) throws Exception {
        byte[] hash = StandInServer.sha256(prompt.getBytes(StandardCharsets.UTF_8));
        int size = 16;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < size; x++) {
                int o = ((x + y) / 4) % 2 == 0 ? 0 : 3;
                raw.write(hash[o] & 0xff); raw.write(hash[o + 1] & 0xff); raw.write(hash[o + 2] & 0xff);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray()); d.finish();
        byte[] buf = new byte[4096]; ByteArrayOutputStream z = new ByteArrayOutputStream();
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32(); crc.update(t); crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t); out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A real 32x32 JPEG in colours from the seed's hash (the computer's "preview" screenshot). */
    static byte[] jpeg(String seed) {
        byte[] h = StandInServer.sha256(seed.getBytes(StandardCharsets.UTF_8));
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(32, 32, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 32; y++) for (int x = 0; x < 32; x++) {
            int o = (y / 8) * 3 % 30;
            img.setRGB(x, y, ((h[o] & 0xff) << 16) | ((h[o + 1] & 0xff) << 8) | (h[o + 2] & 0xff));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { javax.imageio.ImageIO.write(img, "jpg", out); } catch (java.io.IOException e) { throw new IllegalStateException(e); }
        return out.toByteArray();
    }

    /** A small MP4-like blob: an 'ftyp' box, then a 'free' box and an 'mdat' box filled from the seed's hash. */
    static byte[] mp4(String seed) {
        ByteBuffer b = ByteBuffer.allocate(24 + 8 + 4096);
        b.putInt(24).put("ftyp".getBytes(StandardCharsets.US_ASCII)).put("isom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
            .put("isom".getBytes(StandardCharsets.US_ASCII)).put("mp41".getBytes(StandardCharsets.US_ASCII));
        b.putInt(8 + 4096).put("mdat".getBytes(StandardCharsets.US_ASCII));
        byte[] h = StandInServer.sha256(seed.getBytes(StandardCharsets.UTF_8));
        for (int i = 0; i < 4096; i++) b.put((byte) (h[i % 32] ^ i));
        return b.array();
    }
}
