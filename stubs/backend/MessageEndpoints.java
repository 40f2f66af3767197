/*
 * Backend stand-in: the message centre and contacts. Interaction, system, order and pet
 * message lists and activity notices; who a chat peer is; friends (users who follow each other), search for
 * users and groups; chat groups: create, invite, find nearby, apply to join and the owner's answer.
 */
package backend;

import static backend.HomeFeedEndpoints.follows;
import static backend.HomeFeedEndpoints.following;
import static backend.HomeFeedEndpoints.login;
import static backend.HomeFeedEndpoints.page;

import backend.BackendServer.ApiError;
import backend.Store.User;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

class MessageEndpoints {

    static final int ERROR_NOT_FOUND = HomeFeedEndpoints.ERROR_NOT_FOUND;
    static final int ERROR_REFUSED = HomeFeedEndpoints.ERROR_REFUSED;
    /** System message type of a request to join the addressee's group (SystemMessageListVM). */
    static final int SYSTEM_GROUP_APPLICATION = 1;
    /** masterCheckUserJoinGroup's joinState that refuses; the others agree. */
    static final int JOIN_REFUSED = 2;

    static class Group {
        long id;
        long ownerId;
        String name;
        String text;
        String avatar;
        String address;
        double lat;
        double lng;
        final Set<Long> members = ConcurrentHashMap.newKeySet();
        final Set<Long> applicants = ConcurrentHashMap.newKeySet();
    }

