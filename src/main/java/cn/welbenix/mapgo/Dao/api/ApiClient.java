/*
 * Calls the app server's JSON endpoints for the older screens. Every call goes through post, which
 * sends a body built by body() over the Retrofit Service on an io thread and hands an Answer back
 * on the main thread. Each method then copies the answer into the caller's model and reports 1 or
 * 0. rows turns an array answer into objects and treats anything else as empty, while node
 * rebuilds an answer in the older envelope for callers that take JsonData. Blacklist methods pair
 * the chat SDK, which does the blocking, with the local database, which holds the list. Paging
 * fields on the models carry over between calls.
 */
package cn.welbenix.mapgo.Dao.api;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.callback.ResultCallback;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.network.HttpConstant;
import cn.welbenix.mapgo.app.AppState;
import cn.welbenix.mapgo.dao.BlackInfo;
import cn.welbenix.mapgo.dao.DatabaseManager;
import cn.welbenix.mapgo.data.LoginModel;
import cn.welbenix.mapgo.data.ReplyListModel;
import cn.welbenix.mapgo.data.SystemListModel;
import cn.welbenix.mapgo.entity.FollowUser;
import cn.welbenix.mapgo.entity.GameListModel;
import cn.welbenix.mapgo.model.BubbleInfo;
import cn.welbenix.mapgo.model.CommentModel;
import cn.welbenix.mapgo.model.FollowListModel;
import cn.welbenix.mapgo.model.GameItem;
import cn.welbenix.mapgo.model.LoginResponse;
import cn.welbenix.mapgo.model.NoticeItem;
import cn.welbenix.mapgo.model.Song;
import cn.welbenix.mapgo.response.SongListResponse;
import cn.welbenix.mapgo.store.BlacklistStore;
import cn.welbenix.mapgo.util.callback.BiResultCallback;
import cn.welbenix.mapgo.util.callback.LoadMoreCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import lib.json.JsonData;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The older screens' calls to the app's server, on the server's current endpoints. Each fills the
 * model it is given and then reports a result code: 1 for success, 0 when the server refused or
 * could not be reached. Answers come on the main thread.
 */
public class ApiClient {

    /**
     * Page size for every paged request, and also the row count at which people() signals that
     * more may follow.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Type codes that mine/queryFocusList takes to tell the fans list from the follows list.
     */
    private static final int FANS = 1;
    private static final int FOCUS = 2;

    interface Service {
        @POST
        Observable<BaseModel<Object>> post(@Url String path, @Body JSONObject body);
    }

    public interface Answer {
        void onAnswer(boolean success, Object data, String message);
    }

    /**
     * Posts the body to the server's path; the answer gets whether the server took it, its data
     * (a JSONObject, a JSONArray or null) and its message.
     */
    public static void post(String path, JSONObject body, Answer answer) {
        // Success means a non-null envelope whose code equals HttpConstant.CODE_SUCCESS. Network
        // and parse errors reach the second lambda and are reported as a failure carrying the
        // exception's message.
        HttpClient.getApi(Service.class).post(path, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> answer.onAnswer(model != null && model.getCode() == HttpConstant.CODE_SUCCESS,
                        model == null ? null : model.getData(), model == null ? null : model.getMsg()),
                        e -> answer.onAnswer(false, null, e.getMessage()));
    }

    public static JSONObject body(Object... keysAndValues) {
        JSONObject body = new JSONObject();
        // Reads the pairs two at a time, and a trailing key without a value is dropped: body("a",
        // 1, "b") gives {"a":1}. Every key must be a String or the cast throws, and no arguments
        // give an empty object.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            body.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return body;
    }

