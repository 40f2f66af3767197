package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Test support: starts the stand-in on a free port and calls it over HTTP as the app does (a JSON body, the
 * session's token header).
 */
class ApiClient {

    private final HttpClient http = HttpClient.newHttpClient();
    private final BackendServer server;

    ApiClient() {
        try {
            server = new BackendServer(0).start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void stop() {
        server.stop();
    }

    /** Logs a seed user in: the user's userId and session token. */
    JSONObject login(String phone) throws Exception {
        return call(null, "login/login", "{\"userName\":\"" + phone + "\",\"password\":\"abc12345\"}").getJSONObject("data");
    }

    /** The whole envelope: code, msg, data. */
    JSONObject call(String token, String path, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.port() + "/" + path))
                .POST(HttpRequest.BodyPublishers.ofString(body));
        if (token != null) {
            request.header("token", token);
        }
        return JSON.parseObject(http.send(request.build(), HttpResponse.BodyHandlers.ofString()).body());
    }
}