    static void register(BackendServer server) {
        Store store = server.store;
        server.on("newTwoMessage/listInteractionMessage", (body, user) -> {
            login(user);
            JSONArray list = new JSONArray();
            for (JSONObject m : page(store.messages.getOrDefault(user.userId, new ArrayList<>()), body)) {
                JSONObject row = m.clone();
                row.put("isFocus", follows(store, user, m.getLongValue("userId")) ? 1 : 0);
                list.add(row);
            }
            return list;
        });
        server.on("newTwoMessage/getSystemMessageList", (body, user) -> {
            login(user);
            return new JSONArray(new ArrayList<>(page(store.systemMessages.getOrDefault(user.userId, new ArrayList<>()), body)));
        });
        // Order messages come from the orders that the caller placed or received; the stand-in keeps no pets.
        server.on("newTwoMessage/getOrderMessageList", (body, user) -> {
            login(user);
            return new JSONArray(new ArrayList<>(page(OrderEndpoints.messages(store, user), body)));
        });
        server.on("messageRecord/listPetMessage", (body, user) -> new JSONArray());
        server.on("message/getNoticeMessageList", (body, user) -> new JSONArray(new ArrayList<>(page(store.notices, body))));
        server.on("mine/v_2.2_getFriendsList", (body, user) -> {
            login(user);
            JSONArray list = new JSONArray();
            for (long id : following(store, user.userId)) {
                User friend = store.users.get(id);
                if (follows(store, friend, user.userId)) {
                    JSONObject row = new JSONObject();
                    row.put("userId", friend.userId);
                    row.put("nick", friend.nick);
                    row.put("avatar", friend.icon);
                    row.put("phone", friend.phone);
                    row.put("pinyin", initial(friend.nick));
                    list.add(row);
                }
            }
            list.sort(Comparator.comparing(o -> ((JSONObject) o).getString("pinyin")));
            return list;
        });
        // The chat screen names its peer by the chat account (the phone): who that is.
        server.on("im/findUserIdByPhone", (body, user) -> {
            login(user);
            User peer = body.getString("phone") == null ? null : store.usersByPhone.get(body.getString("phone"));
            if (peer == null) {
                throw new ApiError(ERROR_NOT_FOUND, "用户不存在");
            }
            JSONObject data = new JSONObject();
            data.put("userId", peer.userId);
            data.put("nick", peer.nick);
            data.put("avatar", peer.icon);
            return data;
        });
        // Who counts here as a teacher (1 hides 约TA) or a course seller (userType 8) is not known from the app: every user answers as a plain user.
        server.on("user/checkUserIsTeacher", (body, user) -> {
            HomeFeedEndpoints.user(store, body.getLongValue("beUserId"));
            JSONObject data = new JSONObject();
            data.put("teacher", 0);
            data.put("userType", 0);
            return data;
        });
        server.on("message/queryUserOrGroup", (body, user) -> {
            login(user);
            String text = body.getString("text");
            if (text == null || text.trim().isEmpty()) {
                throw new ApiError(ERROR_REFUSED, "请输入搜索内容");
            }
            String key = text.trim();
            List<User> users = store.users.values().stream()
                    .filter(u -> !u.guest && u.userId != user.userId && (u.nick.contains(key) || u.phone.equals(key)))
                    .sorted(Comparator.comparingLong(u -> u.userId)).collect(Collectors.toList());
            JSONArray userRows = new JSONArray();
            for (User u : users) {
                JSONObject row = new JSONObject();
                row.put("userId", u.userId);
                row.put("userNickName", u.nick);
                row.put("userAvatar", u.icon);
                row.put("sex", String.valueOf(u.sex));
                row.put("userAge", age(u.birthday));
                row.put("userText", u.autograph);
                row.put("state", follows(store, user, u.userId) ? "1" : "0");
                // The caller's remark name for the user; "" when none was given.
                row.put("remark", store.remarks.getOrDefault(user.userId, java.util.Collections.emptyMap()).getOrDefault(u.userId, ""));
                userRows.add(row);
            }
            JSONArray groupRows = new JSONArray();
            for (Group g : store.groups.values()) {
                if (g.name.contains(key)) {
                    groupRows.add(groupRow(g, user));
                }
            }
            JSONObject data = new JSONObject();
            data.put("users", userRows);
            data.put("groups", groupRows);
            return data;
        });
        server.on("message/groupList", (body, user) -> {
            login(user);
            JSONArray rows = new JSONArray();
            boolean created = false;
            for (Group g : store.groups.values()) {
                if (g.members.contains(user.userId)) {
                    JSONObject row = new JSONObject();
                    row.put("groupId", g.id);
                    row.put("groupName", g.name);
                    row.put("groupPicture", g.avatar);
                    row.put("userNum", String.valueOf(g.members.size()));
                    row.put("isMine", g.ownerId == user.userId ? 1 : 0);
                    created |= g.ownerId == user.userId;
                    rows.add(row);
                }
            }
            JSONObject data = new JSONObject();
            data.put("create", created ? "1" : "0");
            data.put("groupInfoVoList", rows);
            return data;
        });
        // Each user may own one group; the answer is the new group's id.
        server.on("message/addGroup", (body, user) -> {
            login(user);
            String name = body.getString("groupName");
            if (name == null || name.trim().isEmpty()) {
                throw new ApiError(ERROR_REFUSED, "请输入群名称");
            }
            if (store.groups.values().stream().anyMatch(g -> g.ownerId == user.userId)) {
                throw new ApiError(ERROR_REFUSED, "每人只能创建一个群");
            }
            Group g = new Group();
            g.id = store.nextId.getAndIncrement();
            g.ownerId = user.userId;
            g.name = name.trim();
            g.text = body.getString("groupText");
            g.avatar = body.getString("groupAvatar") == null ? "" : body.getString("groupAvatar");
            g.address = body.getString("address");
            g.lat = body.getDoubleValue("latitude");
            g.lng = body.getDoubleValue("longitude");
            g.members.add(user.userId);
            store.groups.put(g.id, g);
            return g.id;
        });
        server.on("mine/queryGroupByLocation", (body, user) -> {
            double lat = body.getDoubleValue("latitude");
            double lng = body.getDoubleValue("longitude");
            List<Group> groups = store.groups.values().stream()
                    .sorted(Comparator.comparingDouble(g -> Math.hypot(g.lat - lat, g.lng - lng))).collect(Collectors.toList());
            JSONArray rows = new JSONArray();
            for (Group g : groups) {
                rows.add(groupRow(g, user));
            }
            return rows;
        });
        // The people the caller may invite: their fans and the users they follow.
        server.on("message/queryInviteUsers", (body, user) -> {
            login(user);
            List<User> fans = store.users.values().stream().filter(u -> follows(store, u, user.userId))
                    .sorted(Comparator.comparingLong(u -> u.userId)).collect(Collectors.toList());
            List<User> focus = following(store, user.userId).stream().map(store.users::get)
                    .sorted(Comparator.comparingLong(u -> u.userId)).collect(Collectors.toList());
            JSONObject data = new JSONObject();
            data.put("userFans", inviteRows(fans));
            data.put("userFocus", inviteRows(focus));
            return data;
        });
        server.on("message/setGroupUsers", (body, user) -> {
            Group g = ownGroup(store, body, user);
            JSONArray ids = body.getJSONArray("setJoinUsers");
            if (ids == null || ids.isEmpty()) {
                throw new ApiError(ERROR_REFUSED, "请选择要邀请的人");
            }
            for (Long id : ids.toJavaList(Long.class)) {
                g.members.add(HomeFeedEndpoints.user(store, id).userId);
            }
            return null;
        });
        server.on("message/userApplyJoinGroup", (body, user) -> {
            login(user);
            Group g = group(store, body.getLongValue("groupId"));
            if (g.members.contains(user.userId)) {
                throw new ApiError(ERROR_REFUSED, "你已在群中");
            }
            if (!g.applicants.add(user.userId)) {
                throw new ApiError(ERROR_REFUSED, "已申请，请等待群主审核");
            }
            JSONObject m = new JSONObject();
            m.put("messageId", String.valueOf(store.nextId.getAndIncrement()));
            m.put("messageType", SYSTEM_GROUP_APPLICATION);
            m.put("messageTitle", "入群申请");
            m.put("messageContent", user.nick + " 申请加入 " + g.name);
            m.put("messageNoticeTime", HomeFeedEndpoints.now());
            m.put("userId", user.userId);
            m.put("nick", user.nick);
            m.put("avatar", user.icon);
            m.put("commonId", g.id);
            m.put("commonName", g.name);
            m.put("isAgree", 0);
            store.systemMessages.computeIfAbsent(g.ownerId, id -> new CopyOnWriteArrayList<>()).add(0, m);
            return null;
        });
        server.on("message/masterCheckUserJoinGroup", (body, user) -> {
            Group g = ownGroup(store, body, user);
            long applicant = body.getLongValue("beUserId");
            if (!g.applicants.remove(applicant)) {
                throw new ApiError(ERROR_NOT_FOUND, "没有该用户的入群申请");
            }
            boolean agreed = body.getIntValue("joinState") != JOIN_REFUSED;
            if (agreed) {
                g.members.add(applicant);
            }
            for (JSONObject m : store.systemMessages.getOrDefault(user.userId, new ArrayList<>())) {
                if (m.getLongValue("commonId") == g.id && m.getLongValue("userId") == applicant) {
                    m.put("isAgree", agreed ? 1 : 2);
                }
            }
            return null;
        });
    }

