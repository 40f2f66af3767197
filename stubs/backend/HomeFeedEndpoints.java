/*
 * Backend stand-in: the home feed. Dynamics that users publish, their likes and comments, the
 * follow / recommend / nearby / theme lists built from them, recommended users, and following a user.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.Store.User;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class HomeFeedEndpoints {

    static final int ERROR_NOT_LOGGED_IN = MainEndpoints.ERROR_NOT_LOGGED_IN;
    static final int ERROR_NOT_FOUND = 3001;
    static final int ERROR_REFUSED = 3002;
    /** Interaction message types (InteractionMessageListVM): follow, like and comment on a home dynamic. */
    static final int MESSAGE_FOLLOW = 6;
    static final int MESSAGE_PRAISE = 32;
    static final int MESSAGE_COMMENT = 34;
    private static final int COMMENTS_IN_FEED = 3;
    /** The ad space (stubs/backend/ads.json) whose native ad the recommend feed carries, after this many dynamics. */
    static final String FEED_AD_SPACE = "home-feed-native";
    private static final int FEED_AD_AFTER = 3;

    /** A published dynamic: text, pictures or a video (subType 0 text, 1 pictures, 2 video). */
    static class Dynamic {
        long id;
        long userId;
        String content;
        long themeId;
        int subType;
        String location;
        double lat;
        double lng;
        List<String> images = new ArrayList<>();
        String videoCover;
        String createTime;
        /** How many times its detail was opened. */
        final java.util.concurrent.atomic.AtomicInteger views = new java.util.concurrent.atomic.AtomicInteger();
        final Set<Long> praisedBy = ConcurrentHashMap.newKeySet();
        final List<Comment> comments = new CopyOnWriteArrayList<>();
    }

    static class Comment {
        long id;
        long userId;
        /** The comment this one answers, 0 for a comment on the dynamic. */
        long parentId;
        String content;
        String createTime;
    }

    static void register(BackendServer server) {
        Store store = server.store;
        seed(store);
        server.on("mapWriting/publishDynamic", (body, user) -> {
            login(user);
            Dynamic d = new Dynamic();
            d.id = store.nextId.getAndIncrement();
            d.userId = user.userId;
            d.content = body.getString("content");
            d.themeId = body.getLongValue("themeId");
            d.subType = body.getIntValue("subType");
            d.location = body.getString("location");
            d.lat = body.getDoubleValue("lat");
            d.lng = body.getDoubleValue("lng");
            JSONArray images = body.getJSONArray("images");
            if (images != null) {
                d.images.addAll(images.toJavaList(String.class));
            }
            d.videoCover = body.getString("videoCover");
            if ((d.content == null || d.content.trim().isEmpty()) && d.images.isEmpty()) {
                throw new ApiError(ERROR_REFUSED, "内容不能为空");
            }
            d.createTime = now();
            store.dynamics.put(d.id, d);
            return item(store, d, user);
        });
        server.on("first/hotRecommend", (body, user) -> withAd(feed(store, body, user, d -> true)));
        server.on("first/focusRecommend", (body, user) -> {
            login(user);
            Set<Long> followed = following(store, user.userId);
            return feed(store, body, user, d -> followed.contains(d.userId));
        });
        server.on("mapWriting/personalHomepage", (body, user) -> {
            long target = body.getLongValue("targetId");
            return feed(store, body, user, d -> d.userId == target);
        });
        server.on("first/nearbyDynamic", (body, user) -> {
            double lat = body.getDoubleValue("lat");
            double lng = body.getDoubleValue("lng");
            List<Dynamic> located = store.dynamics.values().stream().filter(d -> d.lat != 0 || d.lng != 0)
                    .sorted(Comparator.comparingDouble(d -> km(lat, lng, d.lat, d.lng))).collect(Collectors.toList());
            JSONArray list = new JSONArray();
            for (Dynamic d : page(located, body)) {
                JSONObject item = item(store, d, user);
                item.put("distance", String.format("%.1fkm", km(lat, lng, d.lat, d.lng)));
                list.add(item);
            }
            return list;
        });
        // The home's live strip: the rooms live now, the most watched first, as the hot topic lists them (LiveEndpoints),
        // each with its cover or else its anchor's picture.
        server.on("firstPage/getLiveList", (body, user) -> {
            JSONArray list = new JSONArray();
            Map<Long, String> covers = LiveEndpoints.of(store).covers;
            for (LiveEndpoints.Room r : LiveEndpoints.listed(store, store.liveTopics.get(0).getIntValue("topicId"))) {
                User anchor = store.users.get(r.actorId);
                String cover = covers.get(r.actorId);
                list.add(new JSONObject().fluentPut("id", r.actorId).fluentPut("userId", String.valueOf(r.actorId))
                        .fluentPut("nick", anchor.nick).fluentPut("pictureUrl", cover != null ? cover : anchor.icon));
            }
            return list;
        });
        server.on("firstPage/read", (body, user) -> null);
        server.on("firstPage/listTheme", (body, user) -> new JSONArray(new ArrayList<>(store.themes)));
        server.on("first/getThemeList", (body, user) -> {
            long themeId = body.getLongValue("themeId");
            JSONObject theme = store.themes.stream().filter(t -> t.getLongValue("id") == themeId).findFirst()
                    .orElseThrow(() -> new ApiError(ERROR_NOT_FOUND, "主题不存在"));
            JSONObject data = new JSONObject();
            data.put("themeInfo", theme);
            data.put("list", feed(store, body, user, d -> d.themeId == themeId));
            return data;
        });
        server.on("first/recommendUserList", (body, user) -> {
            Set<Long> followed = user == null ? Collections.emptySet() : following(store, user.userId);
            List<User> others = store.users.values().stream()
                    .filter(u -> !u.guest && (user == null || u.userId != user.userId) && !followed.contains(u.userId))
                    .sorted(Comparator.comparingLong(u -> u.userId)).collect(Collectors.toList());
            JSONArray list = new JSONArray();
            for (User u : page(others, body)) {
                JSONObject item = new JSONObject();
                item.put("userId", String.valueOf(u.userId));
                item.put("nick", u.nick);
                item.put("pictureUrl", u.icon);
                item.put("focus", 0);
                list.add(item);
            }
            return list;
        });
        server.on("mine/addFocus", (body, user) -> {
            login(user);
            User other = user(store, body.getLongValue("refUserId"));
            if (other.userId == user.userId) {
                throw new ApiError(ERROR_REFUSED, "不能关注自己");
            }
            if (!following(store, user.userId).add(other.userId)) {
                throw new ApiError(ERROR_REFUSED, "已关注");
            }
            message(store, other.userId, user, MESSAGE_FOLLOW, user.nick + " 关注了你", 0, null);
            return null;
        });
        server.on("mapWriting/queryDynamicDetail", (body, user) -> {
            Dynamic d = dynamic(store, body.getLongValue("dynamicId"));
            d.views.incrementAndGet();
            return detail(store, d, user);
        });
        server.on("mapComment/listDynamicComment", (body, user) -> {
            Dynamic d = dynamic(store, body.getLongValue("dynamicId"));
            JSONArray list = new JSONArray();
            for (Comment c : page(d.comments, body)) {
                list.add(comment(store, d, c));
            }
            return list;
        });
        server.on("mapPraise/insert", (body, user) -> {
            login(user);
            if (!"1".equals(body.getString("praiseType"))) {
                throw new ApiError(ERROR_REFUSED, "不支持的点赞对象");
            }
            Dynamic d = dynamic(store, body.getLongValue("targetId"));
            if (!d.praisedBy.add(user.userId)) {
                throw new ApiError(ERROR_REFUSED, "已经点过赞了");
            }
            if (d.userId != user.userId) {
                message(store, d.userId, user, MESSAGE_PRAISE, user.nick + " 赞了你的动态", d.id, d.content);
            }
            JSONObject data = new JSONObject();
            data.put("praiseNum", d.praisedBy.size());
            return data;
        });
        server.on("mapComment/insert", (body, user) -> {
            login(user);
            Dynamic d = dynamic(store, body.getLongValue("targetId"));
            String content = body.getString("content");
            if (content == null || content.trim().isEmpty()) {
                throw new ApiError(ERROR_REFUSED, "评论不能为空");
            }
            Comment c = new Comment();
            c.id = store.nextId.getAndIncrement();
            c.userId = user.userId;
            c.parentId = body.getLongValue("commentId");
            if (c.parentId != 0 && d.comments.stream().noneMatch(o -> o.id == c.parentId)) {
                throw new ApiError(ERROR_NOT_FOUND, "评论不存在");
            }
            c.content = content;
            c.createTime = now();
            d.comments.add(c);
            if (d.userId != user.userId) {
                message(store, d.userId, user, MESSAGE_COMMENT, content, d.id, d.content);
            }
            Object topicComment = store.topicComment.apply(body, c);
            return topicComment != null ? topicComment : comment(store, d, c);
        });
        server.on("mapWriting/deleteBy", (body, user) -> {
            login(user);
            Dynamic d = dynamic(store, body.getLongValue("id"));
            if (d.userId != user.userId) {
                throw new ApiError(ERROR_REFUSED, "只能删除自己的动态");
            }
            store.dynamics.remove(d.id);
            return null;
        });
        server.on("mapComment/deleteBy", (body, user) -> {
            login(user);
            long id = body.getLongValue("id");
            for (Dynamic d : store.dynamics.values()) {
                for (Comment c : d.comments) {
                    if (c.id == id) {
                        if (c.userId != user.userId && d.userId != user.userId) {
                            throw new ApiError(ERROR_REFUSED, "只能删除自己的评论");
                        }
                        d.comments.removeIf(o -> o.id == id || o.parentId == id);
                        return null;
                    }
                }
            }
            throw new ApiError(ERROR_NOT_FOUND, "评论不存在");
        });
    }

    /**
     * The dynamics that the seed users published before the start (seed.json "dynamics": the author's phone,
     * content, themeId, location with lat and lng, images), oldest first.
     */
    private static void seed(Store store) {
        if (!BackendServer.SEED.isFile()) {
            return;
        }
        try {
            JSONArray seeded = FileEndpoints.readSeed(store, BackendServer.SEED).getJSONArray("dynamics");
            for (JSONObject s : seeded == null ? new ArrayList<JSONObject>() : seeded.toJavaList(JSONObject.class)) {
                Dynamic d = new Dynamic();
                d.id = store.nextId.getAndIncrement();
                d.userId = store.usersByPhone.get(s.getString("phone")).userId;
                d.content = s.getString("content");
                d.themeId = s.getLongValue("themeId");
                d.location = s.getString("location");
                d.lat = s.getDoubleValue("lat");
                d.lng = s.getDoubleValue("lng");
                if (s.getJSONArray("images") != null) {
                    d.images.addAll(s.getJSONArray("images").toJavaList(String.class));
                }
                d.subType = d.images.isEmpty() ? 0 : 1;
                d.createTime = s.getString("createTime");
                store.dynamics.put(d.id, d);
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    static void login(User user) throws ApiError {
        if (user == null) {
            throw new ApiError(ERROR_NOT_LOGGED_IN, "请先登录");
        }
    }

    static User user(Store store, long userId) throws ApiError {
        User user = store.users.get(userId);
        if (user == null) {
            throw new ApiError(ERROR_NOT_FOUND, "用户不存在");
        }
        return user;
    }

    static Set<Long> following(Store store, long userId) {
        return store.follows.computeIfAbsent(userId, id -> ConcurrentHashMap.newKeySet());
    }

    static boolean follows(Store store, User user, long other) {
        return user != null && following(store, user.userId).contains(other);
    }

    /** Files an interaction message (InteractionMesModel) for the user it is addressed to. */
    static void message(Store store, long to, User from, int type, String content, long targetId, String dynamicContent) {
        JSONObject m = new JSONObject();
        m.put("messageId", String.valueOf(store.nextId.getAndIncrement()));
        m.put("messageType", type);
        m.put("userId", from.userId);
        m.put("nick", from.nick);
        m.put("avatar", from.icon);
        m.put("messageContent", content);
        m.put("messageNoticeTime", now());
        m.put("targetId", targetId);
        m.put("dynamicContent", dynamicContent);
        store.messages.computeIfAbsent(to, id -> new CopyOnWriteArrayList<>()).add(0, m);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The page that currentPage (from 1) and pageSize (20 if not sent) pick out of the list. */
    static <T> List<T> page(List<T> all, JSONObject body) {
        int pageSize = pageSize(body);
        int from = (Math.max(1, body.getIntValue("currentPage")) - 1) * pageSize;
        return from >= all.size() ? Collections.emptyList() : all.subList(from, Math.min(all.size(), from + pageSize));
    }

    private static int pageSize(JSONObject body) {
        return body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : 20;
    }

    static Dynamic dynamic(Store store, long id) throws ApiError {
        Dynamic d = store.dynamics.get(id);
        if (d == null) {
            throw new ApiError(ERROR_NOT_FOUND, "动态不存在或已删除");
        }
        return d;
    }

    /** Newest first; a non-empty lastId pages on from the dynamic below it, otherwise currentPage does. */
    private static JSONArray feed(Store store, JSONObject body, User user, Predicate<Dynamic> filter) {
        long lastId = body.getString("lastId") == null || body.getString("lastId").isEmpty() ? 0 : body.getLongValue("lastId");
        List<Dynamic> all = new ArrayList<>(store.dynamics.values());
        Collections.reverse(all);
        all.removeIf(d -> !filter.test(d) || lastId != 0 && d.id >= lastId);
        JSONArray list = new JSONArray();
        for (Dynamic d : lastId != 0 ? all.subList(0, Math.min(all.size(), pageSize(body))) : page(all, body)) {
            list.add(item(store, d, user));
        }
        return list;
    }

    /**
     * A page of the recommend feed with one dsp ad row (type 4) after its third dynamic, or after its last
     * if it has fewer; the row names the ad space, whose ad the app asks the ad server for.
     */
    private static JSONArray withAd(JSONArray page) {
        if (!page.isEmpty()) {
            JSONObject ad = new JSONObject();
            ad.put("type", 4);
            ad.put("actionId", FEED_AD_SPACE);
            page.add(Math.min(FEED_AD_AFTER, page.size()), ad);
        }
        return page;
    }

    private static String themeName(Store store, long themeId) {
        return store.themes.stream().filter(t -> t.getLongValue("id") == themeId).map(t -> t.getString("name"))
                .findFirst().orElse(null);
    }

    /** A feed row (HomePageItemAtNbRdModel), type 1 (dynamic). */
    private static JSONObject item(Store store, Dynamic d, User viewer) {
        User author = store.users.get(d.userId);
        JSONObject item = new JSONObject();
        item.put("actionId", String.valueOf(d.id));
        item.put("type", 1);
        item.put("subType", d.subType);
        item.put("userId", String.valueOf(d.userId));
        item.put("nick", author.nick);
        item.put("avatar", author.icon);
        item.put("content", d.content);
        item.put("themeId", d.themeId == 0 ? null : String.valueOf(d.themeId));
        item.put("theme", themeName(store, d.themeId));
        item.put("time", d.createTime);
        item.put("praiseNum", d.praisedBy.size());
        item.put("isPraise", viewer != null && d.praisedBy.contains(viewer.userId) ? 1 : 0);
        item.put("isFocus", follows(store, viewer, d.userId) ? 1 : 0);
        item.put("commentNum", d.comments.size());
        item.put("browseNum", String.valueOf(d.views.get()));
        JSONArray browse = new JSONArray();
        for (long id : d.praisedBy) {
            JSONObject liker = new JSONObject();
            liker.put("userId", String.valueOf(id));
            liker.put("avatar", store.users.get(id).icon);
            browse.add(liker);
        }
        item.put("browseList", browse);
        JSONArray comments = new JSONArray();
        for (Comment c : d.comments.subList(0, Math.min(COMMENTS_IN_FEED, d.comments.size()))) {
            JSONObject row = new JSONObject();
            row.put("commentId", String.valueOf(c.id));
            row.put("nick", store.users.get(c.userId).nick);
            row.put("avatar", store.users.get(c.userId).icon);
            row.put("content", c.content);
            row.put("replyNick", replyNick(store, d, c));
            comments.add(row);
        }
        item.put("commentList", comments);
        JSONArray media = new JSONArray();
        for (String url : d.images) {
            JSONObject m = new JSONObject();
            m.put("url", url);
            if (d.subType == 2) {
                m.put("coverUrl", d.videoCover);
            }
            media.add(m);
        }
        item.put(d.subType == 2 ? "videoList" : "picList", media);
        return item;
    }

    /** The dynamic's detail (SocialDynamicDetailModel). */
    private static JSONObject detail(Store store, Dynamic d, User viewer) {
        User author = store.users.get(d.userId);
        JSONObject data = new JSONObject();
        data.put("id", d.id);
        data.put("userId", d.userId);
        data.put("userNickName", author.nick);
        data.put("userIcon", author.icon);
        data.put("content", d.content);
        data.put("themeId", d.themeId);
        data.put("theme", themeName(store, d.themeId));
        data.put("subType", d.subType);
        data.put("createTime", d.createTime);
        data.put("praiseNum", d.praisedBy.size());
        data.put("praiseState", viewer != null && d.praisedBy.contains(viewer.userId) ? 1 : 0);
        data.put("focusStatus", follows(store, viewer, d.userId) ? 1 : 0);
        data.put("commentNum", d.comments.size());
        JSONArray likers = new JSONArray();
        for (long id : d.praisedBy) {
            JSONObject liker = new JSONObject();
            liker.put("userId", String.valueOf(id));
            liker.put("avatar", store.users.get(id).icon);
            likers.add(liker);
        }
        data.put("likerList", likers);
        if (d.subType == 2 && !d.images.isEmpty()) {
            JSONObject video = new JSONObject();
            video.put("url", d.images.get(0));
            video.put("coverUrl", d.videoCover);
            data.put("videoInfo", video);
        } else {
            JSONArray pictures = new JSONArray();
            for (String url : d.images) {
                JSONObject p = new JSONObject();
                p.put("url", url);
                pictures.add(p);
            }
            data.put("pictureList", pictures);
        }
        return data;
    }

    /** A comment (SocialDynamicCommentModel, TopicDetailsCommentModel). */
    private static JSONObject comment(Store store, Dynamic d, Comment c) {
        User author = store.users.get(c.userId);
        JSONObject data = new JSONObject();
        data.put("id", c.id);
        data.put("userId", c.userId);
        data.put("userNickName", author.nick);
        data.put("userIcon", author.icon);
        data.put("content", c.content);
        data.put("createTime", c.createTime);
        data.put("commentId", c.parentId);
        data.put("commentedNickName", replyNick(store, d, c));
        d.comments.stream().filter(o -> o.id == c.parentId).findFirst().ifPresent(o -> data.put("commentedId", o.userId));
        return data;
    }

    private static String replyNick(Store store, Dynamic d, Comment c) {
        return d.comments.stream().filter(o -> o.id == c.parentId).findFirst()
                .map(o -> store.users.get(o.userId).nick).orElse(null);
    }

    /** Distance in km between two points (haversine). */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
