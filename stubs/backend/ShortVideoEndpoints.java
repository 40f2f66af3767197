/*
 * Backend stand-in: short videos. The music to record with, whose files it serves, and the
 * categories (seed: stubs/backend/shortvideo.json, lengths in milliseconds); the video token that the VOD
 * upload uses and the publish that follows it (the videos published at start, whose files it serves, too);
 * the recommend, category and play lists, a video's detail, its comments and likes, deleting, and reads.
 */
package backend;

import static backend.HomeFeedEndpoints.login;
import static backend.HomeFeedEndpoints.now;
import static backend.HomeFeedEndpoints.page;

import backend.BackendServer.ApiError;
import backend.Store.User;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class ShortVideoEndpoints {

    static final File SEED = new File(BackendServer.SEED.getParentFile(), "shortvideo.json");
    static final File MUSIC = new File(BackendServer.SEED.getParentFile(), "music");
    static final File VIDEO = new File(BackendServer.SEED.getParentFile(), "video");
    static final int ERROR_REFUSED = HomeFeedEndpoints.ERROR_REFUSED;
    static final int ERROR_NOT_FOUND = HomeFeedEndpoints.ERROR_NOT_FOUND;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A published short video. */
    static class Video {
        long videoId;
        String vId;
        long userId;
        String fileName;
        String coverUrl;
        int width;
        int height;
        long duration;
        long categoryId;
        long themeId;
        String introduce;
        String location;
        String time;
        int reads;
        final Set<Long> praisedBy = ConcurrentHashMap.newKeySet();
        final List<JSONObject> comments = new CopyOnWriteArrayList<>();
    }

    private final List<JSONObject> categories = new CopyOnWriteArrayList<>();
    private final List<JSONObject> music = new CopyOnWriteArrayList<>();
    /** Video tokens handed out (vId to the user it was issued to, and the object key its upload goes to). */
    private final Map<String, Long> tokenOwners = new ConcurrentHashMap<>();
    private final Map<String, String> tokenFiles = new ConcurrentHashMap<>();
    private final Map<Long, Video> videos = new ConcurrentSkipListMap<>();

    static void register(BackendServer server) {
        ShortVideoEndpoints area = new ShortVideoEndpoints();
        if (SEED.isFile()) {
            try {
                JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(SEED.toPath()), StandardCharsets.UTF_8));
                area.categories.addAll(seed.getJSONArray("categories").toJavaList(JSONObject.class));
                JSONArray music = seed.getJSONArray("music");
                for (int i = 0; i < music.size(); i++) {
                    area.seedMusic(server, music.getJSONObject(i));
                }
                JSONArray seeded = seed.getJSONArray("videos");
                for (int i = 0; seeded != null && i < seeded.size(); i++) {
                    area.seedVideo(server.store, seeded.getJSONObject(i));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        area.register(server, server.store);
    }

    private void register(BackendServer server, Store store) {
        server.on("bubble-video/shortVideo/musicList", (body, user) -> new JSONArray(new ArrayList<>(page(music, body))));
        server.on("bubble-video/shortVideo/getCategoryByType", (body, user) -> new JSONArray(new ArrayList<>(categories)));
        server.on("bubble-video/aliAuth/getVideoToken", (body, user) -> {
            login(user);
            String fileName = body.getString("fileName");
            if (fileName == null || fileName.isEmpty()) {
                throw new ApiError(ERROR_REFUSED, "文件名不能为空");
            }
            String vId = new BigInteger(64, RANDOM).toString(16);
            tokenOwners.put(vId, user.userId);
            tokenFiles.put(vId, "video/" + user.userId + "/" + vId + "/" + fileName);
            return token(store, vId);
        });
        server.on("bubble-video/aliAuth/refreshVideoToken", (body, user) -> {
            login(user);
            String vId = body.getString("videoId");
            if (!Long.valueOf(user.userId).equals(tokenOwners.get(vId))) {
                throw new ApiError(ERROR_NOT_FOUND, "视频不存在");
            }
            return token(store, vId);
        });
        server.on("bubble-video/shortVideo/pushShortVideo", (body, user) -> {
            login(user);
            String vId = body.getString("vId");
            if (!Long.valueOf(user.userId).equals(tokenOwners.get(vId))) {
                throw new ApiError(ERROR_REFUSED, "视频未上传");
            }
            if (!tokenFiles.get(vId).equals(body.getString("videoUrl"))) {
                throw new ApiError(ERROR_REFUSED, "视频地址不符");
            }
            tokenOwners.remove(vId);
            Video v = new Video();
            v.videoId = store.nextId.getAndIncrement();
            v.vId = vId;
            v.userId = user.userId;
            v.fileName = tokenFiles.remove(vId);
            v.coverUrl = body.getString("coverUrl");
            v.width = body.getIntValue("width");
            v.height = body.getIntValue("height");
            v.duration = body.getLongValue("duration");
            v.categoryId = body.getLongValue("categoryId");
            v.themeId = body.getLongValue("themeId");
            v.introduce = body.getString("introduce");
            v.location = body.getString("location");
            v.time = now();
            videos.put(v.videoId, v);
            return null;
        });
        server.on("bubble-video/videoHomePage/getVideoRecommendList", (body, user) -> list(store, body, user, v -> true));
        server.on("bubble-video/videoHomePage/getCategoryVideoList", (body, user) -> {
            long categoryId = body.getLongValue("categoryId");
            return list(store, body, user, v -> v.categoryId == categoryId);
        });
        // A user's videos (beUserId), or all; the video the player was opened on comes first.
        server.on("bubble-video/videoHomePage/videoPlayList", (body, user) -> {
            long beUserId = body.getLongValue("beUserId");
            long first = body.getLongValue("videoId");
            List<Video> all = newestFirst(v -> beUserId == 0 || v.userId == beUserId);
            all.sort((a, b) -> Boolean.compare(b.videoId == first, a.videoId == first));
            return rows(store, page(all, body), user);
        });
        server.on("bubble-video/videoHomePage/videoDetail", (body, user) -> {
            Video v = video(body.getLongValue("videoId"));
            JSONObject data = row(store, v, user);
            data.put("createTime", v.time);
            data.put("themeName", themeName(store, v.themeId));
            data.put("praiseList", likers(store, v));
            return data;
        });
        server.on("bubble-video/videoHomePage/read", (body, user) -> {
            JSONArray ids = body.getJSONArray("videoIds");
            for (int i = 0; ids != null && i < ids.size(); i++) {
                Video v = videos.get(ids.getLongValue(i));
                if (v != null) {
                    v.reads++;
                }
            }
            return null;
        });
        server.on("bubble-video/videoComment/videoCommentList", (body, user) ->
                new JSONArray(new ArrayList<>(page(video(body.getLongValue("videoId")).comments, body))));
        server.on("bubble-video/videoComment/shortVideoComment", (body, user) -> {
            login(user);
            Video v = video(body.getLongValue("videoId"));
            String content = body.getString("content");
            if (content == null || content.trim().isEmpty()) {
                throw new ApiError(ERROR_REFUSED, "评论不能为空");
            }
            long commentedId = body.getLongValue("commentedId");
            JSONObject answered = v.comments.stream().filter(c -> c.getLongValue("id") == commentedId).findFirst().orElse(null);
            if (commentedId != 0 && answered == null) {
                throw new ApiError(ERROR_NOT_FOUND, "评论不存在");
            }
            JSONObject c = new JSONObject();
            c.put("id", store.nextId.getAndIncrement());
            c.put("userId", user.userId);
            c.put("userNickName", user.nick);
            c.put("userIcon", user.icon);
            c.put("content", content);
            c.put("createTime", now());
            c.put("commentId", commentedId);
            if (answered != null) {
                c.put("commentedId", answered.getLongValue("userId"));
                c.put("commentedNickName", answered.getString("userNickName"));
            }
            v.comments.add(c);
            // The app takes the answer's commentId as the new comment's id.
            JSONObject answer = new JSONObject(new java.util.HashMap<>(c));
            answer.put("commentId", c.get("id"));
            return answer;
        });
        server.on("bubble-video/videoComment/shortVideoPraise", (body, user) -> {
            login(user);
            if (!video(body.getLongValue("videoId")).praisedBy.add(user.userId)) {
                throw new ApiError(ERROR_REFUSED, "已经点过赞了");
            }
            return null;
        });
        server.on("bubble-video/shortVideo/shortVideoDelete", (body, user) -> {
            login(user);
            Video v = video(body.getLongValue("videoId"));
            if (v.userId != user.userId) {
                throw new ApiError(ERROR_REFUSED, "只能删除自己的视频");
            }
            videos.remove(v.videoId);
            return null;
        });
        server.on("bubble-video/videoComment/deleteVideoComment", (body, user) -> {
            login(user);
            long id = body.getLongValue("id");
            for (Video v : videos.values()) {
                for (JSONObject c : v.comments) {
                    if (c.getLongValue("id") == id) {
                        if (c.getLongValue("userId") != user.userId && v.userId != user.userId) {
                            throw new ApiError(ERROR_REFUSED, "只能删除自己的评论");
                        }
                        v.comments.removeIf(o -> o.getLongValue("id") == id || o.getLongValue("commentId") == id);
                        return null;
                    }
                }
            }
            throw new ApiError(ERROR_NOT_FOUND, "评论不存在");
        });
    }

    /**
     * A song to record with (seed: its row and the file under stubs/backend/music that it plays). The file is
     * stored as music/<musicId>.mp3 and served by this stand-in's file storage, whose address is its musicUrl.
     */
    private void seedMusic(BackendServer server, JSONObject seed) throws IOException {
        JSONObject row = new JSONObject(new java.util.LinkedHashMap<>(seed));
        String key = "music/" + row.getLongValue("musicId") + ".mp3";
        server.store.files.put(key, Files.readAllBytes(new File(MUSIC, (String) row.remove("file")).toPath()));
        row.put("musicUrl", "http://" + java.net.InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.port()
                + "/" + FileEndpoints.STORE_PATH + key);
        music.add(row);
    }

    /**
     * A video already published before the stand-in starts (seed: its author's phone and what publishing sends). Its
     * file, stubs/backend/video/<fileName>, is stored under the video's object name, as an upload would store it.
     */
    private void seedVideo(Store store, JSONObject seed) throws IOException {
        Video v = new Video();
        v.videoId = store.nextId.getAndIncrement();
        v.vId = new BigInteger(64, RANDOM).toString(16);
        v.userId = store.usersByPhone.get(seed.getString("phone")).userId;
        v.fileName = "video/" + v.userId + "/" + v.vId + "/" + seed.getString("fileName");
        store.files.put(v.fileName, Files.readAllBytes(new File(VIDEO, seed.getString("fileName")).toPath()));
        v.coverUrl = seed.getString("coverUrl");
        v.width = seed.getIntValue("width");
        v.height = seed.getIntValue("height");
        v.duration = seed.getLongValue("duration");
        v.categoryId = seed.getLongValue("categoryId");
        v.introduce = seed.getString("introduce");
        v.time = now();
        videos.put(v.videoId, v);
    }

    /**
     * A video token (VideoTokenModel): the upload address is base64 JSON naming the file store and the object
     * the upload goes to; the upload auth is a credential of the file store.
     */
    private JSONObject token(Store store, String vId) {
        JSONObject address = new JSONObject();
        address.put("Endpoint", store.filesAddress);
        address.put("Bucket", "short-video");
        address.put("FileName", tokenFiles.get(vId));
        JSONObject data = new JSONObject();
        data.put("requestId", RANDOM.nextInt(Integer.MAX_VALUE));
        data.put("videoId", vId);
        data.put("uploadAddress", Base64.getEncoder().encodeToString(address.toJSONString().getBytes(StandardCharsets.UTF_8)));
        String auth = new BigInteger(128, RANDOM).toString(16);
        store.uploadCredentials.put(auth, java.time.Instant.now().plusSeconds(FileEndpoints.CREDENTIAL_SECONDS));
        data.put("uploadAuth", auth);
        return data;
    }

    private Video video(long videoId) throws ApiError {
        Video v = videos.get(videoId);
        if (v == null) {
            throw new ApiError(ERROR_NOT_FOUND, "视频不存在或已删除");
        }
        return v;
    }

    private List<Video> newestFirst(Predicate<Video> filter) {
        List<Video> all = videos.values().stream().filter(filter).collect(Collectors.toList());
        Collections.reverse(all);
        return all;
    }

    private JSONArray list(Store store, JSONObject body, User viewer, Predicate<Video> filter) {
        return rows(store, page(newestFirst(filter), body), viewer);
    }

    private static JSONArray rows(Store store, List<Video> page, User viewer) {
        JSONArray list = new JSONArray();
        for (Video v : page) {
            list.add(row(store, v, viewer));
        }
        return list;
    }

    /** A list row (ShortVideoModel); the detail (ShortVideoDetailsModel) adds to it. */
    private static JSONObject row(Store store, Video v, User viewer) {
        User author = store.users.get(v.userId);
        JSONObject row = new JSONObject();
        row.put("videoId", v.videoId);
        row.put("vId", v.vId);
        row.put("userId", v.userId);
        row.put("nick", author.nick);
        row.put("avatar", author.icon);
        row.put("videoUrl", store.filesAddress + v.fileName);
        row.put("coverUrl", v.coverUrl);
        row.put("width", v.width);
        row.put("height", v.height);
        row.put("duration", v.duration);
        row.put("content", v.introduce);
        row.put("time", v.time);
        row.put("themeId", v.themeId == 0 ? null : String.valueOf(v.themeId));
        row.put("theme", themeName(store, v.themeId));
        row.put("praiseNum", v.praisedBy.size());
        row.put("isPraise", viewer != null && v.praisedBy.contains(viewer.userId) ? 1 : 0);
        row.put("isFocus", HomeFeedEndpoints.follows(store, viewer, v.userId) ? 1 : 0);
        row.put("commentNum", v.comments.size());
        row.put("browseNum", v.reads);
        row.put("browseList", likers(store, v));
        return row;
    }

    private static JSONArray likers(Store store, Video v) {
        JSONArray list = new JSONArray();
        for (long id : v.praisedBy) {
            JSONObject liker = new JSONObject();
            liker.put("userId", id);
            liker.put("avatar", store.users.get(id).icon);
            list.add(liker);
        }
        return list;
    }

    private static String themeName(Store store, long themeId) {
        return store.themes.stream().filter(t -> t.getLongValue("id") == themeId).map(t -> t.getString("name"))
                .findFirst().orElse(null);
    }
}
