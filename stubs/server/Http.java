// Stand-in for the program's online service (API origin and web origin), replaced here because
// that service cannot be had: small request/response helpers for the in-process HTTP server.
package server;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

final class Http {
    /** An error answer: thrown by handlers, written as {error:{type,code,message,retryable}}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status; final String type; final String code;
        Fail(int status, String type, String code, String message) {
            super(message); this.status = status; this.type = type; this.code = code;
        }
    }

    static Fail fail(int status, String type, String message) { return new Fail(status, type, type, message); }

    final HttpExchange ex;
    final String method, path;
    final String[] seg;
    final Map<String, String> query = new HashMap<>();
    private String body;
    boolean sent;

    Http(HttpExchange ex) {
        this.ex = ex;
        this.method = ex.getRequestMethod().toUpperCase();
        this.path = ex.getRequestURI().getRawPath();
        String trimmed = path.replaceAll("^/+|/+$", "");
        this.seg = trimmed.isEmpty() ? new String[0] : trimmed.split("/");
        for (int i = 0; i < seg.length; i++) seg[i] = URLDecoder.decode(seg[i], StandardCharsets.UTF_8);
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) for (String part : q.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq), v = eq < 0 ? "" : part.substring(eq + 1);
            query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    boolean is(String m, String... parts) {
        if (!method.equals(m) || seg.length != parts.length) return false;
        for (int i = 0; i < parts.length; i++) if (!parts[i].equals("*") && !parts[i].equals(seg[i])) return false;
        return true;
    }

    String header(String name) { return ex.getRequestHeaders().getFirst(name); }

    String body() {
        if (body == null) {
            try { body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8); }
            catch (IOException e) { body = ""; }
        }
        return body;
    }

    JSONObject json() {
        String b = body().trim();
        if (b.isEmpty()) return new JSONObject();
        try { return new JSONObject(b); }
        catch (Exception e) { throw fail(400, "invalid_request_error", "The request body is not valid JSON."); }
    }

    long queryLong(String name, long def) {
        try { return Long.parseLong(query.getOrDefault(name, "").trim()); } catch (NumberFormatException e) { return def; }
    }

    void json(int status, JSONObject obj) { bytes(status, "application/json; charset=utf-8", obj.toString().getBytes(StandardCharsets.UTF_8)); }

    void ok(JSONObject obj) { json(200, obj); }

    void error(Fail f) {
        JSONObject err = StandInServer.unchecked(() -> new JSONObject().put("type", f.type).put("code", f.code).put("message", f.getMessage()).put("retryable", f.status >= 500 && !f.type.equals("model_unavailable")));
        json(f.status, StandInServer.unchecked(() -> new JSONObject().put("error", err)));
    }

    void bytes(int status, String type, byte[] data) {
        try {
            if (type != null) ex.getResponseHeaders().set("Content-Type", type);
            boolean noBody = method.equals("HEAD") || status == 204;
            ex.sendResponseHeaders(status, noBody ? -1 : (data.length == 0 ? -1 : data.length));
            sent = true;
            if (!noBody && data.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(data); }
        } catch (IOException ignored) {
        } finally { ex.close(); }
    }

    void setHeader(String k, String v) { ex.getResponseHeaders().set(k, v); }

    /** Starts a chunked text/event-stream answer; write with sse(), end with ex.close(). */
    OutputStream startEvents(int status) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(status, 0);
        sent = true;
        return ex.getResponseBody();
    }

    static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }
}