    public static List<JSONObject> rows(Object data) {
        List<JSONObject> rows = new ArrayList<>();
        // Any data that is not an array, including null or a single object, gives an empty list,
        // so callers can loop without checks.
        if (data instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) data).size(); i++) {
                rows.add(((JSONArray) data).getJSONObject(i));
            }
        }
        return rows;
    }

    static int code(boolean success) {
        return success ? 1 : 0;
    }

    /** The answer in the older screens' envelope: code (1 success, 0 not), msg and the data's keys. */
    static JsonData node(boolean success, String message, JSONObject data) {
        // The data is cloned, so adding code and msg does not change the caller's object. Its own
        // keys stay beside the two added ones.
        JSONObject node = data == null ? new JSONObject() : data.clone();
        node.put("code", code(success));
        node.put("msg", message);
        try {
            // Built by writing the JSON out and parsing it back. A parse failure becomes an
            // unchecked IllegalStateException.
            return JsonData.parse(node.toJSONString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A birthday as the profile forms write it ("1990-1-5"), in the server's form (1990-01-05). */
    static String birthday(String text) {
        // A null birthday gives no parts and comes back as null. Anything not made of exactly
        // three dash-separated parts, such as "1990/1/5", comes back unchanged.
        String[] parts = text == null ? new String[0] : text.split("-");
        if (parts.length != 3) {
            return text;
        }
        try {
            // "1990-1-5" becomes "1990-01-05", and a part that is not a number, as in "1990-x-5",
            // makes the input come back unchanged.
            return String.format("%04d-%02d-%02d", Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                    Integer.parseInt(parts[2].trim()));
        } catch (NumberFormatException e) {
            return text;
        }
    }

    // ---- the user

    private static LoginResponse user(JSONObject data) {
        // Maps the server's field names onto LoginResponse. The avatar comes from "icon" when that
        // key is present and from "avatar" otherwise, and avatarUrl and gender mirror avatar and
        // sex.
        LoginResponse user = new LoginResponse();
        user.userId = data.getLongValue("userId");
        user.nickname = data.getString("nick");
        user.avatar = data.containsKey("icon") ? data.getString("icon") : data.getString("avatar");
        user.avatarUrl = user.avatar;
        user.sex = data.getIntValue("sex");
        user.gender = user.sex;
        user.age = data.getString("birthday");
        user.token = data.getString("token");
        user.mobile = data.getString("phone");
        // Every user built here gets type 1.
        user.type = 1;
        return user;
    }

    public static void getUserInfo(long userId, BiResultCallback<Integer, LoginResponse> callback) {
        // The user is parsed only on success; on failure the callback gets 0 and null.
        post("user/getUserInfo", body("beUserId", userId), (success, data, message) ->
                callback.onResult(code(success), success ? user((JSONObject) data) : null));
    }

    /**
     * Another user's page as the signed-in user sees it, with whether either blocked the other
     * (the app keeps its blacklist on the device).
     */
    public static void getUserInfo(long userId, Long viewerId, BiResultCallback<Integer, BubbleInfo> callback) {
        post("user/getUserInfo", body("beUserId", userId), (success, data, message) -> {
            if (!success) {
                callback.onResult(0, null);
                return;
            }
            JSONObject profile = (JSONObject) data;
            BubbleInfo info = new BubbleInfo();
            info.nickname = profile.getString("nick");
            info.avatarUrl = profile.getString("avatar");
            info.sex = profile.getIntValue("sex");
            info.focusState = profile.getIntValue("isFocus");
            info.focusedCount = profile.getIntValue("fansCount");
            info.focusesCount = profile.getIntValue("focusCount");
            // The blacklist state comes from the device database under the viewer's id, not from
            // the server: 1 when the viewer's list holds this user.
            info.blacklistState = findBlack(viewerId, userId) != null ? 1 : 0;
            callback.onResult(1, info);
        });
    }

    /**
     * Signs in with the platform's account; the server's session becomes the app's. A user whose
     * profile is not complete yet comes back with id 0, so that the profile form opens.
     */
    public static void thirdLogin(LoginModel model, String openId, int platform, String clientId, ResultCallback<Integer> callback) {
        // thirdType is the platform's offset from AppState.Platform.WEIXIN, so WEIXIN itself is
        // sent as 0.
        post("login/thirdLogin", body("openId", openId, "thirdType", platform - AppState.Platform.WEIXIN, "regId", clientId),
                (success, data, message) -> {
                    if (success) {
                        JSONObject session = (JSONObject) data;
                        LoginResponse user = user(session);
                        // Id and token are stored in BaseConfig before the profile check, so the
                        // server session is active even when the model's user id is then set to 0.
                        BaseConfig.setUserId(user.userId);
                        BaseConfig.setToken(user.token);
                        // Anything but the string "1", including a missing isSupply, counts as an
                        // incomplete profile.
                        if (!"1".equals(session.getString("isSupply"))) {
                            user.userId = 0;
                        }
                        model.setUser(user);
                    }
                    // The code reports only on the request; on failure the model is left as it
                    // was.
                    callback.onResult(code(success));
                });
    }

    /**
     * Completes the profile of a new third-party account; the callback gets the user's id.
     */
    public static void register(LoginModel model, AppState appState, String openId, String token, String nickname,
                                String avatar, int sex, int type, String age, BiResultCallback<Integer, Long> callback) {
        // The id passed to the callback is read from BaseConfig, where thirdLogin stored it, not
        // from this answer.
        post("login/thirdsupplyUserInfo", body("openId", openId, "nick", nickname, "icon", avatar, "sex", sex,
                "birthday", birthday(age), "regId", AppState.getClientId()), (success, data, message) ->
                callback.onResult(code(success), BaseConfig.getUserId()));
    }

    public static void updateProfile(LoginResponse profile, BiResultCallback<Integer, String> callback) {
        // Posts to the same endpoint as register, without an openId, and hands the server's
        // message on.
        post("login/thirdsupplyUserInfo", body("nick", profile.nickname, "icon", profile.avatar, "sex", profile.gender,
                "birthday", birthday(profile.age)), (success, data, message) -> callback.onResult(code(success), message));
    }

    public static void updateUserInfo(LoginResponse profile, BiResultCallback<Integer, String> callback) {
        post("user/updateUserInfo", body("nick", profile.nickname, "avatar", profile.avatar,
                "birthday", birthday(profile.age)), (success, data, message) -> callback.onResult(code(success), message));
    }

    // ---- fans and follows

    private static void people(FollowListModel model, int type, long userId, ResultCallback<Integer> callback,
                               LoadMoreCallback more) {
        // Always asks for page 1, so each call replaces the list with at most the first PAGE_SIZE
        // people.
        post("mine/queryFocusList", body("type", type, "otherId", userId, "currentPage", 1, "pageSize", PAGE_SIZE),
                (success, data, message) -> {
                    if (success) {
                        // The list is cleared only on success, so a failed request keeps the old
                        // list.
                        model.items.clear();
                        for (JSONObject row : rows(data)) {
                            FollowUser user = new FollowUser();
                            user.userId = row.getLongValue("userId");
                            user.nickname = row.getString("nick");
                            user.avatar = row.getString("avatar");
                            user.signature = row.getString("autograph");
                            model.items.add(user);
                        }
                        // A full page of 20 rows means more may follow, and more runs before the
                        // callback. A shorter page or a null more skips it.
                        if (more != null && model.items.size() >= PAGE_SIZE) {
                            more.onLoadMore();
                        }
                    }
                    callback.onResult(code(success));
                });
    }

    public static void getFans(FollowListModel model, long userId, ResultCallback<Integer> callback, LoadMoreCallback more) {
        people(model, FANS, userId, callback, more);
    }

    public static void getUserFans(FollowListModel model, Long viewerId, long userId, ResultCallback<Integer> callback) {
        // Same fans request as getFans, with no load-more signal.
        people(model, FANS, userId, callback, null);
    }

    public static void getFocus(FollowListModel model, long userId, ResultCallback<Integer> callback, LoadMoreCallback more) {
        people(model, FOCUS, userId, callback, more);
    }

    public static void getUserFocus(FollowListModel model, Long viewerId, long userId, ResultCallback<Integer> callback) {
        people(model, FOCUS, userId, callback, null);
    }

    public static void focusUser(long userId, ResultCallback<Integer> callback) {
        post("mine/addFocus", body("refUserId", userId), (success, data, message) -> callback.onResult(code(success)));
    }

    public static void unfocusUser(long userId, ResultCallback<Integer> callback) {
        post("mine/delFocus", body("refUserId", userId), (success, data, message) -> callback.onResult(code(success)));
    }

    // ---- blacklist: the chat server blocks, the device lists

    private static BlackInfo findBlack(Long ownerId, long userId) {
        // Reads the owner's rows from the local database; a null result is treated as an empty
        // list.
        List<BlackInfo> blacklist = DatabaseManager.getInstance(BaseConfig.getContext()).getBlacklist(ownerId);
        for (BlackInfo info : blacklist == null ? Collections.<BlackInfo>emptyList() : blacklist) {
            // Compared as strings because the stored blocked id is text.
            if (String.valueOf(userId).equals(info.getBlackId())) {
                return info;
            }
        }
        return null;
    }

    public static void loadBlacklist(BlacklistStore store, long userId, ResultCallback<Integer> callback, LoadMoreCallback more) {
        // Reads only the local database, with no server call. The code is 0 only when the database
        // returns null, so an empty list still counts as success.
        List<BlackInfo> blacklist = DatabaseManager.getInstance(BaseConfig.getContext()).getBlacklist(userId);
        store.items.clear();
        for (BlackInfo info : blacklist == null ? Collections.<BlackInfo>emptyList() : blacklist) {
            FollowUser user = new FollowUser();
            // Each stored id must parse as a long, or parseLong throws.
            user.userId = Long.parseLong(info.getBlackId());
            user.nickname = info.getBlackNick();
            user.avatar = info.getBlackAvatar();
            store.items.add(user);
        }
        callback.onResult(code(blacklist != null));
    }

    public static void addBlacklist(Long ownerId, long userId, ResultCallback<Integer> callback) {
        // The profile is fetched first because the chat SDK blocks by phone number, not by the
        // app's user id.
        post("user/getUserInfo", body("beUserId", userId), (success, data, message) -> {
            if (!success) {
                callback.onResult(0);
                return;
            }
            JSONObject profile = (JSONObject) data;
            JMessageClient.addUsersToBlacklist(Collections.singletonList(profile.getString("phone")), new cn.jpush.im.api.BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    // The local row is written only when the SDK reports 0, so the device list
                    // only gains users that the chat server blocked.
                    if (responseCode == 0) {
                        BlackInfo info = new BlackInfo();
                        info.setUserId(ownerId);
                        info.setBlackId(String.valueOf(userId));
                        info.setBlackNick(profile.getString("nick"));
                        info.setBlackAvatar(profile.getString("avatar"));
                        info.setBlackSex(profile.getString("sex"));
                        DatabaseManager.getInstance(BaseConfig.getContext()).insertBlacklist(info);
                    }
                    callback.onResult(code(responseCode == 0));
                }
            });
        });
    }

    public static void removeBlacklist(long userId, ResultCallback<Integer> callback) {
        post("user/getUserInfo", body("beUserId", userId), (success, data, message) -> {
            if (!success) {
                callback.onResult(0);
                return;
            }
            JMessageClient.delUsersFromBlacklist(Collections.singletonList(((JSONObject) data).getString("phone")),
                    new cn.jpush.im.api.BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                            // The row is looked up under the signed-in user's id from BaseConfig.
                            // When no row is found, the SDK result alone decides the code.
                            BlackInfo info = findBlack(BaseConfig.getUserId(), userId);
                            if (responseCode == 0 && info != null) {
                                DatabaseManager.getInstance(BaseConfig.getContext()).deleteBlacklist(info);
                            }
                            callback.onResult(code(responseCode == 0));
                        }
                    });
        });
    }

    public static void complain(long userId, String token, Long informerId, String reason, ResultCallback<Integer> callback) {
        // Sends type 1 with the reported user's id as a string, plus the reason.
        post("mine/report", body("type", 1, "reportId", String.valueOf(userId), "reason", reason),
                (success, data, message) -> callback.onResult(code(success)));
    }

    public static void submitFeedback(Context context, Long userId, String contact, String text, ResultCallback<JsonData> callback) {
        // The contact goes into the same text field, in parentheses after the message, and the
        // image list is sent as an empty array.
        post("mine/addFeedBack", body("feedbackText", text + "（联系方式：" + contact + "）", "feedbackImg", new JSONArray()),
                (success, data, message) -> callback.onResult(node(success, message, null)));
    }

    // ---- messages

    /**
     * How many system notices (x_num) and replies (p_num) are newer than the ones last read.
     */
    public static void getNoticeCount(long replyMaxId, long systemMaxId, ResultCallback<JsonData> callback) {
        // The two requests run one after the other: the replies request starts only when the
        // system one answers. The combined result counts as success only when both did, and it
        // carries the second message. Each count looks only at the first page, so at most
        // PAGE_SIZE of each kind are counted.
        post("newTwoMessage/getSystemMessageList", body("currentPage", 1, "pageSize", PAGE_SIZE), (systemOk, systemData, m1) ->
                post("newTwoMessage/listInteractionMessage", body("currentPage", 1, "pageSize", PAGE_SIZE), (replyOk, replyData, m2) -> {
                    JSONObject counts = new JSONObject();
                    counts.put("x_num", newer(rows(systemData), systemMaxId));
                    counts.put("p_num", newer(rows(replyData), replyMaxId));
                    callback.onResult(node(systemOk && replyOk, m2, counts));
                }));
    }

    /**
     * Counts the rows whose messageId is above the last id read: ids 12, 10 and 7 with readId 9
     * give 2. A missing id reads as 0 and is never counted.
     */
    private static int newer(List<JSONObject> rows, long readId) {
        int count = 0;
        for (JSONObject row : rows) {
            if (row.getLongValue("messageId") > readId) {
                count++;
            }
        }
        return count;
    }

    public static void getReplyList(ReplyListModel model, ResultCallback<Integer> callback) {
        // lastId 0 means nothing is loaded yet, so page 1; otherwise the page after the last one
        // loaded. model.page moves only on success, so a failed request asks for the same page
        // again.
        int page = model.lastId == 0 ? 1 : model.page + 1;
        post("newTwoMessage/listInteractionMessage", body("currentPage", page, "pageSize", PAGE_SIZE), (success, data, message) -> {
            if (success) {
                model.page = page;
                model.pageItems = new ArrayList<>();
                for (JSONObject row : rows(data)) {
                    CommentModel reply = new CommentModel();
                    reply.id = row.getLongValue("messageId");
                    reply.userId = row.getLongValue("userId");
                    reply.nickname = row.getString("nick");
                    reply.avatar = row.getString("avatar");
                    reply.content = row.getString("messageContent");
                    model.pageItems.add(reply);
                }
                // A refresh or a first page replaces the held list; any later page is appended.
                if (model.refreshing || page == 1) {
                    model.replies.clear();
                }
                model.replies.addAll(model.pageItems);
                if (!model.replies.isEmpty()) {
                    // lastId follows the last reply held, so after the first non-empty load it is
                    // nonzero and the next call pages forward.
                    model.lastId = model.replies.get(model.replies.size() - 1).id;
                }
            }
            callback.onResult(code(success));
        });
    }

    public static void getSystemNotices(SystemListModel model, Long userId, long lastId, int type, ResultCallback<Integer> callback) {
        // The caller supplies lastId here, and 0 starts over at page 1.
        int page = lastId == 0 ? 1 : model.page + 1;
        post("newTwoMessage/getSystemMessageList", body("currentPage", page, "pageSize", PAGE_SIZE, "type", type),
                (success, data, message) -> {
                    if (success) {
                        model.page = page;
                        List<NoticeItem> notices = new ArrayList<>();
                        for (JSONObject row : rows(data)) {
                            NoticeItem notice = new NoticeItem();
                            notice.id = row.getLongValue("messageId");
                            notice.title = row.getString("messageTitle");
                            notice.content = row.getString("messageContent");
                            notice.time = row.getString("messageNoticeTime");
                            notices.add(notice);
                        }
                        // The page goes to setNotices, which decides whether it replaces or
                        // extends what the model holds.
                        model.setNotices(notices);
                        // nextId is a static field shared by every SystemListModel. An empty page
                        // resets it to 0, so a caller that passes it back starts over at page 1.
                        SystemListModel.nextId = notices.isEmpty() ? 0 : notices.get(notices.size() - 1).id;
                    }
                    callback.onResult(code(success));
                });
    }

    // ---- games and music

    public static void loadGameList(GameListModel model, ResultCallback<Integer> callback) {
        // No paging: one request returns the whole list, so every success marks the model as
        // having no more.
        post("home/findGameInfoList", body(), (success, data, message) -> {
            if (success) {
                // Without a refresh, the rows are appended to what the model already holds.
                if (model.isRefresh()) {
                    model.items.clear();
                }
                for (JSONObject row : rows(data)) {
                    GameItem game = new GameItem();
                    game.name = row.getString("gameName");
                    game.url = row.getString("gameLink");
                    model.items.add(game);
                }
                model.setNoMore(true);
            }
            callback.onResult(code(success));
        });
    }

    /**
     * Maps one music row onto a Song; a field missing from the row comes out as 0 or null.
     */
    static Song song(JSONObject row) {
        Song song = new Song();
        song.id = row.getLongValue("musicId");
        song.name = row.getString("musicName");
        song.author = row.getString("uploader");
        song.url = row.getString("musicUrl");
        return song;
    }

    /**
     * A page of the category's songs (the favourites with isCollection 1).
     */
    public static void loadSongList(SongListResponse response, int page, long categoryId, int type, int isCollection,
                                    Long userId, ResultCallback<Integer> callback) {
        // The page, category, type and isCollection go to the server as given.
        post("bubble-video/shortVideo/musicList", body("currentPage", page, "pageSize", PAGE_SIZE, "categoryId", categoryId,
                "type", type, "isCollection", isCollection), (success, data, message) -> {
            if (success) {
                // Each successful call replaces response.list with just this page; on failure the
                // previous list stays.
                response.list = new ArrayList<>();
                for (JSONObject row : rows(data)) {
                    response.list.add(song(row));
                }
            }
            callback.onResult(code(success));
        });
    }
}
