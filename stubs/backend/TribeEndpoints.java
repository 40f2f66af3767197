/*
 * Backend stand-in: tribes (job O.85). Whether the caller is in a tribe (or may create one), creating one,
 * the list of tribes to join, joining and leaving, a tribe's information and members, and the chief's notice
 * and image. Tribes are created by users; none are seeded.
 */
package backend;

import static backend.HomeFeedEndpoints.login;

import backend.BackendServer.ApiError;
import backend.Store.User;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

class TribeEndpoints {

    /** A tribe holds this many people at its first level. */
    static final int MAX_MEMBERS = 50;
    /** memberType: the chief, a vice chief, a member. */
    static final int CHIEF = 0;
    static final int MEMBER = 2;
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5_a-zA-Z0-9]{2,}$");

    static class Tribe {
        long id;
        long chatId;
        String name;
        String location;
        String image;
        String notice;
        /** The chief first, then the others in the order they joined. */
        final List<Long> members = new CopyOnWriteArrayList<>();
        final Map<Long, Integer> types = new java.util.concurrent.ConcurrentHashMap<>();
    }

    private static final Map<Store, Map<Long, Tribe>> TRIBES = new WeakHashMap<>();

    static synchronized Map<Long, Tribe> tribes(Store store) {
        return TRIBES.computeIfAbsent(store, s -> new ConcurrentSkipListMap<>());
    }

    static void register(BackendServer server) {
        Store store = server.store;
        Map<Long, Tribe> tribes = tribes(store);
        server.on("tribe/isTribe", (body, user) -> {
            login(user);
            Tribe own = own(tribes, user);
            JSONObject data = new JSONObject();
            data.put("tribeId", own == null ? 0 : own.id);
            data.put("chatId", own == null ? 0 : own.chatId);
            data.put("isCreate", user.guest ? 0 : 1);
            data.put("limitDesc", user.guest ? "登录后才能创建部落" : "");
            return data;
        });
        server.on("tribe/createTribe", (body, user) -> {
            login(user);
            String name = body.getString("tribeName") == null ? "" : body.getString("tribeName");
            if (!NAME.matcher(name).matches()) {
                throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "部落名称不合法");
            }
            synchronized (tribes) {
                if (own(tribes, user) != null) {
                    throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "你已经加入了部落");
                }
                if (tribes.values().stream().anyMatch(t -> t.name.equals(name))) {
                    throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "部落名称已存在");
                }
                Tribe t = new Tribe();
                t.id = store.nextId.getAndIncrement();
                t.chatId = store.nextId.getAndIncrement();
                t.name = name;
                t.location = body.getString("tribeLocation");
                t.image = body.getString("tribeImage");
                t.members.add(user.userId);
                t.types.put(user.userId, CHIEF);
                tribes.put(t.id, t);
                return ids(t);
            }
        });
        // Tribes to join, the fullest first; pageNum counts from 1.
        server.on("tribe/tribeList", (body, user) -> {
            List<Tribe> all = new ArrayList<>(tribes.values());
            all.sort(java.util.Comparator.comparingInt((Tribe t) -> -t.members.size()));
            JSONObject paging = new JSONObject();
            paging.put("currentPage", body.getIntValue("pageNum"));
            JSONArray list = new JSONArray();
            for (Tribe t : HomeFeedEndpoints.page(all, paging)) {
                JSONObject row = new JSONObject();
                row.put("tribeId", t.id);
                row.put("tribeName", t.name);
                row.put("tribeMember", String.valueOf(t.members.size()));
                row.put("tribeMaxMember", String.valueOf(MAX_MEMBERS));
                list.add(row);
            }
            return list;
        });
        // type 1 joins, type 0 leaves (a chief leaves last, which ends the tribe).
        server.on("tribe/inAndOutTribe", (body, user) -> {
            login(user);
            Tribe t = tribe(tribes, body.getLongValue("tribeId"));
            synchronized (tribes) {
                if (body.getIntValue("type") == 1) {
                    if (own(tribes, user) != null) {
                        throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "你已经加入了部落");
                    }
                    if (t.members.size() >= MAX_MEMBERS) {
                        throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "部落人数已满");
                    }
                    t.members.add(user.userId);
                    t.types.put(user.userId, MEMBER);
                } else {
                    if (!t.members.contains(user.userId)) {
                        throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "你不在该部落中");
                    }
                    if (t.types.get(user.userId) == CHIEF && t.members.size() > 1) {
                        throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "酋长不能退出部落");
                    }
                    t.members.remove(user.userId);
                    t.types.remove(user.userId);
                    if (t.members.isEmpty()) {
                        tribes.remove(t.id);
                    }
                }
            }
            return ids(t);
        });
        server.on("tribe/tribeInfo", (body, user) -> {
            login(user);
            Tribe t = tribe(tribes, body.getLongValue("tribeId"));
            User chief = store.users.get(t.members.get(0));
            JSONObject data = new JSONObject();
            data.put("tribeId", t.id);
            data.put("tribeName", t.name);
            data.put("tribeImage", t.image);
            data.put("tribeNotice", t.notice);
            data.put("tribeLocation", t.location);
            data.put("tribeLevel", 1);
            data.put("tribeMember", t.members.size());
            data.put("tribeMaxMember", MAX_MEMBERS);
            data.put("nick", chief.nick);
            data.put("isJoinTribe", t.members.contains(user.userId) ? 1 : 0);
            data.put("memberType", t.types.getOrDefault(user.userId, MEMBER));
            data.put("tribeHonor", "0");
            data.put("tribeTotalHonor", 0);
            data.put("tribeNeedHonor", 0);
            return data;
        });
        server.on("tribe/tribeMemberList", (body, user) -> {
            Tribe t = tribe(tribes, body.getLongValue("tribeId"));
            JSONObject paging = new JSONObject();
            paging.put("currentPage", body.getIntValue("pageNum"));
            JSONArray list = new JSONArray();
            for (long id : HomeFeedEndpoints.page(new ArrayList<>(t.members), paging)) {
                User u = store.users.get(id);
                JSONObject row = new JSONObject();
                row.put("userId", id);
                row.put("nick", u.nick);
                row.put("avatar", u.icon);
                row.put("memberType", t.types.getOrDefault(id, MEMBER));
                row.put("memberHonor", 0);
                list.add(row);
            }
            return list;
        });
        server.on("tribe/editNotice", (body, user) -> {
            chiefOf(tribes, body, user).notice = body.getString("tribeNotice");
            return "";
        });
        server.on("tribe/editImage", (body, user) -> {
            chiefOf(tribes, body, user).image = body.getString("tribeImage");
            return "";
        });
    }

    private static JSONObject ids(Tribe t) {
        JSONObject data = new JSONObject();
        data.put("tribeId", t.id);
        data.put("chatId", t.chatId);
        return data;
    }

    private static Tribe own(Map<Long, Tribe> tribes, User user) {
        return tribes.values().stream().filter(t -> t.members.contains(user.userId)).findFirst().orElse(null);
    }

    private static Tribe tribe(Map<Long, Tribe> tribes, long id) throws ApiError {
        Tribe t = tribes.get(id);
        if (t == null) {
            throw new ApiError(HomeFeedEndpoints.ERROR_NOT_FOUND, "部落不存在");
        }
        return t;
    }

    private static Tribe chiefOf(Map<Long, Tribe> tribes, JSONObject body, User user) throws ApiError {
        login(user);
        Tribe t = tribe(tribes, body.getLongValue("tribeId"));
        if (t.types.getOrDefault(user.userId, MEMBER) != CHIEF) {
            throw new ApiError(HomeFeedEndpoints.ERROR_REFUSED, "只有酋长可以操作");
        }
        return t;
    }
}
