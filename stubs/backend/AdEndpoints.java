/*
 * Backend stand-in for the ad server that the ad SDK (com.syritec.adsdk) asks, which can't be had: no ads are
 * sold or targeted. It answers ad requests for an ad space with the ads stored for that space (seed:
 * stubs/backend/ads.json), serves their pictures and landing pages, and records the views and clicks that the
 * SDK reports through the tracking addresses in its answers. It answers in the ad server's own envelope
 * ({errmsg, ts, spaceInfo}, not the app's {code, msg, data}), so it has a context of its own under PATH; the
 * app's AdsConfig.newsBaseUrl points there.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

class AdEndpoints {

    static final String PATH = "adserver/";
    static final File SEED = new File(BackendServer.SEED.getParentFile(), "ads.json");
    /** The picture of every ad: a plain placeholder. */
    static final File PICTURE = new File(BackendServer.SEED.getParentFile(), "ad.png");

    /** The ad spaces, each with its display times (seconds) and its ads (seed). */
    private final List<JSONObject> spaces = new CopyOnWriteArrayList<>();
    /** How many ads each space has handed out; a space's ads take turns. */
    private final Map<String, AtomicInteger> served = new ConcurrentHashMap<>();
    /** Views and clicks as the SDK reported them: event, adId, where the tap went down and up (downX .. upY), ts. */
    final List<JSONObject> events = new CopyOnWriteArrayList<>();

    /** Serves the ad server under http://host:port/adserver/. */
    static void register(HttpServer server) throws IOException {
        AdEndpoints ads = new AdEndpoints();
        if (SEED.isFile()) {
            JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(SEED.toPath()), StandardCharsets.UTF_8));
            ads.spaces.addAll(seed.getJSONArray("spaces").toJavaList(JSONObject.class));
        }
        server.createContext("/" + PATH, ads::serve);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+" + PATH, "");
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/" + PATH;
        try {
            if (path.equals("json/v1/sdk0")) {
                JSONObject request = JSON.parseObject(new String(BackendServer.readBytes(exchange.getRequestBody()), StandardCharsets.UTF_8));
                send(exchange, 200, "application/json; charset=UTF-8", answer(request, base).toJSONString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("track")) {
                send(exchange, 200, "application/json; charset=UTF-8", track(query(exchange)).toJSONString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("img/") && ad(path.substring(4).replaceFirst("\\.png$", "")) != null) {
                send(exchange, 200, "image/png", Files.readAllBytes(PICTURE.toPath()));
            } else if (path.startsWith("page/") && ad(path.substring(5)) != null) {
                JSONObject ad = ad(path.substring(5));
                String html = "<html><body><h1>" + ad.getString("headline") + "</h1><p>" + ad.getString("source") + "</p></body></html>";
                send(exchange, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The next adCount ads of each space asked for (adReqInfo: spaceId, adCount), as the SDK's ServerResponseModel list. */
    private JSONObject answer(JSONObject request, String base) {
        JSONObject envelope = new JSONObject();
        envelope.put("ts", String.valueOf(System.currentTimeMillis()));
        if (request == null || request.getString("appid") == null || request.getString("appid").isEmpty()) {
            envelope.put("errmsg", "appid missing");
            return envelope;
        }
        JSONArray spaceInfo = new JSONArray();
        JSONArray asked = request.getJSONArray("adReqInfo");
        for (int i = 0; asked != null && i < asked.size(); i++) {
            String spaceId = asked.getJSONObject(i).getString("spaceId");
            int count = Math.max(1, asked.getJSONObject(i).getIntValue("adCount"));
            for (JSONObject space : spaces) {
                if (!space.getString("spaceId").equals(spaceId) || space.getJSONArray("ads").isEmpty()) {
                    continue;
                }
                JSONArray adResponse = new JSONArray();
                List<JSONObject> ads = space.getJSONArray("ads").toJavaList(JSONObject.class);
                int first = served.computeIfAbsent(spaceId, id -> new AtomicInteger()).getAndAdd(count);
                for (int k = 0; k < Math.min(count, ads.size()); k++) {
                    adResponse.add(adResponse(ads.get((first + k) % ads.size()), base));
                }
                JSONObject info = new JSONObject();
                info.put("spaceId", spaceId);
                info.put("minTime", space.getIntValue("minTime"));
                info.put("maxTime", space.getIntValue("maxTime"));
                info.put("adResponse", adResponse);
                spaceInfo.add(info);
            }
        }
        envelope.put("errmsg", spaceInfo.isEmpty() ? "no ad for the spaces asked for" : "");
        envelope.put("spaceInfo", spaceInfo);
        return envelope;
    }

    /** One stored ad in the SDK's AdResponseBean form, with this server's addresses for its picture, page and tracking. */
    private static JSONObject adResponse(JSONObject ad, String base) {
        String adId = ad.getString("adId");
        String picture = base + "img/" + adId + ".png";

        JSONObject template = new JSONObject();
        template.put("Images", new JSONArray(List.of(picture)));
        template.put("Headline", ad.getString("headline"));
        template.put("Action", ad.getString("action"));
        template.put("Texts", new JSONArray(List.of(ad.getString("source"))));
        JSONObject slot = new JSONObject();
        slot.put("content", picture);
        JSONObject content = new JSONObject();
        content.put("template", template.toJSONString());
        content.put("adcontentSlot", new JSONArray(List.of(slot)));

        JSONObject logo = new JSONObject();
        logo.put("adLabel", ad.getString("label"));
        logo.put("sourceLabel", ad.getString("source"));

        String tracking = base + "track?adId=" + adId + "&downX=__DOWN_X__&downY=__DOWN_Y__&upX=__UP_X__&upY=__UP_Y__&ts=__TS__&event=";
        JSONObject thirdpart = new JSONObject();
        thirdpart.put("viewUrl", tracking + "view");
        thirdpart.put("clickUrl", tracking + "click");
        JSONObject interact = new JSONObject();
        interact.put("landingPageUrl", base + "page/" + adId);
        interact.put("phoneNumber", ad.getString("phone"));
        interact.put("thirdpartInfo", new JSONArray(List.of(thirdpart)));

        JSONObject response = new JSONObject();
        response.put("adId", adId);
        response.put("adLogo", logo);
        response.put("contentInfo", new JSONArray(List.of(content)));
        response.put("interactInfo", interact);
        return response;
    }

    /** Records a view or click of a stored ad. */
    private JSONObject track(JSONObject query) {
        JSONObject envelope = new JSONObject();
        envelope.put("ts", String.valueOf(System.currentTimeMillis()));
        String event = query.getString("event");
        if (ad(query.getString("adId")) == null || !("view".equals(event) || "click".equals(event))) {
            envelope.put("errmsg", "unknown ad or event");
            return envelope;
        }
        events.add(query);
        envelope.put("errmsg", "");
        return envelope;
    }

    private JSONObject ad(String adId) {
        for (JSONObject space : spaces) {
            for (JSONObject ad : space.getJSONArray("ads").toJavaList(JSONObject.class)) {
                if (ad.getString("adId").equals(adId)) {
                    return ad;
                }
            }
        }
        return null;
    }

    private static JSONObject query(HttpExchange exchange) {
        JSONObject query = new JSONObject();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(java.net.URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
