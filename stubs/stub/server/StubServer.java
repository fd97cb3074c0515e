// Stand-in for the app's backend server (not available): the loopback HTTP server.
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An HTTP server on the loopback address (port 0 = a free port) that answers the app's endpoints
 * from a {@link Store}: it parses each request ({@link Req}), finds its handler ({@link Router},
 * filled by {@link Registry}) and answers in the app's envelope ({@link Envelope}). Requests are
 * handled one at a time under the store's lock. A path with no handler answers HTTP 404 and a known
 * path with another method HTTP 405 (the app reports both as failures); both are printed to stderr.
 */
public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Router router = new Router();
    private final Store store;
    private final String baseUrl;

    public StubServer(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // The app's OkHttp keeps idle connections 5 minutes and does not retry on a closed one
        // (HttpManager), so idle connections stay open as long (the JDK server's default is 30 s).
        System.setProperty("sun.net.httpserver.idleInterval", "300");
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        baseUrl = "http://" + loopback.getHostAddress() + ":" + http.getAddress().getPort() + "/";
        store = new Store(Store.readSeed(), baseUrl);
        Registry.registerAll(router);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** "http://127.0.0.1:PORT/" (the loopback address and the port chosen). */
    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public Router router() {
        return router;
    }

    @Override
    public String toString() {
        return baseUrl;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
                body = new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(body)).readAllBytes();
            }
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = ex.getRequestURI().getRawPath();
            path = java.net.URLDecoder.decode(path.replace("+", "%2B"), StandardCharsets.UTF_8);
            int status = 200;
            String type = "application/json; charset=UTF-8";
            byte[] out;
            synchronized (store) {
                out = answer(method, path, ex.getRequestURI().getRawQuery(), headers, body);
                if (lastReq != null) lastReq.responseHeaders.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
                if (lastRaw != null) {
                    status = lastRaw.status;
                    type = lastRaw.contentType;
                } else {
                    status = lastStatus;
                }
            }
            sendBytes(ex, status, type, out);
        } catch (IOException e) {
            System.err.println("[backend-stub] I/O error: " + e);
        } finally {
            ex.close();
        }
    }

    /** Set by answer() (under the store's lock): the HTTP status, or the raw answer. */
    private int lastStatus;
    private Handler.Raw lastRaw;
    private Req lastReq;

    /** Runs the request's handler and writes its answer (the envelope, or a raw answer). */
    private byte[] answer(String method, String path, String rawQuery, Map<String, String> headers, byte[] body) {
        lastStatus = 200;
        lastRaw = null;
        lastReq = null;
        String text;
        try {
            Req req = new Req(method, path, rawQuery, headers, body, store);
            lastReq = req;
            store.log(method + " " + path + " " + req.body());
            Router.Match m = router.find(method, path, req.pathParams);
            if (m.handler == null) {
                System.err.println("[backend-stub] " + m.status + " no handler for " + method + " " + path);
                lastStatus = m.status;
                text = Envelope.fail(String.valueOf(m.status), "stand-in has no " + method + " " + path);
            } else {
                Object result = m.handler.handle(req);
                if (result instanceof Handler.Raw) {
                    lastRaw = (Handler.Raw) result;
                    return lastRaw.bytes;
                }
                text = Envelope.ok(result);
            }
        } catch (ApiError e) {
            text = Envelope.fail(e.code, e.getMessage());
        } catch (Exception | Error e) {
            System.err.println("[backend-stub] 500 " + method + " " + path + ": " + e);
            e.printStackTrace();
            lastStatus = 500;
            text = Envelope.fail("500", String.valueOf(e));
        }
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static void sendBytes(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
