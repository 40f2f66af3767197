/*
 * Fetches posts, videos, people and comments from the server with ApiClient.post and turns each
 * JSON row into an app model through the three private converters. Results go into the store,
 * query or model the caller passes, or into SearchStore's static lists, which every screen reading
 * those lists shares. Some calls must run one request after another. findPeople sends the user's
 * location before asking for people, queryNearby runs its three searches one after another, and
 * loadComments loads the post's details before its comment page. Every call ends by invoking its
 * callback once with a result code.
 */
package cn.welbenix.mapgo.Dao.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import cn.welbenix.base.callback.ResultCallback;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.mapgo.data.BubbleQuery;
import cn.welbenix.mapgo.model.CommentModel;
import cn.welbenix.mapgo.model.LoginResponse;
import cn.welbenix.mapgo.model.PublishRequest;
import cn.welbenix.mapgo.model.UserVideoModel;
import cn.welbenix.mapgo.store.CommentStore;
import cn.welbenix.mapgo.store.SearchStore;
import cn.welbenix.mapgo.util.callback.BiResultCallback;
import cn.welbenix.mapgo.utils.Session;

import lib.json.JsonData;

import static cn.welbenix.mapgo.Dao.api.ApiClient.body;
import static cn.welbenix.mapgo.Dao.api.ApiClient.code;
import static cn.welbenix.mapgo.Dao.api.ApiClient.post;
import static cn.welbenix.mapgo.Dao.api.ApiClient.rows;

/**
 * The older screens' bubbles, which the server now keeps as posts (dynamics): users' posts,
 * comments, forwarding, and what the map finds nearby. Each call fills the model it is given and
 * then reports 1 for success or 0.
 */
public class BubbleDao {

    /**
     * These numbers are both the mode values that loadMarkers takes and the type tags stamped on
     * each converted model.
     */
    private static final int USERS = 1;
    private static final int VIDEOS = 2;
    private static final int POSTS = 3;

    /**
     * Converts one post row. The id comes from dynamicId, or from actionId when that key is
     * absent, and fastjson's getLongValue yields 0 if neither key is present.
     */
    private static PublishRequest bubble(JSONObject row) {
        PublishRequest post = new PublishRequest();
        post.id = row.containsKey("dynamicId") ? row.getLongValue("dynamicId") : row.getLongValue("actionId");
        post.userId = row.getLongValue("userId");
        post.nickname = row.getString("nick");
        post.avatar = row.getString("avatar");
        post.content = row.getString("content");
        post.type = POSTS;
        post.latitude = row.getDoubleValue("lat");
        post.longitude = row.getDoubleValue("lng");
        // Only the first media entry's url becomes the thumbnail; if the list is missing or empty,
        // the thumbnail stays unset.
        JSONArray media = row.getJSONArray("list");
        if (media != null && !media.isEmpty()) {
            post.thumbnail = media.getJSONObject(0).getString("url");
        }
        return post;
    }

    /**
     * Converts one video row; mid and videoId both receive the row's videoId.
     */
    private static UserVideoModel video(JSONObject row) {
        UserVideoModel video = new UserVideoModel();
        video.mid = row.getLongValue("videoId");
        video.videoId = video.mid;
        video.userId = row.getLongValue("userId");
        video.nickname = row.getString("nick");
        video.avatar = row.getString("avatar");
        video.text = row.getString("content");
        video.img = row.getString("coverUrl");
        video.videoUrl = row.getString("videoUrl");
        video.praise = row.getIntValue("praiseNum");
        video.comment = row.getIntValue("commentNum");
        video.lat = row.getDoubleValue("lat");
        video.lng = row.getDoubleValue("lng");
        video.type = VIDEOS;
        return video;
    }

    /**
     * Converts one user row; avatarUrl repeats avatar, and the signature is read from the
     * "autograph" key.
     */
    private static LoginResponse person(JSONObject row) {
        LoginResponse user = new LoginResponse();
        user.userId = row.getLongValue("userId");
        user.nickname = row.getString("nick");
        user.avatar = row.getString("avatar");
        user.avatarUrl = user.avatar;
        user.sex = row.getIntValue("sex");
        user.signature = row.getString("autograph");
        user.latitude = row.getDoubleValue("lat");
        user.longitude = row.getDoubleValue("lng");
        user.type = USERS;
        return user;
    }

    /**
     * Takes the plain midpoint of the first two corners, so bounds must hold at least two points.
     * For example, (30, 120) and (32, 122) give (31, 121).
     */
    private static LatLng centre(LatLng[] bounds) {
        return new LatLng((bounds[0].latitude + bounds[1].latitude) / 2, (bounds[0].longitude + bounds[1].longitude) / 2);
    }

    /**
     * The list is handed over on success and on failure alike; each caller checks the flag before
     * using it.
     */
    private interface Found<T> {
        void onFound(boolean success, List<T> items);
    }

