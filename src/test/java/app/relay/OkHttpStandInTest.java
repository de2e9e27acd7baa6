package app.relay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The OkHttp/okio stand-ins (C0.o_2, b2.i_2, X1.w_2, X1.x_2, k2.j_2) read a real HTTP body line by line. */
public class OkHttpStandInTest {
    private HttpServer server;
    private String origin;
    private final List<String> received = new ArrayList<>();

    @Before
    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/stream", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            received.add(exchange.getRequestHeaders().getFirst("Accept"));
            exchange.getResponseHeaders().add("x-talknova-selected-model", "m1");
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                for (String line : new String[]{"data: {\"a\":1}", "", "data: [DONE]"}) {
                    out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            }
        });
        server.createContext("/fail", exchange -> {
            byte[] body = "{\"error\":{\"code\":\"model_unavailable\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(503, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        origin = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private b2.i_2 call(String path) {
        C0.o_2 builder = new C0.o_2(new Request.Builder().url(origin + path));
        builder.k("Accept", "text/event-stream");
        builder.n(RequestBody.create("{\"stream\":true}", MediaType.get("application/json")));
        return new b2.i_2(new OkHttpClient(), builder.e());
    }

    @Test
    public void streamIsReadLineByLine() throws IOException {
        X1.w_2 response = call("/stream").e();
        try {
            assertTrue(response.b());
            assertEquals(200, response.g);
            assertEquals("m1", X1.w_2.a(response, "x-talknova-selected-model"));
            assertNull(X1.w_2.a(response, "x-talknova-route-explanation"));
            k2.j_2 reader = response.j.b();
            assertEquals("data: {\"a\":1}", reader.e());
            assertEquals("", reader.e());
            assertEquals("data: [DONE]", reader.e());
            assertNull(reader.e());
        } finally {
            response.close();
        }
        assertEquals("{\"stream\":true}", received.get(0));
        assertEquals("text/event-stream", received.get(1));
    }

    @Test
    public void errorBodyAndCancel() throws IOException {
        b2.i_2 call = call("/fail");
        X1.w_2 response = call.e();
        assertFalse(response.b());
        assertEquals(503, response.g);
        assertEquals("{\"error\":{\"code\":\"model_unavailable\"}}", response.j.d());
        response.close();
        assertFalse(call.p);
        call.cancel();
        assertTrue(call.p);
        assertTrue(call.call.isCanceled());
    }
}
