/*
 * Backend stand-in: file storage. sts/getStsToken hands a logged-in user a short-lived upload credential;
 * PUT oss/<object> with that credential stores the file, and GET oss/<object> serves it back.
 */
package backend;

import backend.BackendServer.ApiError;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.time.Instant;

class FileEndpoints {

    static final String STORE_PATH = "oss/";
    static final long CREDENTIAL_SECONDS = 3600;
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Puts a seed file, seed/<path> (the file stubs/backend/<path>), into the store, which serves it; returns its full
     * address. A seed file that can't be read stops the start (UncheckedIOException).
     */
    static String serveSeedFile(Store store, String path) {
        try {
            store.files.put(path, java.nio.file.Files.readAllBytes(
                    new java.io.File(BackendServer.SEED.getParentFile(), path.replaceFirst("^seed/", "")).toPath()));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return store.filesAddress + path;
    }

    /** Reads a seed JSON file (stubs/backend/<name>.json), serving each seed file it names ("seed/<path>") at its full address. */
    static JSONObject readSeed(Store store, java.io.File file) throws IOException {
        java.util.regex.Matcher named = java.util.regex.Pattern.compile("\"(seed/[^\"]+)\"").matcher(
                new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8));
        StringBuffer text = new StringBuffer();
        while (named.find()) {
            named.appendReplacement(text, java.util.regex.Matcher.quoteReplacement('"' + serveSeedFile(store, named.group(1)) + '"'));
        }
        return com.alibaba.fastjson.JSON.parseObject(named.appendTail(text).toString());
    }

    static void register(BackendServer server) {
        server.on("sts/getStsToken", (body, user) -> {
            if (user == null) {
                throw new ApiError(MainEndpoints.ERROR_NOT_LOGGED_IN, "请先登录");
            }
            String token = new BigInteger(128, RANDOM).toString(16);
            Instant expiration = Instant.now().plusSeconds(CREDENTIAL_SECONDS);
            server.store.uploadCredentials.put(token, expiration);
            JSONObject data = new JSONObject();
            data.put("AccessKeyId", "user" + user.userId);
            data.put("AccessKeySecret", new BigInteger(128, RANDOM).toString(16));
            data.put("SecurityToken", token);
            data.put("Expiration", expiration.toString());
            return data;
        });
    }

    static void serve(Store store, HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().replaceFirst("^/+" + STORE_PATH, "");
        int status;
        byte[] out = new byte[0];
        if ("PUT".equals(exchange.getRequestMethod())) {
            Instant expiration = store.uploadCredentials.get(String.valueOf(exchange.getRequestHeaders().getFirst("x-oss-security-token")));
            if (expiration == null || expiration.isBefore(Instant.now())) {
                status = 403;
            } else {
                store.files.put(key, BackendServer.readBytes(exchange.getRequestBody()));
                status = 200;
            }
        } else {
            byte[] file = store.files.get(key);
            status = file == null ? 404 : 200;
            out = file == null ? out : file;
        }
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