    /** The people near the user's own place, which the user's last fix tells the server first. */
    private static void findPeople(Found<LoginResponse> found) {
        // The location is sent as "longitude,latitude". The user list is requested in the update's
        // callback whatever the update's outcome, and only its first 50 entries are fetched.
        post("amap/update", body("location", Session.getLocationLongitude() + "," + Session.getLocationLatitude()), (ok, d, m) ->
                post("homepage/userList", body("currentPage", 1, "pageSize", 50), (success, data, message) -> {
                    List<LoginResponse> people = new ArrayList<>();
                    for (JSONObject row : rows(data)) {
                        people.add(person(row));
                    }
                    found.onFound(success, people);
                }));
    }

    private static void findVideos(Found<UserVideoModel> found) {
        // Asks for the first 50 recommended videos; no location is sent.
        post("bubble-video/videoHomePage/getVideoRecommendList", body("currentPage", 1, "pageSize", 50), (success, data, message) -> {
            List<UserVideoModel> videos = new ArrayList<>();
            for (JSONObject row : rows(data)) {
                videos.add(video(row));
            }
            found.onFound(success, videos);
        });
    }

    private static void findPosts(LatLng centre, Found<PublishRequest> found) {
        // Asks for the first 50 posts around the given centre point.
        post("first/nearbyDynamic", body("lat", centre.latitude, "lng", centre.longitude, "currentPage", 1, "pageSize", 50),
                (success, data, message) -> {
                    List<PublishRequest> posts = new ArrayList<>();
                    for (JSONObject row : rows(data)) {
                        posts.add(bubble(row));
                    }
                    found.onFound(success, posts);
                });
    }

    /**
     * The map's markers of one kind (1 people, 2 videos, 3 posts) around the visible area, into
     * the shared caches.
     */
    public static void loadMarkers(SearchStore store, int mode, LatLng[] bounds, ResultCallback<Integer> callback) {
        // Any mode other than 1 or 2 falls through to posts. Each cache is cleared and refilled
        // only on success, so a failed request leaves the previous markers in place.
        if (mode == USERS) {
            findPeople((success, items) -> {
                if (success) {
                    SearchStore.cachedUsers.clear();
                    SearchStore.cachedUsers.addAll(items);
                }
                callback.onResult(code(success));
            });
        } else if (mode == VIDEOS) {
            findVideos((success, items) -> {
                if (success) {
                    SearchStore.cachedVideos.clear();
                    SearchStore.cachedVideos.addAll(items);
                }
                callback.onResult(code(success));
            });
        } else {
            findPosts(centre(bounds), (success, items) -> {
                if (success) {
                    SearchStore.cachedImages.clear();
                    SearchStore.cachedImages.addAll(items);
                }
                callback.onResult(code(success));
            });
        }
    }

    /**
     * What is near the area, for the map's list screen: people, videos and posts.
     */
    public static void queryNearby(SearchStore store, int page, LatLng[] bounds, ResultCallback<Integer> callback) {
        // Each search starts inside the previous one's callback, so all three run one after
        // another. The three lists are replaced even if some searches failed, and success is
        // reported only when all three succeeded.
        findPeople((peopleOk, people) -> findVideos((videosOk, videos) -> findPosts(centre(bounds), (postsOk, posts) -> {
            SearchStore.userList.clear();
            SearchStore.userList.addAll(people);
            SearchStore.videoList.clear();
            SearchStore.videoList.addAll(videos);
            SearchStore.dynamicList.clear();
            SearchStore.dynamicList.addAll(posts);
            callback.onResult(code(peopleOk && videosOk && postsOk));
        })));
    }

    /**
     * The server names no place to fly to, so the flight does not start (code 0).
     */
    public static void requestUfo(String cityAdCode, BiResultCallback<Integer, JsonData> callback) {
        // Answers at once on the calling thread, without any request.
        callback.onResult(0, null);
    }

    /**
     * A page of the user's posts into the store (replacing them when the store refreshes); pages
     * follow the last one loaded.
     */
    public static void loadBubbles(SearchStore store, long userId, int queryType, long lastId, int pageSize,
                                   ResultCallback<Integer> callback) {
        // A refresh asks for page 1; otherwise it asks for the page after store.page, for example
        // 4 after 3. store.page changes only on success, so after a failure the same page is asked
        // for again.
        int page = store.refresh ? 1 : store.page + 1;
        post("user/getUserDynamic", body("beUserId", userId, "currentPage", page, "pageSize", pageSize), (success, data, message) -> {
            if (success) {
                store.page = page;
                // pageItems keeps only this page on the store, apart from the accumulated bubbles.
                store.pageItems = new ArrayList<>();
                for (JSONObject row : rows(data)) {
                    store.pageItems.add(bubble(row));
                }
                if (store.refresh) {
                    store.getBubbles().clear();
                }
                store.getBubbles().addAll(store.pageItems);
                // lastId moves only when the page brought rows, so an empty last page keeps the
                // previous last id.
                if (!store.pageItems.isEmpty()) {
                    store.lastId = store.pageItems.get(store.pageItems.size() - 1).id;
                }
            }
            callback.onResult(code(success));
        });
    }

