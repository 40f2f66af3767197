/*
 * Sends ad-server calls through one shared OkHttpClient. post joins the configured base address
 * with a path and sends a JSON body, and get adds query parameters to a full address; both hand
 * the request to execute. execute runs it asynchronously, parses a successful body into BaseModel
 * with Gson, and posts the result to the main looper. Address, network, status and JSON failures
 * go through deliverError on the same path. Listener methods therefore run only on the main
 * thread, and a null listener simply drops the result.
 */
package com.syritec.adsdk.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.syritec.adsdk.AdsConfig;
import com.syritec.adsdk.model.BaseModel;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Talks to the ad server: posts ad requests to a path under AdsConfig.getNewsBaseUrl() and sends
 * tracking addresses with GET. Answers are read as BaseModel and handed to the listener on the main
 * thread.
 */
public class NewsServerUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One shared client reuses its connection pool and dispatcher threads across every request.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static <T> void post(String path, String json, NetRequestListener<T> listener) {
        String baseUrl = AdsConfig.getNewsBaseUrl();
        HttpUrl url = baseUrl == null ? null : HttpUrl.parse(baseUrl.replaceAll("/+$", "") + "/" + path.replaceAll("^/+", ""));
        if (url == null) {
            // Reported through the listener on the main thread, like network failures, rather than
            // thrown to the caller.
            deliverError(listener, new IllegalStateException("ad server address not set: " + baseUrl));
            return;
        }
        execute(new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build(), listener);
    }

    /**
     * @param url    a full address (tracking addresses come from the server's answer)
     * @param params added to the address's query
     */
    public static <T> void get(String url, Map<String, String> params, NetRequestListener<T> listener) {
        // HttpUrl.parse returns null for malformed or non-http(s) addresses.
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            deliverError(listener, new IllegalArgumentException("invalid url: " + url));
            return;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Names and values are percent-encoded, and a key already in the address gets a
                // second value rather than being replaced.
                builder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        execute(new Request.Builder().url(builder.build()).get().build(), listener);
    }

    private static <T> void execute(Request request, final NetRequestListener<T> listener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // string() reads the whole body and can be read only once.
                    String body = response.body() != null ? response.body().string() : "";
                    if (!response.isSuccessful()) {
                        deliverError(listener, new IOException("HTTP " + response.code() + " " + request.url()));
                        return;
                    }
                    // The raw class is passed, so Gson ignores T; spaceInfo stays a JsonElement
                    // that each caller parses into its own type.
                    @SuppressWarnings("unchecked")
                    final BaseModel<T> model = new Gson().fromJson(body, BaseModel.class);
                    // Gson returns null for an empty body.
                    if (model == null) {
                        deliverError(listener, new IOException("empty answer from " + request.url()));
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSuccess(model);
                            }
                        }
                    });
                } catch (JsonParseException e) {
                    deliverError(listener, e);
                } finally {
                    // Closing releases the connection on every path, including the early returns.
                    response.close();
                }
            }
        });
    }

    private static void deliverError(final NetRequestListener<?> listener, final Throwable e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(e);
                }
            }
        });
    }
}