    private static Group group(Store store, long id) throws ApiError {
        Group g = store.groups.get(id);
        if (g == null) {
            throw new ApiError(ERROR_NOT_FOUND, "群不存在");
        }
        return g;
    }

    /** The group named by groupId, which the caller must own. */
    private static Group ownGroup(Store store, JSONObject body, User user) throws ApiError {
        login(user);
        Group g = group(store, body.getLongValue("groupId"));
        if (g.ownerId != user.userId) {
            throw new ApiError(ERROR_REFUSED, "只有群主可以操作");
        }
        return g;
    }

    /** A group as search and nearby lists show it (SearchModel.QueryGroup); state "0": the caller is not in it. */
    private static JSONObject groupRow(Group g, User viewer) {
        JSONObject row = new JSONObject();
        row.put("groupId", g.id);
        row.put("groupName", g.name);
        row.put("groupText", g.text);
        row.put("groupAvatarUrl", g.avatar);
        row.put("groupUserNum", String.valueOf(g.members.size()));
        row.put("state", viewer != null && g.members.contains(viewer.userId) ? "1" : "0");
        return row;
    }

    private static JSONArray inviteRows(List<User> users) {
        JSONArray rows = new JSONArray();
        for (User u : users) {
            JSONObject row = new JSONObject();
            row.put("userId", u.userId);
            row.put("userNickName", u.nick);
            row.put("userAvatar", u.icon);
            row.put("userSex", u.sex);
            row.put("userAge", age(u.birthday));
            rows.add(row);
        }
        return rows;
    }

    private static String age(String birthday) {
        return birthday == null ? null : String.valueOf(Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears());
    }

    /**
     * The letter the friend list files a nick under. The stand-in has no pinyin table: a nick that starts
     * with a Latin letter goes under that letter, any other under "#".
     */
    private static String initial(String nick) {
        char c = nick.isEmpty() ? '#' : Character.toUpperCase(nick.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