    /**
     * The page of the user's feed that the query names, 21 to a page.
     */
    public static void queryFeeds(BubbleQuery query, Long viewerId, long userId, ResultCallback<Integer> callback) {
        // Uses query.page as given and does no page bookkeeping of its own. feeds receives this
        // page, and bubbles is appended to unless isRefresh clears it first.
        post("user/getUserDynamic", body("beUserId", userId, "currentPage", query.page, "pageSize", 21), (success, data, message) -> {
            if (success) {
                query.feeds = new ArrayList<>();
                for (JSONObject row : rows(data)) {
                    query.feeds.add(bubble(row));
                }
                if (query.isRefresh) {
                    query.bubbles.clear();
                }
                query.bubbles.addAll(query.feeds);
            }
            callback.onResult(code(success));
        });
    }

    /**
     * Forwards a post as a new post of the user, with the text and the original's picture.
     */
    public static void forwardBubble(Long userId, double latitude, double longitude, Integer userType, String text,
                                     String imageUrl, String originalImageUrl, String nickname, String avatar, long bubbleId,
                                     BiResultCallback<Integer, Long> callback) {
        // Only imageUrl goes into the images array; a null or empty imageUrl sends an empty array.
        JSONArray images = new JSONArray();
        if (imageUrl != null && !imageUrl.isEmpty()) {
            images.add(imageUrl);
        }
        // On success, data is cast to a JSONObject and its actionId is returned as the new post's
        // id; on failure, 0 is returned.
        post("mapWriting/publishDynamic", body("content", text, "images", images, "lat", latitude, "lng", longitude),
                (success, data, message) -> callback.onResult(code(success),
                        success ? ((JSONObject) data).getLongValue("actionId") : 0L));
    }

    /**
     * Counts the forward (code 0: forwarded) among the app's analytics events.
     */
    public static void reportForward(long bubbleId, int code, ResultCallback<Integer> callback) {
        // The event name carries the code, for example code 0 gives "bubble_forward_0". The result
        // is always 1, since nothing is sent to the server.
        MobclickAgent.onEvent(BaseConfig.getContext(), "bubble_forward_" + code);
        callback.onResult(1);
    }

    // ---- comments

    /**
     * The post and a page of its comments: the first page for refreshType, else the page after
     * the last loaded.
     */
    public static void loadComments(CommentStore store, long markId, long userId, long lastId, int pageSize, int type,
                                    ResultCallback<Integer> callback) {
        // Loads page 1 when type equals store.refreshType or lastId is 0; otherwise it loads
        // store.page + 1. For example, with a different type, lastId 57 and store.page 2, it loads
        // page 3.
        int page = type == store.refreshType || lastId == 0 ? 1 : store.page + 1;
        // If the details fail, the call reports 0 and the comment page is never requested.
        post("mapWriting/queryDynamicDetail", body("dynamicId", markId), (detailOk, detail, m1) -> {
            if (!detailOk) {
                callback.onResult(0);
                return;
            }
            // The details are written into the store's existing bubble object, not into a new one.
            JSONObject bubble = (JSONObject) detail;
            store.bubble.userId = bubble.getLongValue("userId");
            store.bubble.nickname = bubble.getString("userNickName");
            store.bubble.avatar = bubble.getString("userIcon");
            store.bubble.text = bubble.getString("content");
            store.bubble.comment = bubble.getIntValue("commentNum");
            post("mapComment/listDynamicComment", body("dynamicId", markId, "currentPage", page, "pageSize", pageSize),
                    (success, data, message) -> {
                        if (success) {
                            // The page number advances only after a successful comment request,
                            // matching how the next page is computed above.
                            store.page = page;
                            List<CommentModel> comments = new ArrayList<>();
                            for (JSONObject row : rows(data)) {
                                CommentModel comment = new CommentModel();
                                comment.id = row.getLongValue("id");
                                comment.userId = row.getLongValue("userId");
                                comment.nickname = row.getString("userNickName");
                                comment.avatar = row.getString("userIcon");
                                comment.content = row.getString("content");
                                comment.replyName = row.getString("commentedNickName");
                                comments.add(comment);
                            }
                            store.setComments(comments);
                            if (!comments.isEmpty()) {
                                // lastId is the id of this page's last comment and is left
                                // unchanged when the page is empty.
                                store.lastId = comments.get(comments.size() - 1).id;
                            }
                        }
                        callback.onResult(code(success));
                    });
        });
    }

    /**
     * Comments on the post, or answers the comment replyCommentId (0 for none); a refusal comes
     * back as code 4 with the server's message.
     */
    public static void addComment(long markId, long ownerId, long userId, String nickname, String avatar, String content,
                                  long replyUserId, String replyName, long replyCommentId,
                                  BiResultCallback<Integer, String> callback) {
        // Only the post id, the text and the answered comment id are sent. The server's message is
        // passed on in both cases, with code 1 on success or 4 on refusal.
        post("mapComment/insert", body("targetId", markId, "content", content, "commentId", replyCommentId),
                (success, data, message) -> callback.onResult(success ? 1 : 4, message));
    }

    public static void deleteComment(long commentId, long markId, long userId, ResultCallback<Integer> callback) {
        // Only the comment id is sent; the callback gets 1 on success or 0 otherwise.
        post("mapComment/deleteBy", body("id", commentId), (success, data, message) -> callback.onResult(code(success)));
    }
}
