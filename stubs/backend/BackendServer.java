/*
 * Stand-in for the app's backend server, which can't be had. A small HTTP server on loopback that keeps its
 * data in memory (Store) and answers the endpoints that the app's jobs call by doing their work on that data,
 * in the envelope that the app's converter and observers read: {"code", "msg", "data"}.
 * README's start command and the tests start it; the app only reaches it through BuildConfig's addresses.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    /** The port that BuildConfig's server addresses name. */
    public static final int PORT = 18080;
    /** Envelope code of a call that succeeded. */
    public static final int OK = 1000;

    /**
     * The work of one endpoint: takes the request's JSON body and the user whose session the request's
     * token header names (null without one), returns the envelope's data (or an Answer with its message).
     */
    public interface Endpoint {
        Object handle(JSONObject body, Store.User user) throws ApiError;
    }

    /** The data of a call with the message that the app shows the user for it (the envelope's msg). */
    public static class Answer {
        final String msg;
        final Object data;

        public Answer(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** The envelope's msg of a call that succeeded, unless its Answer names another. */
    public static final String SUCCESS = "操作成功";

    /** A refused call: its code and message go into the envelope. */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public final Store store = new Store();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final HttpServer server;

    /** The seed data that the stand-in reads at start, relative to the project's folder. */
    public static final java.io.File SEED = new java.io.File("stubs/backend/seed.json");

    public BackendServer(int port) throws IOException {
        if (SEED.isFile()) {
            store.seed(SEED);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.createContext("/" + FileEndpoints.STORE_PATH, exchange -> FileEndpoints.serve(store, exchange));
        server.setExecutor(Executors.newFixedThreadPool(4));
        store.filesAddress = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port() + "/" + FileEndpoints.STORE_PATH;
        UserEndpoints.register(this);
        FileEndpoints.register(this);
        MainEndpoints.register(this);
        HomeFeedEndpoints.register(this);
        MineEndpoints.register(this);
        MessageEndpoints.register(this);
        SignBoardEndpoints.register(this);
        RewardEndpoints.register(this);
        ReportEndpoints.register(this);
        FamilyEndpoints.register(this);
        RoomEndpoints.register(this);
        LiveHomeEndpoints.register(this);
        SettingsEndpoints.register(this);
        ShortVideoEndpoints.register(this);
        FlashChatEndpoints.register(this);
        LiveEndpoints.register(this);
        TribeEndpoints.register(this);
        TalentEndpoints.register(this);
        OrderEndpoints.register(this);
        EmotionEndpoints.register(this);
        SquareEndpoints.register(this);
        DiscoverEndpoints.register(this);
        MapEndpoints.register(this);
        AdEndpoints.register(server);
    }

    /** Registers an endpoint under its path as the api interfaces write it (with or without a leading '/'). */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(normalize(path), endpoint);
    }

    /** The port the server listens on (the one it was given, or the free one that 0 picked). */
    public int port() {
        return server.getAddress().getPort();
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
        // A test's app ends with the stand-in that served it: the timers it left on RxJava's threads (a PK card's
        // countdown) stop too, or their ticks would run on the next test's main looper against this test's windows.
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
    }

    private static String normalize(String path) {
        return path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = normalize(exchange.getRequestURI().getPath());
        Endpoint endpoint = endpoints.get(path);
        JSONObject envelope = new JSONObject();
        int status = 200;
        if (endpoint == null) {
            status = 404;
            envelope.put("code", 404);
            envelope.put("msg", "no such endpoint: " + path);
        } else {
            try {
                String text = read(exchange.getRequestBody());
                JSONObject body = text.trim().isEmpty() ? new JSONObject() : JSON.parseObject(text);
                Object data = endpoint.handle(body, store.sessions.get(String.valueOf(exchange.getRequestHeaders().getFirst("token"))));
                envelope.put("code", OK);
                envelope.put("msg", data instanceof Answer ? ((Answer) data).msg : SUCCESS);
                envelope.put("data", data instanceof Answer ? ((Answer) data).data : data);
            } catch (ApiError e) {
                envelope.put("code", e.code);
                envelope.put("msg", e.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                envelope.put("code", 500);
                envelope.put("msg", String.valueOf(e));
            }
        }
        byte[] out = JSON.toJSONString(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    private static String read(InputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    /** Runs the stand-in until the process is stopped. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        new BackendServer(port).start();
        System.out.println("backend stand-in listening on 127.0.0.1:" + port);
    }
}
